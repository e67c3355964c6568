package com.welvimex.musicmp3;

import android.content.ContentValues;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.db.DownloadedTable;
import app.home.HomeFragment;
import app.home.MainFragment;

import static org.robolectric.Shadows.shadowOf;

/** Test support: songs with small local audio files, as the app's downloads (home shows them as local songs). */
public final class Songs {
    private Songs() {
    }

    /** A song whose file is written and known to MediaPlayer's shadow (5 min); stored as a download when asked. */
    public static SongInfo local(String id, String title, String artist, boolean download) {
        File file = new File(App.instance.getFilesDir(), id + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(300_000, 0));
        SongInfo song = new SongInfo();
        song.H(id);
        song.I(title);
        song.A(artist);
        song.J(file.getPath());
        if (download) {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("path", file.getPath());
            values.put("title", title);
            values.put("artistName", artist);
            App.instance.getContentResolver().insert(DownloadedTable.contentUri, values);
        }
        return song;
    }

    /** Three downloads, listed on home newest first: C, B, A. */
    public static ArrayList<SongInfo> three() {
        ArrayList<SongInfo> songs = new ArrayList<>();
        songs.add(0, local("a", "Song A", "Artist A", true));
        songs.add(0, local("b", "Song B", "Artist B", true));
        songs.add(0, local("c", "Song C", "Artist C", true));
        return songs;
    }

    /** The shown view whose text is the given one, under root (null when none). */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text (its nearest parent that takes taps), as a user does. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppRun.idle();
    }

    /** Opens the app, taps the song on home and waits until it plays. */
    public static MainActivity playFromHome(String title) {
        MainActivity activity = AppRun.start();
        View home = activity.findViewById(R.id.view_pager);
        RecyclerView list = ((HomeFragment) ((MainFragment.MainPagerAdapter) ((ViewPager) home).getAdapter()).getItem(0)).recyclerView;
        AppRun.until(() -> {
            list.scrollBy(0, 100);
            return find(home, title) != null;
        });
        tap(home, title);
        AppRun.until(() -> f.p.b.e_2.d().isPlaying() && title.equals(f.p.b.e_2.d().o().q()));
        return activity;
    }

    /** Taps the mini player and opens the now-playing screen it starts (destroy it at the test's end). */
    public static ActivityController<MusicActivity> openNowPlaying(MainActivity main) {
        main.findViewById(R.id.mini_player).performClick();
        return AppRun.open(MusicActivity.class);
    }

    /** Chooses the item of the popup menu on screen (false when it is not shown). */
    public static boolean choose(int itemId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
                AppRun.idle();
                return true;
            }
        }
        return false;
    }
}
