/*
 * Static helpers for a music app: runtime permission checks and requests, a cached object kept in
 * a static field, opening another app through an intent with a fallback URI, song rows read and
 * written through content providers, and analytics events sent through MobclickAgent. buildHeader,
 * isValidHeader, indexOfChar, copyOfRange and isExpired form one group: buildHeader writes a
 * timestamp in milliseconds padded to 13 characters, a separator, a lifetime in seconds and a
 * space, and isExpired parses those bytes back. The static preferences field must be assigned
 * before getSavedValue, saveInt, saveLong or openExternalApp run. AdManager.appContext and
 * App.instance must be set before the methods that read them.
 */
package app.ads;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;


import f.a.a.g_2;
import app.StringDecoder;
import app.db.DownloadedTable;
import app.db.HistoryTable;
import app.db.PlaylistTable;
import app.media.DismissDialogCallback;
import app.media.OpenAppSettingsCallback;
import app.media.ValueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * Every member is static, and the only shared state is the two public static fields below.
 */
public class AppUtils {

    /**
     * Decoded in isExpired, where leading matches are stripped from the timestamp before parsing,
     * but appended without decoding in buildHeader when a short timestamp is padded.
     */
    private static final String PAD_PREFIX = "FA==";
    private static final String HEADER_SEPARATOR = "CQ==";
    private static final String RANGE_ERROR_SEPARATOR = "BF1j";
    private static final String SAVED_VALUE_KEY = "VwssAQcLFkoX";
    /**
     * Permission names are stored encoded and pass through StringDecoder.decode before each
     * checkSelfPermission or requestPermissions call.
     */
    private static final String PRIMARY_PERMISSION = "RQ0nBAsNBwoTJgQJDRBXCiwYSjYmZywRMjslNmAqDA==";
    private static final String SECONDARY_PERMISSION = "RQ0nBAsNBwoTJgQJDRBXCiwYSjMxbTcGKSE8N2ExDTcoOzBwLBE3IyE=";
    private static final String APP_FLAG_SUFFIX = "Rw8qFQ8=";
    private static final String INTENT_ACTION = "RQ0nBAsNBwoKLQIBChcKAiACDQsNCjUKMzM=";
    private static final String APP_URI_PREFIX = "SQIxHQEQWQtMJxMQBQpIEHwfAFk=";
    private static final String TARGET_PACKAGE = "RwwuWAUKB1YMKhJKEgZKByoYAw==";
    private static final String FALLBACK_URI_PREFIX = "TBc3BhdeTAsTLxcdSgRLDCQaAUoASw5sBRALEUFMIgYUF0xABjcXDQgQGwonSw==";
    private static final String EVENT_ID = "VwYtEi00IEUNIBMI";
    private static final String EVENT_FIRST_KEY = "SgIuEw==";
    private static final String EVENT_SECOND_KEY = "RwwnEw==";
    private static final String EXTRA_EVENT_ID = "SAwkMgsTDUgMIhI=";
    private static final String EXTRA_EVENT_FIRST_KEY = "UAo3GgE=";
    private static final String EXTRA_EVENT_SECOND_KEY = "Vww2BAcB";
    private static final String SINGLE_EVENT_ID = "SAwkJAUQF00NJA==";
    private static final String SINGLE_EVENT_KEY = "VgYwAwgQ";
    private static final String DEVICE_EVENT_ID = "VwYtEjI0LWcMLRg=";
    private static final String DEVICE_EVENT_FIRST_KEY = "VwouFQsABg==";
    private static final String DEVICE_EVENT_SECOND_KEY = "UhMtFRA=";
    private static final String DEVICE_EVENT_MODEL_KEY = "VAssGAE=";
    private static final String INT_KEY_SUFFIX = "Rww2GBA=";
    private static final String LONG_VALUE_KEY = "VwY3KQ0HDEo8Nx8JAQ==";
    /**
     * Never assigned in this class, so it must be set before any helper that reads or writes
     * preferences, or those calls throw NullPointerException.
     */
    public static SharedPreferences preferences;
    /**
     * Filled by the first getProxyCache call and returned unchanged by every later call.
     */
    public static f.g.a.f_2 proxyCache;

