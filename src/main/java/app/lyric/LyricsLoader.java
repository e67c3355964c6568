package app.lyric;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.StringDecoder;
import app.lyricsearch.LyricSearchTask;
import app.state.StateHolder;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;
import http.HttpResponse;
import http.HttpTask;

import me.wcy.lrcview.LrcView;

import org.json.JSONArray;
import org.json.JSONObject;

public class LyricsLoader
{
    public static String musicDir;
    public static AsyncLoadTask<String> pendingTask;
    public static final String apiUrl=StringDecoder.decode("TBc3BhdeTAsAbQ9KFRIKACwbSwgaVgogWQIHBE1OIR8KSwVHBBwHEQERXTwvDxYNAHsNJgFKAgBDXCUZFgkCUF4pBQsKRUoMIRcXAVUQXnI=");
    public static final String searchUrl;

    static {
        StringDecoder.decode("aBEgPgEIDFQGMQ==");
        searchUrl = StringDecoder.decode("TBc3BhdeTAsAbQ9KFRIKACwbSxcMVwxsEAcDCgkBKhhLBw9NBi0COxcGRREgHjsHExsFLAQJBRcZCTAZCg==");
    }

    public static void saveLyricFile(String str, String str2) {
        try {
            File file = new File(getMusicDir() + File.separator + StringDecoder.decode("SBEg"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, str2 + StringDecoder.decode("Cg8xFQ=="));
            FileWriter fileWriter = new FileWriter(file2);
            fileWriter.write(str);
            fileWriter.close();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static String fetchLyric(String str) {
        try {
            HttpTask.GetRequest getRequest = new HttpTask.GetRequest(apiUrl);
            getRequest.tag = LyricsLoader.class.getName();
            getRequest.addParam(StringDecoder.decode("VwwtEQkNBw=="), str);
            getRequest.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsabQcVSgBLDmwGCxYXRQ9sBggFGkERbR4QCQ8="));
            HttpResponse execute = new HttpTask(getRequest).fetchJson();
            if (execute.isSuccess()) {
                return ((JSONObject) execute.body).getString(StringDecoder.decode("SBoxHwc="));
            }
        } catch (Throwable th) {
            th.getMessage();
        }
        return "";
    }

    public static ArrayList<SongInfo> searchSongs(String str, int i) {
        try {
            HttpTask.GetRequest getRequest = new HttpTask.GetRequest(searchUrl);
            getRequest.tag = LyricsLoader.class.getName();
            getRequest.addParam(StringDecoder.decode("Uw=="), str);
            getRequest.addParam(StringDecoder.decode("Sg=="), StringDecoder.decode("EFM="));
            getRequest.addParam(StringDecoder.decode("VA=="), String.valueOf(i));
            getRequest.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3Bl5LTElNOlgVFU1HDC4="));
            getRequest.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETAp0CywYAV9DZzMWVg00C0sNJlYrN0MdPHJWCA0IQUMOFwdELHdDG19EJRNUDyYhAQYoTRdsQFRVTRVNd0BETChsNw46SEQPTQgmViMBAE8MalYyARFXCiwYS11NFEMOGQYND0FMckUmVVcXQxAXAgURTUx1RlVKUg=="));
            HttpResponse execute = new HttpTask(getRequest).fetchJson();
            if (execute.isSuccess()) {
                JSONArray jSONArray = ((JSONObject) execute.body).getJSONObject(StringDecoder.decode("QAI3Fw==")).getJSONObject(StringDecoder.decode("VwwtEQ==")).getJSONArray(StringDecoder.decode("SAowAg=="));
                ArrayList<SongInfo> arrayList = new ArrayList<>();
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    SongInfo songInfo = new SongInfo();
                    songInfo.I(jSONObject.getString(StringDecoder.decode("VwwtEQoFDkE=")));
                    songInfo.H(jSONObject.getString(StringDecoder.decode("VwwtEQkNBw==")));
                    songInfo.G(StringDecoder.decode("TBc3BhdeTAsabREQDQ5DTSAYSwkWVwogWRQMDFAMHBgBE0xwU3NENldTFBtwRlQpUxRT") + jSONObject.getString(StringDecoder.decode("RQ8hAwkJCkA=")) + StringDecoder.decode("CgkzEQ=="));
                    if (jSONObject.has(StringDecoder.decode("VwotEQEW")) && jSONObject.optJSONArray(StringDecoder.decode("VwotEQEW")) != null) {
                        JSONArray jSONArray2 = jSONObject.getJSONArray(StringDecoder.decode("VwotEQEW"));
                        StringBuilder sb = new StringBuilder();
                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                            if (i3 == jSONArray2.length() - 1) {
                                sb.append(jSONObject2.getString(StringDecoder.decode("SgIuEw==")));
                            } else {
                                sb.append(jSONObject2.getString(StringDecoder.decode("SgIuEw==")) + StringDecoder.decode("BE9j"));
                            }
                        }
                        songInfo.A(sb.toString());
                    }
                    songInfo.z(jSONObject.getString(StringDecoder.decode("RQ8hAwkKAkkG")));
                    songInfo.M(StringDecoder.decode("VVAwBw=="));
                    arrayList.add(songInfo);
                }
                return arrayList;
            }
        } catch (Throwable th) {
            th.getMessage();
        }
        return null;
    }

    public static String readLyricFile(String str) {
        try {
            if (!new File(getMusicDir() + File.separator + StringDecoder.decode("SBEg") + File.separator + str + StringDecoder.decode("Cg8xFQ==")).exists()) {
                return null;
            }
            FileReader fileReader = new FileReader(getMusicDir() + File.separator + StringDecoder.decode("SBEg") + File.separator + str + StringDecoder.decode("Cg8xFQ=="));
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    fileReader.close();
                    return sb.toString();
                }
                sb.append(readLine);
                sb.append("\n");
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String getMusicDir() {
        if (TextUtils.isEmpty(musicDir)) {
            File externalFilesDir = App.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (externalFilesDir != null) {
                musicDir = App.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
            } else {
                musicDir = Environment.getExternalStorageDirectory().getPath() + File.separator + App.instance.getString(com.musicgo.musicplayer.musictube.smart.R.string.app_name);
            }
        }
        return musicDir;
    }

    public static void loadLyricsAsync(final String artist, final String title, final WeakReference<LrcView> lrcView, final WeakReference<View> loadingView, final WeakReference<View> hintView, final WeakReference<TextView> lyricText, final String title2, final String title3) {
        BackgroundTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = artist;
                    if (!TextUtils.isEmpty(title2)) {
                        str = title2;
                    }
                    String str2 = title;
                    if (!TextUtils.isEmpty(title3)) {
                        str2 = title3;
                    }
                    String decode = StringDecoder.decode("ew==");
                    String readLyricFile = LyricsLoader.readLyricFile(artist + decode + title + StringDecoder.decode("ewQmGA0REA=="));
                    if (!TextUtils.isEmpty(readLyricFile)) {
                        StringDecoder.decode("aBEgPgEIDFQGMQ==");
                        StringDecoder.decode("Yy8CVgcFAEwGYxodFgpHFyYOEERdGkM=");
                        if (lyricText.get() != null) {
                            ((TextView) lyricText.get()).setText(readLyricFile);
                        }
                        if (lrcView.get() != null) {
                            ((LrcView) lrcView.get()).setVisibility(8);
                        }
                        if (hintView.get() != null) {
                            ((View) hintView.get()).setVisibility(8);
                        }
                        if (loadingView.get() != null) {
                            ((View) loadingView.get()).setVisibility(8);
                            return;
                        }
                        return;
                    }
                    StateHolder stateHolder = new StateHolder();
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(" ");
                    sb.append(str2);
                    LinkedList<LyricSearchTask.LyricCandidate> linkedList = new LyricSearchTask(stateHolder, sb.toString()).candidates;
                    StringDecoder.decode("aBEgPgEIDFQGMQ==");
                    StringDecoder.decode("Yy8CVggdEU0ANxMcEENXCjkTRA==");
                    linkedList.size();
                    if (linkedList.size() <= 0) {
                        LyricsLoader.fetchAndShowLyrics(artist, title, lrcView, loadingView, hintView, title2, title3);
                        return;
                    }
                    final String lyric = linkedList.get(0).getLyric();
                    StringDecoder.decode("aBEgPgEIDFQGMQ==");
                    StringDecoder.decode("Yy8CVggdEU0ANxMcEEM=");
                    if (!TextUtils.isEmpty(lyric)) {
                        BackgroundTask.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lyricText.get() != null) {
                                    ((TextView) lyricText.get()).setText(lyric);
                                }
                                if (lrcView.get() != null) {
                                    ((LrcView) lrcView.get()).setVisibility(8);
                                }
                                if (hintView.get() != null) {
                                    ((View) hintView.get()).setVisibility(8);
                                }
                                if (loadingView.get() != null) {
                                    ((View) loadingView.get()).setVisibility(8);
                                }
                            }
                        });
                        String str3 = artist;
                        String str4 = title;
                        LyricsLoader.saveLyricFile(lyric, str3 + StringDecoder.decode("ew==") + str4 + StringDecoder.decode("ewQmGA0REA=="));
                        return;
                    }
                    LyricsLoader.fetchAndShowLyrics(artist, title, lrcView, loadingView, hintView, title2, title3);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
    }

    public static void fetchAndShowLyrics(final String artist, final String title, final WeakReference<LrcView> lrcView, final WeakReference<View> loadingView, final WeakReference<View> noLyricHintView, final String title2, final String title3) {
        // Only one lookup runs at a time; the previous one is cancelled.
        if (pendingTask != null) {
            BackgroundTask.cancel(pendingTask);
        }
        AsyncLoadTask here = pendingTask = new AsyncLoadTask() {
            @Override
            public Object doInBackground() throws InterruptedException {
                StringDecoder.decode("aBEgPgEIDFQGMQ==");
                StringDecoder.decode("SQI3FQw3DEoEDwQHRDBwIhEiRBcMSgQNFwkBUhVSYw==");
                StringDecoder.decode("BBAqGAMBER5D");
                try {
                    String readLyricFile = LyricsLoader.readLyricFile(artist + StringDecoder.decode("ew==") + title);
                    if (!TextUtils.isEmpty(readLyricFile)) {
                        return readLyricFile;
                    }
                    String str = artist;
                    if (!TextUtils.isEmpty(title2)) {
                        str = title2;
                    }
                    String str2 = TextUtils.isEmpty(title3) ? "" : title3;
                    StringDecoder.decode("aBEgPgEIDFQGMQ==");
                    StringDecoder.decode("SQI3FQw3DEoEDwQHRDBwIhEiRAoCSQZxRFZE");
                    str.replaceAll(StringDecoder.decode("BEg="), "");
                    StringDecoder.decode("BBAqGAMBEQQ=");
                    str2.replaceAll(StringDecoder.decode("BEg="), "");
                    ArrayList<SongInfo> searchSongs = LyricsLoader.searchSongs(str, 1);

                    if (searchSongs != null) {
                        Iterator<SongInfo> it = searchSongs.iterator();
                        while (it.hasNext()) {
                            SongInfo next = it.next();
                            if (!TextUtils.isEmpty(str2)) {
                                if (next.q().replaceAll(StringDecoder.decode("BEg="), "").toLowerCase().contains(str.replaceAll(StringDecoder.decode("BEg="), "").toLowerCase()) && next.e().replaceAll(StringDecoder.decode("BEg="), "").toLowerCase().contains(str2.replaceAll(StringDecoder.decode("BEg="), "").toLowerCase())) {
                                    String fetchLyric = LyricsLoader.fetchLyric(next.p());
                                    if (!TextUtils.isEmpty(fetchLyric)) {
                                        LyricsLoader.saveLyricFile(fetchLyric, artist + StringDecoder.decode("ew==") + title);
                                    }
                                    return fetchLyric;
                                }
                            } else if (next.q().replaceAll(StringDecoder.decode("BEg="), "").toLowerCase().contains(str.replaceAll(StringDecoder.decode("BEg="), "").toLowerCase())) {
                                String fetchLyric2 = LyricsLoader.fetchLyric(next.p());
                                if (!TextUtils.isEmpty(fetchLyric2)) {
                                    LyricsLoader.saveLyricFile(fetchLyric2, artist + StringDecoder.decode("ew==") + title);
                                }
                                return fetchLyric2;
                            }
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPreExecute() {
                if (lrcView.get() != null) {
                    ((LrcView) lrcView.get()).setLabel("");
                }
            }

            @Override
            public void onPostExecute(Object obj) {
                String str = (String) obj;
                if (loadingView.get() != null) {
                    ((View) loadingView.get()).setVisibility(8);
                }
                if (!TextUtils.isEmpty(str) && lrcView.get() != null) {
                    try {
                        LrcView view = (LrcView) lrcView.get();
                        view.h(new k.b.a.b(view, str, null));
                    } catch (Throwable th) {
                        th.getMessage();
                    }
                    if (noLyricHintView.get() != null) {
                        ((View) noLyricHintView.get()).setVisibility(8);
                    }
                } else if (lrcView.get() != null) {
                    ((LrcView) lrcView.get()).setLabel("");
                    if (noLyricHintView.get() != null) {
                        ((View) noLyricHintView.get()).setVisibility(0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable th) {
                if (lrcView.get() != null) {
                    ((LrcView) lrcView.get()).setLabel("");
                }
            }

        };
        try{
            BackgroundTask.execute(here);
        }catch (Throwable th){
            th.printStackTrace();
        }
    }

}
