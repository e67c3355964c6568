/*
 * Shows a two-column grid of genre cards. The "is_playlist" argument picks which static list from
 * GenreSection is copied into playlistItems, which GenreAdapter then renders with 4dp padding and
 * spacing.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.musicgo.musicplayer.musictube.smart.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PlaylistAdapter;
import app.lyric.GenreSection;
import app.media.MusicHelper;
import app.ui.widget.UniformSpacingDecoration;

public class PlaylistFragment3 extends base.ActivityHolder {

    public RecyclerView recyclerView;
    public boolean isPlaylist;

    public GenreAdapter adapter;

    /**
     * Cleared before each refill so that recreating the view does not duplicate cards.
     */
    public List<GenreSection.GenreCard> playlistItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.playlist_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // The fragment must be created with arguments. A missing key reads as false, which selects
        // GenreSection.genres.
        isPlaylist = bundle.getBoolean("is_playlist");

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.geners);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navigate back
                PlaylistFragment3.this.reload();
            }
        });

        recyclerView = view.findViewById(R.id.playlist_recycler_view);
        // Padding of 4dp on every side plus a 4dp spacing decoration keeps the gaps even around
        // the outer cards.
        recyclerView.setPadding(MusicHelper.dpToPx(4.0F), MusicHelper.dpToPx(4.0F), MusicHelper.dpToPx(4.0F), MusicHelper.dpToPx(4.0F));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        playlistItems.clear();

        if(isPlaylist)
            playlistItems.addAll(GenreSection.playlistGenres);
        else
            playlistItems.addAll(GenreSection.genres);

        adapter = new GenreAdapter(activity, playlistItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new UniformSpacingDecoration(MusicHelper.dpToPx(4.0F)));

    }


}
