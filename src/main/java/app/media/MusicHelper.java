/*
 * Static helpers shared by the screens, mostly working through App.instance instead of a passed
 * context. They cover one shared OkHttpClient and a cached thread pool, toasts posted to the UI
 * thread, size and time formatting, Glide image loading, share and ringtone actions, the song and
 * playlist popup menus, window and bitmap utilities, a VPN check and a one-second click throttle.
 * The static fields are process-wide state seen by every caller.
 */
package app.media;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.StringDecoder;
import app.ads.AppUtils;
import app.db.PlaylistListsTable;
import app.db.PlaylistTable;
import app.lyric.LyricsSettings;
import app.playback.EmptyState;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import tasks.BackgroundTask;

// Helpers the screens share: the HTTP client, toasts, sizes, images, song and playlist menus.
public class MusicHelper {
    /**
     * A single client for the whole process, so its connection pool is shared; DownloadManager
     * fetches through getHttpClient().
     */
    public static final OkHttpClient httpClient = new OkHttpClient();
    /**
     * A cached pool runs each task at once, reusing an idle thread or creating a new one;
     * setRingtone submits its work here.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static long lastTimestamp;
    /**
     * Two hours in milliseconds: 2 × 60 × 60 × 1000 = 7200000.
     */
    public static long refreshInterval = 7200000L;
    public static long lastClickTime;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToastRes(int resId) {
        showToast(App.instance.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToastRes(int resId) {
        showToast(App.instance.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showToast(final String text, final int duration) {
        // Posting to the UI thread lets background code such as DownloadManager.fetch show a
        // toast, since Toast needs a thread with a Looper.
        BackgroundTask.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.instance, text, duration).show();
            }
        });
    }

    public static int dpToPx(float dp) {
        return AppUtils.dpToPx(App.instance, dp);
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        Glide.with(App.instance).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static String formatDuration(long millis) {
        // Integer division drops the leftover milliseconds, and minutes are not capped at 59. For
        // example, 3725000 ms is 3725 s, shown as 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Any failure, whether from null, text or an out-of-range number, gives 0, so a result of 0
     * cannot be told apart from a real zero.
     */
    public static long parseLongSafe(String value) {
        try {
            return Long.parseLong(value);
        } catch (Throwable e) {
            return 0L;
        }
    }

    /**
     * Appends the album id as the last path segment of the media album-art URI.
     */
    public static Uri getArtworkUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    // Takes off the prefix the app puts before a video id (SongFetcher, OnlineSongFragment).
    public static String stripPrefix(String url) {
        return url.replace(StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sAQUQAExcNUs="), "");
    }

    public static void shareSong(SongInfo song, Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.action_share));
        // The share text is q() followed by the gp_url format string, filled with the app name and
        // the package name.
        share.putExtra(Intent.EXTRA_TEXT, song.q() + " " + String.format(activity.getString(R.string.gp_url),
                activity.getString(R.string.app_name), activity.getPackageName()));
        share.setType("text/plain");
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.action_share)));
    }

    public static void setRingtone(Context context, String path, String title) {
        // The ringtone work is queued on the pool, so the toast below shows right away, before
        // that task has run.
        executor.execute(new SetRingtoneTask(new File(path), title));
        showShortToastRes(R.string.ring_set);
    }

    public static void showSongMenu(Activity activity, View view, SongInfo song) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.player_menu, popupMenu.getMenu());
        // Which of the two items shows turns on w(): ringtone appears only when w() is true, and
        // download only when w() is false and LyricsSettings.isLocalOrOnlineLyric() is true.
        popupMenu.getMenu().findItem(R.id.action_ringtone).setVisible(song.w());
        popupMenu.getMenu().findItem(R.id.action_download).setVisible(!song.w() && LyricsSettings.isLocalOrOnlineLyric());
        popupMenu.setOnMenuItemClickListener(new SongMenuClickListener(song, activity));
        popupMenu.show();
    }

    // The playlist's menu: delete removes the playlist and its songs, and the home list reloads.
    public static void showPlaylistMenu(Activity activity, View view, final SongGroup playlist) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenu().add(R.string.delete);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The playlist's title field serves as its id in both tables. Its list row is
                // deleted first, then its song rows, and EmptyState makes the listening lists
                // reload.
                App.instance.getContentResolver().delete(PlaylistListsTable.contentUri, "id = ?", new String[]{playlist.title});
                App.instance.getContentResolver().delete(PlaylistTable.contentUri, "playlist_id = ?", new String[]{playlist.title});
                EventBus.getDefault().post(new EmptyState());
                return true;
            }
        });
        popupMenu.show();
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar.
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to apply, and color 0 is
        // fully transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        // Keeps the aspect ratio using integer math, multiplying before dividing to avoid losing
        // precision. For example, a 400×300 bitmap scaled to width 200 becomes 200×150.
        return Bitmap.createScaledBitmap(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth(), true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so each side is clamped to at least 1,
        // because createBitmap rejects sizes of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean hasVpnInterface() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // Any interface that is up and whose name starts with tun or ppp counts as a VPN.
                // An error while listing interfaces ends in false.
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // Lets one click through per second (the reward and ad buttons).
    public static synchronized boolean allowClick() {
        // The method is synchronized, so two threads cannot both pass for the same click window.
        long now = System.currentTimeMillis();
        // A click less than 1000 ms after the last allowed one is refused and does not reset the
        // timer. For example, clicks at 0, 600 and 1100 ms allow the first and the third.
        if (now - lastClickTime < 1000L) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    // The toolbar's promo icon shows once the user has rated the app, like the app's other ads.
    public static boolean shouldShowRating() {
        return com.bralerex.materialdialogs.RatingActivity.isRated(App.instance);
    }
}
