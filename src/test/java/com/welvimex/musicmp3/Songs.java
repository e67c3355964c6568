package com.welvimex.musicmp3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.home.HomeFragment;

/** Test support: songs the player can play (small local audio files) and playing them from the start. */
public final class Songs {
    /** The music type of a music video (the video player plays it). */
    public static final String MV = "msv_ysmic_musdic";

    private Songs() {
    }

    /** MediaPlayer's shadow can play this path or address, for this long. */
    public static void playable(String path, int durationMs) {
        // The 0 is MediaInfo's preparation delay, so prepare completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** A song of the local type (a playlist drops it when its file is gone) whose file plays for 5 min; only its path when the file is not there. */
    public static SongInfo local(String id, String title, String artist, boolean fileExists) {
        File file = new File(App.instance.getFilesDir(), id + ".mp3");
        if (fileExists) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Four bytes are enough: what plays is the shadow's media info, not the file's
                // content.
                out.write(new byte[]{'I', 'D', '3', 3});
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        // Registered even when the file is absent, so only the file's presence differs.
        playable(file.getPath(), 300_000);
        SongInfo song = new SongInfo();
        song.H(id);
        song.I(title);
        song.A(artist);
        song.J(file.getPath());
        song.M("lsoc3al");
        return song;
    }

    /** A music video online: no file, its address is for the app to resolve. */
    public static SongInfo onlineSong(String id, String title) {
        SongInfo song = new SongInfo();
        song.H(id);
        song.I(title);
        song.M(MV);
        song.N("yt-" + id);
        return song;
    }

    /** Three downloads, listed on home newest first: C, B, A. */
    public static ArrayList<SongInfo> three() {
        ArrayList<SongInfo> songs = new ArrayList<>();
        // add(0, …) puts each song in front, leaving C, B, A to match home.
        songs.add(0, TestStore.download(local("a", "Song A", "Artist A", true)));
        songs.add(0, TestStore.download(local("b", "Song B", "Artist B", true)));
        songs.add(0, TestStore.download(local("c", "Song C", "Artist C", true)));
        return songs;
    }

    /** Opens the app, taps the song on home and waits until it plays. */
    public static MainActivity playFromHome(String title) {
        MainActivity activity = AppRun.start();
        View home = activity.findViewById(R.id.view_pager);
        RecyclerView list = AppRun.<HomeFragment>page(activity, 0).recyclerView;
        AppRun.until(() -> {
            // Scrolls 100 px per try until the title is on screen, since only shown rows can be
            // found and tapped.
            list.scrollBy(0, 100);
            return AppRun.find(home, title) != null;
        });
        AppRun.tap(home, title);
        // Waits until playback has started on the tapped title.
        AppRun.until(() -> f.p.b.e_2.d().isPlaying() && title.equals(f.p.b.e_2.d().o().q()));
        return activity;
    }

    /** Taps the mini player and opens the now-playing screen it starts (AppRun.close() ends it). */
    public static ActivityController<MusicActivity> openNowPlaying(MainActivity main) {
        main.findViewById(R.id.mini_player).performClick();
        // The click starts MusicActivity. open drives it so the test gets the created screen.
        return AppRun.open(MusicActivity.class);
    }
}
