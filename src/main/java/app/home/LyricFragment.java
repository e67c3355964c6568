/*
 * Shows lyrics for the song that is playing. Songs with some source tags use a plain text view,
 * and songs with other tags use the synced LrcView. After the view is created, the fragment wires
 * the underlined search link to a lyric search dialog, renders the current song once, and then
 * registers on EventBus so that PlayRequest events re-render it. Lookups run as background tasks
 * that reach the views only through weak references. The static LyricsLoader.pendingTask is shared
 * across those lookups, so starting a new lookup cancels the one before it.
 */
package app.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lyric.LyricByIdTask;
import app.lyric.LyricByNameTask;
import app.lyric.LyricsLoader;
import app.lyric.LyricsSettings;
import app.playback.PlayRequest;
import app.playlist.dialog.LyricSearchDialog;
import base.ActivityHolder;
import f.a.a.g_2;
import player.PlayerManager;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;

import java.lang.ref.WeakReference;

import me.wcy.lrcview.LrcView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LyricFragment extends ActivityHolder {

    public static final int DEFAULT_INDEX;
    public View searchTips;
    public LrcView lrcView;
    public TextView lyricTextView;
    public TextView searchButton;

    static {
        DEFAULT_INDEX = 0;
    }

    public LyricFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null root means the fragment framework attaches the view; the XML root's
        // layout params are not resolved against the container here.
        View view = inflater.inflate(R.layout.lyric_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lyricTextView = (TextView) view.findViewById(R.id.lrc_textview);

        lrcView = (LrcView) view.findViewById(R.id.lrcView);
        lrcView.s = new LrcView.e_2() {
        };

        searchTips = view.findViewById(R.id.search_lrc_tips);
        searchButton = (TextView) view.findViewById(R.id.try_search_lyric);
        searchButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        searchButton.getPaint().setAntiAlias(true);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure, for example from the player or from building the dialog, is only
                // logged, so the click then does nothing visible.
                try {
                    SongInfo songInfo = PlayerManager.getInstance().getNowPlayingSong();
                    // With no song playing, the click is ignored.
                    if (songInfo != null) {
                        int index = LyricFragment.DEFAULT_INDEX;
                        LyricSearchDialog dialog = new LyricSearchDialog(activity, songInfo, LyricFragment.this);
                        // The builder receives the search dialog's contentView. The built dialog
                        // is stored back on the LyricSearchDialog, and its window background is
                        // made transparent before it is shown.
                        g_2.a_2 builder = new g_2.a_2(activity);
                        builder.c(dialog.contentView, false);
                        dialog.dialog = new g_2(builder);
                        dialog.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        dialog.dialog.show();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        // Renders the current song right away. If the player throws, the fragment stays unfilled
        // until a PlayRequest event arrives.
        try {
            SongInfo songInfo = PlayerManager.getInstance().getNowPlayingSong();
            showLyric(songInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Registration comes last so that the sticky PlayRequest delivered at registration finds
        // searchTips and lrcView already bound.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the latest PlayRequest posted before registration is
     * delivered at once. Events whose preload flag is false are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUI(PlayRequest friendlyMessage) {
        try {
            if (friendlyMessage.preload) {
                showLyric(friendlyMessage.songInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showLyric(SongInfo song) {
        // Does nothing before the views are bound or when song is null. The lyricTextView itself
        // is not null-checked.
        if (searchTips != null && lrcView != null) {

            if (song != null) {
                // The tips start visible and the label is cleared. Each branch below then either
                // hides the tips or passes them, as a weak reference, to a background lookup.
                searchTips.setVisibility(View.VISIBLE);
                lrcView.setLabel("");

                String source = song.u();
                // For this tag, no lookup runs: the plain text view shows the text from n(). If
                // n() is empty, the view keeps whatever text the previous song left in it.
                if ("jamsdsend3o_mic".equals(source)) {
                    lyricTextView.setVisibility(View.VISIBLE);
                    lrcView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(song.n())) {
                        lyricTextView.setText(song.n());
                    }

                    searchTips.setVisibility(View.GONE);
                } else if ("msids_xmi_mc".equals(source) && !TextUtils.isEmpty(song.n())) {
                    lyricTextView.setVisibility(View.GONE);
                    lrcView.setVisibility(View.VISIBLE);

                    // Cancels the shared pending lookup before replacing it, so only the newest
                    // lookup stays registered in LyricsLoader.pendingTask.
                    AsyncLoadTask<String> task = LyricsLoader.pendingTask;
                    if (task != null) {
                        BackgroundTask.cancel(task);
                    }

                    // Weak references let the fragment's views be collected even while the task
                    // still runs.
                    LyricByIdTask task2 = new LyricByIdTask(song.n(), new WeakReference<LrcView>(lrcView), new WeakReference<View>(searchTips));
                    LyricsLoader.pendingTask = task2;

                    BackgroundTask.execute(task2);
                } else if ("kusdgoic".equals(source)) {
                    lyricTextView.setVisibility(View.GONE);
                    lrcView.setVisibility(View.VISIBLE);

                    String songName = song.p();
                    WeakReference<LrcView> lrcViewRef = new WeakReference<>(lrcView);
                    WeakReference<View> searchTipsRef = new WeakReference<>(searchTips);

                    AsyncLoadTask<String> task = LyricsLoader.pendingTask;
                    if (task != null) {
                        BackgroundTask.cancel(task);
                    }
                    LyricByNameTask task2 = new LyricByNameTask(songName, lrcViewRef, searchTipsRef);

                    LyricsLoader.pendingTask = task2;
                    BackgroundTask.execute(task2);
                } else if ("kusesewusic".equals(source)) {
                    lyricTextView.setVisibility(View.GONE);
                    lrcView.setVisibility(View.VISIBLE);

                    String songName = song.p();
                    WeakReference<LrcView> lrcViewRef = new WeakReference<>(lrcView);
                    WeakReference<View> searchTipsRef = new WeakReference<>(searchTips);

                    AsyncLoadTask<String> task = LyricsLoader.pendingTask;
                    if (task != null) {
                        BackgroundTask.cancel(task);
                    }
                    LyricByNameTask task2 = new LyricByNameTask(songName, lrcViewRef, searchTipsRef);
                    LyricsLoader.pendingTask = task2;
                    BackgroundTask.execute(task2);
                } else {
                    // Any other tag loads only when LyricsSettings.isEnabled(). Otherwise both
                    // views keep the previous song's content. Unlike the branches above, this path
                    // does not touch pendingTask here.
                    if (LyricsSettings.isEnabled()) {
                        lyricTextView.setVisibility(View.VISIBLE);
                        lyricTextView.setText("");
                        lrcView.setVisibility(View.VISIBLE);
                        // Both views are emptied first, so a slow load does not leave the previous
                        // song's lyrics on screen.
                        lrcView.h(new k.b.a.b(lrcView, "", null));
                        LyricsLoader.loadLyricsAsync(song.q(), song.e(),
                                new WeakReference<>(lrcView),
                                new WeakReference<>(searchTips),
                                new WeakReference<>(searchButton),
                                new WeakReference<>(lyricTextView),
                                "", "");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This mirrors the registration in onViewCreated, so no events reach a fragment that has
        // lost its view.
        EventBus.getDefault().unregister(this);
    }
}
