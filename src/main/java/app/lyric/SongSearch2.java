package app.lyric;

import app.StringDecoder;
import http.HttpResponse;
import http.HttpTask;
import app.media.MusicHelper;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SongSearch2 {

    public static String searchApi = StringDecoder.decode("TBc3BhdeTAsCMx9JElEKECwDCgAASAw2EkoHDElMMBMFFgBMTDcEBQcIV1wlHwgQBlZeMAIWAQJJAiEaAUIMVgcmBFkMDFANJgUXQg9NDioCWVVTFEUsEAIXBlBecw==");
    public static String searchRoute = StringDecoder.decode("TBc3BhdeTAsCMx9JElEKECwDCgAASAw2EkoHDElMNwQFBwhX");
    public static String searchSource = StringDecoder.decode("RVAmRlFdVhJQJ0ECAFAXVHEUUF0BF1QlRlQFUxQBIBA=");
    public static String searchHeader = StringDecoder.decode("TBc3BhdeTAsCMx9JElEKECwDCgAASAw2EkoHDElMIB4FFhdXXCgfCgBeUAwzUAgNDk0XfkJU");
    public final static String TAG = SongSearch2.class.getSimpleName();

    public static ArrayList<SongInfo> searchSongs(String searchKey) {
        try {
            HttpTask.GetRequest<JSONObject> request = new HttpTask.GetRequest<>(searchApi);
            request.tag = SongSearch2.class.getName();
            request.client = MusicHelper.getHttpClient();

            request.addParam(StringDecoder.decode("Rw8qEwoQPE0H"), searchSource);
            request.addParam(StringDecoder.decode("VQ=="), searchKey);

            HttpTask<JSONObject> task = new HttpTask<>(request);
            HttpResponse<JSONObject> response  = task.fetchJson();

            if (response.isSuccess()) {
                ArrayList<SongInfo> tmpArray = new ArrayList<>();
                JSONArray list = response.body.getJSONArray(StringDecoder.decode("RwwvGgEHF00MLQ=="));
                for (int i = 0; i < list.length(); i++){
                    JSONObject item = list.getJSONObject(i);
                    SongInfo songInfo = new SongInfo();
                    songInfo.H(String.valueOf(item.getLong(StringDecoder.decode("TQc="))));
                    songInfo.I(item.getString(StringDecoder.decode("UAo3GgE=")));
                    songInfo.M(StringDecoder.decode("VxAnBQALFkoHICkJDQA="));
                    if(item.has(StringDecoder.decode("RRE3AQsWCHsWMRo=")) && item.opt(StringDecoder.decode("RRE3AQsWCHsWMRo=")) != null)
                    {
                        songInfo.G(item.getString(StringDecoder.decode("RRE3AQsWCHsWMRo=")));
                    }
                    if(item.has(StringDecoder.decode("URAmBA==")) && item.optJSONObject(StringDecoder.decode("URAmBA==")) != null)
                    {
                        songInfo.A(item.getJSONObject(StringDecoder.decode("URAmBA==")).getString(StringDecoder.decode("URAmBAoFDkE=")));
                    }
                    songInfo.D(StringDecoder.decode("TBc3Bl5LTFUWKhUPBRNUGSoaCAVNRwwuWQUUCgsQIFgUDBMbAC8fAQoXewonSw==") + searchSource
                            + StringDecoder.decode("AgonSw==") + songInfo.p());
                    tmpArray.add(songInfo);
                }

                return tmpArray;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
}
