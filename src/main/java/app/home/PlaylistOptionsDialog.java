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
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.SongListAdapter;
import app.playback.TrackKey;
import base.ActivityHolder;
import tasks.BackgroundTask;

// All downloaded songs sorted by name (the home's "more" on its local songs); a tap plays the list from it.
public class PlaylistOptionsDialog extends ActivityHolder {
    public RecyclerView recyclerView;
    public SongListAdapter adapter;
    public ArrayList<SongInfo> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.playlist_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.local_text);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        recyclerView = view.findViewById(R.id.playlist_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        adapter = new SongListAdapter(activity, R.layout.song_list_item, items);
        recyclerView.setAdapter(adapter);
        BackgroundTask.execute(new PlaylistSortTask(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(TrackKey key) {
        adapter.playingKey = key.value;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
