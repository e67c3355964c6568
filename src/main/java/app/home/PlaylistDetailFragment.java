/*
 * Shows the songs of one stored playlist in a list. newInstance packs the name and id into the
 * fragment's arguments. onViewCreated builds the toolbar and an adapter over the shared songs
 * list, then calls load(), which fetches the songs off the main thread and fills that list.
 * EventBus registration lasts from view creation to onDestroyView, so a TrackKey event can mark
 * the playing song in the adapter. Subclasses change only the title and the source of songs, by
 * overriding title() and load().
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.widget.LoadingEmptyView;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.SongListAdapter;
import app.ads.AppUtils;
import app.playback.TrackKey;
import base.ActivityHolder;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

// A user playlist ("name", "id"): its songs; a tap plays the playlist from that song.
public class PlaylistDetailFragment extends ActivityHolder {
    public RecyclerView recyclerView;
    public LoadingEmptyView loadingView;
    public SongListAdapter adapter;
    /**
     * The adapter is built over this same list object, so load() fills it in place and then
     * notifies the adapter; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    public ArrayList<SongInfo> songs = new ArrayList<>();

    /**
     * The arguments survive the fragment being recreated: title() reads "name" back from them and
     * load() reads "id".
     */
    public static PlaylistDetailFragment newInstance(String name, String id) {
        PlaylistDetailFragment fragment = new PlaylistDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.playlist_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so updateUI only runs while the
        // adapter it touches belongs to a live view.
        EventBus.getDefault().register(this);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(title());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        recyclerView = view.findViewById(R.id.playlist_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        adapter = new SongListAdapter(activity, R.layout.song_list_item, songs);
        recyclerView.setAdapter(adapter);
        loadingView = view.findViewById(R.id.loading_view);
        // Called last, since load() and its callback use both adapter and loadingView, which must
        // already be set.
        load();
    }

    public String title() {
        return getArguments().getString("name");
    }

    public void load() {
        loadingView.showLoading();
        BackgroundTask.execute(new AsyncLoadTask<ArrayList<SongInfo>>() {
            @Override
            public ArrayList<SongInfo> doInBackground() {
                return AppUtils.getPlaylistSongs(getArguments().getString("id"));
            }

            @Override
            public void onPostExecute(ArrayList<SongInfo> result) {
                // The result comes back on a later callback. If the fragment was detached in the
                // meantime, getString and the views are no longer usable, so the result is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                // The result is appended to whatever the list already holds. If nothing is there,
                // the empty text is shown in place of the list.
                songs.addAll(result);
                adapter.notifyDataSetChanged();
                if (songs.isEmpty()) {
                    loadingView.showError(getString(R.string.text_empty));
                } else {
                    loadingView.hideAll();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(TrackKey key) {
        // Stores the key of the playing track and redraws every row, so the adapter can mark the
        // matching song.
        adapter.playingKey = key.value;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