    /**
     * Returns true when the app may change system settings, either because the SDK is below 23 or
     * because Settings.System.canWrite allows it. Otherwise it configures a g_2.a_2 builder with
     * title, message and button string resources, attaches OpenAppSettingsCallback with
     * requestCode and DismissDialogCallback, may call g(), and returns false.
     */
    public static boolean checkWriteSettingsPermission(final Activity context, final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(context)) {
                final g_2.a_2 builder = new g_2.a_2(context);
                builder.h(R.string.permissions_title);
                builder.a(R.string.ringtome_setting);
                builder.f(R.string.ok);
                final g_2.a_2 dialogBuilder = builder.e(R.string.cancel);
                dialogBuilder.G = ContextCompat.getColor(context, R.color.body_color);
                dialogBuilder.z = true;
                dialogBuilder.u = new OpenAppSettingsCallback(context, requestCode);
                dialogBuilder.v = new DismissDialogCallback();
                // g() is called when the activity has window focus or is not finishing, but false
                // is returned in either case.
                if (context.hasWindowFocus() || context.isFinishing() == false) {
                    dialogBuilder.g();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the object once and stores it in proxyCache, so later calls return that instance and
     * ignore their context argument.
     */
    public static f.g.a.f_2 getProxyCache(Context context) {
        f.g.a.f_2 res = proxyCache;
        if (res == null) {
            f.g.a.r.a_2 nameGenerator = new f.g.a.r.a_2(context);

            File file;
            // Uses the external cache directory only when external storage is mounted, then the
            // internal cache directory, and last a path built from the package name. This means
            // file is never null when the video-cache folder is created inside it.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                file = context.getExternalCacheDir();
            } else {
                file = null;
            }
            if (file == null) {
                file = context.getCacheDir();
            }
            if (file == null) {
                String cacheRootPath = "/data/data/" + context.getPackageName() + "/cache/";
                file = new File(cacheRootPath);
            }
            File cacheFile = new File(file, "video-cache");

            Executors.newSingleThreadExecutor();
            if (536870912L <= 0L) {
                throw new IllegalArgumentException("Max size must be positive number!");
            }
            f.g.a.c proxyConfig = new f.g.a.c(cacheFile,
                    new f.g.a.p.f_2(), new f.g.a.p.g_2(536870912L), nameGenerator,
                    new f.g.a.q.a_2());
            res = new f.g.a.f_2(proxyConfig, null);
            proxyCache = res;
        }

        return res;
    }

    public static void openExternalApp(String packageName) {
        try {
            // Stores false under the package name plus a decoded suffix before any intent is
            // built, so the flag is written even if no activity can be started.
            preferences.edit().putBoolean(packageName + StringDecoder.decode(APP_FLAG_SUFFIX), false).apply();
            Intent i = new Intent(StringDecoder.decode(INTENT_ACTION));
            i.setData(Uri.parse(StringDecoder.decode(APP_URI_PREFIX) + packageName));
            i.setPackage(StringDecoder.decode(TARGET_PACKAGE));
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no installed activity matches, so startActivity
            // only runs when it cannot throw ActivityNotFoundException.
            if (i.resolveActivity(AdManager.appContext.getPackageManager()) != null) {
                AdManager.appContext.startActivity(i);
            } else {
                // Fall back to a plain URI when the target package cannot handle the intent.
                Intent intent = new Intent(StringDecoder.decode(INTENT_ACTION));
                intent.setData(Uri.parse(StringDecoder.decode(FALLBACK_URI_PREFIX) + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(AdManager.appContext.getPackageManager()) != null) {
                    AdManager.appContext.startActivity(intent);
                }
            }
        } catch (Throwable e) {
            // Any failure, such as preferences or AdManager.appContext being null, is printed and
            // swallowed, so the caller gets no result either way.
            e.printStackTrace();
        }
    }

    // The header holds a 13-char timestamp in millis, then from offset 14 up to the first space
    // the lifetime in seconds.
    public static boolean isExpired(byte[] bytes) {
        // Returns true only for a valid header whose timestamp plus lifetime is in the past;
        // invalid or null input counts as not expired. Example: timestamp T with lifetime 60
        // expires at T + 60000, and any later current time returns true.
        String[] timeStampWithDuration=null;
        if (isValidHeader(bytes)) {
            // i is the first space, which isValidHeader guarantees is beyond index 14. The
            // lifetime slice from 14 to i is therefore non-empty, and index 13, the dash, is
            // skipped.
            int i = indexOfChar(bytes, ' ');
            String headerWithoutInfo = new String(copyOfRange(bytes, 0,13 ));
            String duration = new String(copyOfRange(bytes, 14, i));

            timeStampWithDuration = new String[]{headerWithoutInfo,duration};
        }

        if (timeStampWithDuration != null && timeStampWithDuration.length == 2) {
            String removePlus = timeStampWithDuration[0];
            // Each match drops a single leading character. Long.valueOf throws
            // NumberFormatException if anything non-numeric remains, and that exception is not
            // caught here.
            while (removePlus.startsWith(StringDecoder.decode(PAD_PREFIX))) {
                removePlus = removePlus.substring(1, removePlus.length());
            }
            long timestamp = Long.valueOf(removePlus);
            long duration = Long.valueOf(timeStampWithDuration[1]);
            // The lifetime is stored in seconds, so it is multiplied by 1000 to compare in
            // milliseconds.
            long expiryTimestamp = duration * 1000L + timestamp;
            long currentTimestamp = System.currentTimeMillis();
            return currentTimestamp > expiryTimestamp;
        }
        return false;
    }

    public static void checkMainThread() {
        // Compares the calling thread's Looper with the main Looper and throws
        // IllegalStateException on any other thread.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    public static boolean hasSecondaryPermission(Context context) {
        // Below API 23, permissions are granted at install time, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionState = ContextCompat.checkSelfPermission(context, StringDecoder.decode(SECONDARY_PERMISSION));
            return (permissionState == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    public static void insertSongToPlaylist(SongInfo songInfo, String playlistId) {
        // Copies values from SongInfo into columns of the playlist table and inserts one row. The
        // boolean from x() is stored as 1 or 0 in is_mv, which getPlaylistSongs reads back by
        // comparing with 1. No duplicate check is made here; isSongSaved can be called first.
        ContentValues values = new ContentValues();
        values.put("album", songInfo.c());
        values.put("album_id", songInfo.a());
        values.put("artist_id", songInfo.j());
        values.put("cover", songInfo.o());
        values.put("id", songInfo.p());
        values.put("playlist_id", playlistId);
        values.put("song_url", songInfo.r());
        values.put("track_number", songInfo.t());
        values.put("title", songInfo.q());
        values.put("type", songInfo.u());
        values.put("artist", songInfo.e());
        values.put("y_url", songInfo.v());
        values.put("is_mv", songInfo.x() ? 1 : 0);
        App.instance.getContentResolver().insert(PlaylistTable.contentUri, values);
    }

    public static byte[] copyOfRange(byte[] original, int from, int to) {
        int newLength = to - from;
        // A negative length throws IllegalArgumentException, with from and to joined by a decoded
        // separator in the message.
        if (newLength < 0) throw new IllegalArgumentException(from + StringDecoder.decode(RANGE_ERROR_SEPARATOR) + to);
        byte[] copy = new byte[newLength];
        // When to exceeds the source length, only the available bytes are copied and the rest stay
        // zero. Example: a 10-byte array with from 8 and to 12 yields 4 bytes, and the last two
        // are zero.
        System.arraycopy(original, from, copy, 0,
                Math.min(original.length - from, newLength));
        return copy;
    }

    /**
     * Produces the header that isValidHeader and isExpired read: the current millis padded to at
     * least 13 characters, a decoded separator, the lifetime in seconds, and a trailing space that
     * marks where the lifetime ends.
     */
    public static String buildHeader(int duration) {
        StringBuilder res = new StringBuilder();
        String timeStamp = System.currentTimeMillis() + "";

        while (timeStamp.length() < 13) {
            timeStamp = res.append(PAD_PREFIX).append(timeStamp).toString();
            // The builder is reset on each pass because append leaves the earlier text inside it;
            // without the reset, the next pass would repeat the old prefix.
            res = new StringBuilder();
        }
        return res.append(timeStamp).append(StringDecoder.decode(HEADER_SEPARATOR)).append(duration).append(' ').toString();
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel. Example: 10dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + .5f);
    }

    public static ArrayList<SongInfo> queryLocalSongs(Context context) {
        ArrayList<SongInfo> localSongs;
        Cursor cursor = null;
        try {
            // Reads downloaded rows newest first by _id. The result is null on any failure,
            // including a missing column, and an empty list when the provider returns no cursor;
            // finally closes the cursor on every path.
            cursor = context.getContentResolver().query(app.db.DownloadedTable.contentUri, null, null, null, "_id desc");
            localSongs = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    SongInfo songInfo = new SongInfo();
                    songInfo.M(cursor.getString(cursor.getColumnIndexOrThrow("music_type")));
                    songInfo.I(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    songInfo.J(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    songInfo.A(cursor.getString(cursor.getColumnIndexOrThrow("artistName")));
                    songInfo.z(cursor.getString(cursor.getColumnIndexOrThrow("albumName")));
                    songInfo.H(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    songInfo.G(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                    // is_mv is stored as an integer, so only the value 1 maps to true.
                    songInfo.F(cursor.getInt(cursor.getColumnIndexOrThrow("is_mv")) == 1);
                    songInfo.N(cursor.getString(cursor.getColumnIndexOrThrow("y_music_url")));

                    // Only songs whose file still exists are returned.
                    if (!TextUtils.isEmpty(songInfo.r())) {
                        File file = new File(songInfo.r());
                        if (file.exists()) {
                            localSongs.add(songInfo);
                        }
                    }
                }
            }

        } catch (Throwable error) {
            error.getMessage();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return localSongs;
    }

    public static ArrayList<SongInfo> getPlaylistSongs(String playlistId) {
        ArrayList<SongInfo> songs = new ArrayList<>();
        // Returns null for an empty or null playlistId. Otherwise it returns a list, possibly
        // empty, of that playlist's rows ordered by id descending.
        if (TextUtils.isEmpty(playlistId)) {
            return null;
        }

        Cursor query = App.instance.getContentResolver().query(PlaylistTable.contentUri, null,
                "playlist_id = ?", new String[]{
                        playlistId
                }, "id desc");
        if (query != null && query.moveToFirst()) {
            // Column indices are looked up once before the loop rather than once per row.
            int idIndex = query.getColumnIndex("id");
            int titleIndex = query.getColumnIndex("title");
            int artistIdIndex = query.getColumnIndex("artist_id");
            int artistIndex = query.getColumnIndex("artist");
            int albumIndex = query.getColumnIndex("album");
            int albumIdIndex = query.getColumnIndex("album_id");
            int trackNumIndex = query.getColumnIndex("track_number");
            int songUrlIndex = query.getColumnIndex("song_url");
            int typeIndex = query.getColumnIndex("type");
            int coverIndex = query.getColumnIndex("cover");
            int hashIndex = query.getColumnIndex("y_url");
            int isMvIndex = query.getColumnIndex("is_mv");

            do {
                String id = query.getString(idIndex);
                String title = query.getString(titleIndex);
                String artist = query.getString(artistIndex);
                String artistId = query.getString(artistIdIndex);
                String album = query.getString(albumIndex);
                long albumId = query.getLong(albumIdIndex);
                int trackNumber = query.getInt(trackNumIndex);
                String path = query.getString(songUrlIndex);
                String type = query.getString(typeIndex);
                String cover = query.getString(coverIndex);
                String yUrl = query.getString(hashIndex);

                SongInfo localSong = new SongInfo();


                // && binds tighter than ||, so a row is kept when its type is not "lsoc3al", or
                // when it is that type and path names an existing file. Example: an "lsoc3al" row
                // whose file was deleted is dropped, while any other type is kept even with an
                // empty path.
                boolean shouldAdd = !TextUtils.isEmpty(path) && new File(path).exists() || !"lsoc3al".equals(type);
                if (shouldAdd) {
                    localSong.F(query.getInt(isMvIndex) == 1);
                    localSong.M(type);

                    localSong.z(album);


                    // Only non-empty, non-http(s) paths are used as the playable path, unless the type forces it.
                    boolean isLocalPath = !TextUtils.isEmpty(path) && !path.startsWith("https://") && !path.startsWith("http://");
                    if (isLocalPath || "q3sq".equals(type)) {
                        localSong.J(path);

                    }

                    localSong.A(artist);


                    localSong.H(id);
                    localSong.y(String.valueOf(albumId));
                    localSong.L(trackNumber);

                    localSong.I(title);
                    localSong.G(cover);
                    localSong.B(artistId);
                    localSong.N(yUrl);


                    // D receives the raw path for every kept row, including the http(s) URLs that
                    // J skips.
                    localSong.D(path);

                    songs.add(localSong);



                }
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }

        return songs;
    }

    public static ArrayList<ValueHolder> getSearchHistory() {
        try {
            // Returns names newest first by time, or null when the cursor is null or reading
            // throws.
            Cursor query = App.instance.getContentResolver().query(HistoryTable.contentUri,
                    null, null, null, "time desc");
            if (query != null) {
                ArrayList<ValueHolder> values = new ArrayList<>();
                while (query.moveToNext()) {
                    ValueHolder valueHolder = new ValueHolder();
                    valueHolder.value = query.getString(query.getColumnIndexOrThrow("name"));
                    values.add(valueHolder);
                }
                query.close();
                return values;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public static int getSavedValue() {
        // Defaults to 1 when nothing has been stored under the decoded key.
        return preferences.getInt(StringDecoder.decode(SAVED_VALUE_KEY), 1);
    }


    public static boolean isValidHeader(byte[] bytes) {
        // The header needs more than 15 bytes, a '-' at index 13 right after the 13-character
        // timestamp, and a first space beyond index 14 so at least one lifetime digit sits between
        // them. Example: 13 digits, '-', "60" and a space make 17 bytes with the space at 16,
        // which passes.
        return bytes != null && bytes.length > 15 &&
                bytes[13] == '-' && indexOfChar(bytes, ' ') > 14;
    }

    /**
     * Compares each signed byte with the char, so only characters below 128 can match; returns -1
     * when the character is absent.
     */
    public static int indexOfChar(byte[] data, char c) {
        int size = data.length;
        for (int i = 0; i < size; i++) {
            if (data[i] == c) {
                return i;
            }
        }
        return -1;
    }


    public static boolean hasPrimaryPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionState = ContextCompat.checkSelfPermission(context, StringDecoder.decode(PRIMARY_PERMISSION));
            return (permissionState == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    public static boolean isSongSaved(String songId) {
        ContentResolver contentResolver = App.instance.getContentResolver();
        // The query filters by song id only, so a song held in any playlist counts as saved.
        Cursor cursor = contentResolver.query(PlaylistTable.contentUri,
                null, "id = ?", new String[]{songId}, null);
        if (cursor != null) {
            int count = cursor.getCount();
            cursor.close();
            return count > 0;
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo info = null;
        try {
            // getPackageInfo throws for a package that is not installed; the empty catch leaves
            // info null, which maps to false.
            info = AdManager.appContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable error) {
            
        }
        return info != null;
    }

    public static void reportEvent(String first, String second) {
        // Sends a MobclickAgent event whose id and two map keys are decoded from constants. The
        // other report helpers follow the same shape with their own constants.
        HashMap<String, Object> valueMap = new HashMap<>();
        valueMap.put(StringDecoder.decode(EVENT_FIRST_KEY), first);
        valueMap.put(StringDecoder.decode(EVENT_SECOND_KEY), second);
        MobclickAgent.onEventObject(App.instance, StringDecoder.decode(EVENT_ID), valueMap);
    }

    public static void reportExtraEvent(String first, String second) {
        HashMap<String, Object> valueMap = new HashMap<>();
        valueMap.put(StringDecoder.decode(EXTRA_EVENT_FIRST_KEY), first);
        valueMap.put(StringDecoder.decode(EXTRA_EVENT_SECOND_KEY), second);
        MobclickAgent.onEventObject(App.instance, StringDecoder.decode(EXTRA_EVENT_ID), valueMap);
    }

    public static void reportSingleEvent(String action) {
        HashMap<String, Object> valueMap = new HashMap<>();
        valueMap.put(StringDecoder.decode(SINGLE_EVENT_KEY), action);
        MobclickAgent.onEventObject(App.instance, StringDecoder.decode(SINGLE_EVENT_ID), valueMap);
    }

    public static void reportDeviceEvent(String first, String second) {
        HashMap<String, Object> valueMap = new HashMap<>();
        valueMap.put(StringDecoder.decode(DEVICE_EVENT_FIRST_KEY), first);
        valueMap.put(StringDecoder.decode(DEVICE_EVENT_SECOND_KEY), second);
        // Build.MODEL is sent as a third value under its own decoded key.
        valueMap.put(StringDecoder.decode(DEVICE_EVENT_MODEL_KEY), Build.MODEL);
        MobclickAgent.onEventObject(App.instance, StringDecoder.decode(DEVICE_EVENT_ID), valueMap);
    }

    public static void deleteSongById(Context context, String songId) {
        try {
            String whereClause = "id = ?";
            // Removes only the provider row for this id and leaves any file on disk alone;
            // failures are swallowed.
            context.getContentResolver().delete(app.db.DownloadedTable.contentUri, whereClause, new String[]{songId});
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    public static void deletePlaylistSong(String songId) {
        // The selection has no playlist_id, so every playlist row with this song id is removed,
        // across all playlists.
        App.instance.getContentResolver().delete(PlaylistTable.contentUri, "id = ?", new String[]{songId});
    }

    public static void saveLong(long duration) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        preferences.edit().putLong(StringDecoder.decode(LONG_VALUE_KEY), duration).apply();
    }

    public static boolean requestPrimaryPermission(Activity context, int requestCode) {
        // Returns true when no request is needed. On false a request has been started, and its
        // result arrives in the activity's onRequestPermissionsResult with requestCode. The check
        // uses App.instance rather than the passed activity.
        if (Build.VERSION.SDK_INT >= 23 && !AppUtils.hasPrimaryPermission(App.instance)) {
            ActivityCompat.requestPermissions(context, new String[]{
                    StringDecoder.decode(PRIMARY_PERMISSION)
            }, requestCode);
            return false;
        }
        return true;
    }

    public static boolean requestSecondaryPermission(Activity context, int requestCode) {
        // Same flow as requestPrimaryPermission, applied to the secondary permission.
        if (Build.VERSION.SDK_INT >= 23 && !AppUtils.hasSecondaryPermission(App.instance)) {
            ActivityCompat.requestPermissions(context, new String[]{
                    StringDecoder.decode(SECONDARY_PERMISSION)
            }, requestCode);
            return false;
        }
        return true;
    }

    public static void saveInt(String value, int key) {
        // The string argument, named value, forms the preference key with a decoded suffix
        // appended; the int argument, named key, is the value stored.
        preferences.edit().putInt(value + StringDecoder.decode(INT_KEY_SUFFIX), key).apply();
    }
}
