package app.lyric;

import android.text.TextUtils;

import app.StringDecoder;
import app.media.MusicHelper;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import http.HttpResponse;
import http.HttpTask;
import http.request.PostRequest;

import java.util.Random;

import org.json.JSONObject;

public class ApiClient {

    public static final String primaryUrl = StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwXFA1MRQkiDjcBAlYAK1kNCgdBGw==");

    public static final String paramPrefix = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sAQUQAExcNUs=");

    public static final String secondaryUrl = StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwXFA1MRQkiDicLDVIGMQJLBwxKFSYEEA==");

    static {
        StringDecoder.decode("GxV+");
    }

    public static final String tag = ApiClient.class.getSimpleName();

    public static final String[] userAgents = new String[]{
            StringDecoder.decode("aQw5HwgIAgtWbUZETDRNDScZExdDajdjQEpVSgQiMwYIATRBAQgfEEtWF1RtRVJES28rFzsoSENICigTRCMGRwgsX0QnC1YMLhNLUFIKU21EVlZbClNjJQUCAlYKbENXU00XVQ=="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETC5FACoYEAsQTFhjPwoQBkhDDhcHRCx3QxtWVVQ8FVMcR01EIlQTLxMzAQFvCjdZUVdUClB1VkwvK3AuD1pECApPBmMxAQcIS0pjNQwWDEkGbEJVSlMKUXFEU0pSBDAiEAUWCgtWcEFKV1U="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETDRNDScZExdDajdjQEpVWAQ0DCFSUEoEIjMGCAE0QQEIHxBLVhdUbUVSREtvKxc7KEhDSAooE0QjBkcILF9EJwtWDC4TS1BSClNtRFZWVApTYyUFAgJWCmxDV1NNF1U="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETDRNDScZExdDajdjQEpXWAQ0DCFSUEoEIjMGCAE0QQEIHxBLVhdUbUVSREtvKxc7KEhDSAooE0QjBkcILF9EJwtWDC4TS1BSClNtRFZWVQpTYyUFAgJWCmxDV1NNF1U="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETDRNDScZExdDajdjQEpQWAQ0DCFSUEoEIjMGCAE0QQEIHxBLVhdUbUVSREtvKxc7KEhDSAooE0QjBkcILF9EJwtWDC4TS1BSClNtRFZWVgpTYyUFAgJWCmxDV1NNF1U="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETDRNDScZExdDajdjQEpXWAQ0DCFSUEoEIjMGCAE0QQEIHxBLVhdUbUVSREtvKxc7KEhDSAooE0QjBkcILF9EJwtWDC4TS1BSClNtRFZWVgpTYyUFAgJWCmxDV1NNF1U="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETC5FACoYEAsQTFhjPwoQBkhDDhcHRCx3QxtWVVQ8FVMcR01EIlQTLxMzAQFvCjdZUVdUClB1VkwvK3AuD1pECApPBmMxAQcIS0pjNQwWDEkGbEVTSlMKUXNAVkpSFldjJQUCAlYKbENXU00XVQ=="),
            StringDecoder.decode("aQw5HwgIAgtWbUZETDRNDScZExdDajdjQEpXWAQ0KhhSUFgEG3VCTUQiVBMvEzMBAW8KN1lRV1QKUHVWTC8rcC4PWkQICk8GYzEBBwhLSmM1DBYMSQZsRVNKUwpRc0JdSlMEMCIQBRYKC1ZwQUpXVQ==")
    };

    public static final Random random = new Random();

    public static String randomUserAgent() {
        try {
            return userAgents[random.nextInt(userAgents.length - 1)];
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return userAgents[0];
    }

    public static String getSongUrl(String shareId) {
        try {
            String ua = randomUserAgent();
            PostRequest request = new PostRequest(primaryUrl);
            request.params.put(StringDecoder.decode("VQ=="), paramPrefix + shareId);
            request.client = MusicHelper.getHttpClient();
            request.params.put(StringDecoder.decode("Uhc="), StringDecoder.decode("TAwuEw=="));
            request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ua);
            request.addHeader(StringDecoder.decode("XE4xExURBlcXJhJJEwpQCw=="), StringDecoder.decode("fC4PPhAQE3YGMgMBFxc="));
            request.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwTCl0="));
            request.addHeader(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDg=="));
            HttpResponse response = new HttpTask<>(request).execute();
            if (response.isSuccess()) {
                String body = (String) response.body;
                JSONObject j = new JSONObject(body);
                JSONObject data = j.getJSONObject(StringDecoder.decode("SAotHRc="));
                JSONObject value = data.getJSONObject(StringDecoder.decode("SRN3"));
                String s;
                JSONObject farr;
                if (value.has(StringDecoder.decode("FVB2"))) {
                    s = StringDecoder.decode("FVB2");
                    farr = value.getJSONObject(s);
                } else if (value.has(StringDecoder.decode("FVVz"))) {
                    s = StringDecoder.decode("FVVz");
                    farr = value.getJSONObject(s);
                } else {
                    farr = null;
                }
                String t = StringDecoder.decode("QwY3IA0ABks2MRpEDhBLDQwUDgEAUFJj");
                t += farr;
                if (farr != null) {
                    String tk = farr.getString(StringDecoder.decode("Tw=="));
                    PostRequest r = new PostRequest(secondaryUrl);
                    r.client = MusicHelper.getHttpClient();
                    r.params.put(StringDecoder.decode("Tw=="), tk);
                    r.params.put(StringDecoder.decode("Ugon"), shareId);
                    r.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ua);
                    r.addHeader(StringDecoder.decode("XE4xExURBlcXJhJJEwpQCw=="), StringDecoder.decode("fC4PPhAQE3YGMgMBFxc="));
                    r.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwTCl0="));
                    r.addHeader(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDg=="));
                    response = new HttpTask<>(r).execute();
                    if (response.isSuccess()) {
                        body = (String) response.body;
                        j = new JSONObject(body);
                        String tm = StringDecoder.decode("QwY3IA0ABks2MRpEDhBLDQwUDgEAUFFj");
                        tm += j;
                        return j.getString(StringDecoder.decode("QA8qGA8="));
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static String getPlayUrl(String shareId) {
        try {
            String ua = randomUserAgent();
            PostRequest request = new PostRequest(primaryUrl);
            request.client = MusicHelper.getHttpClient();
            request.params.put(StringDecoder.decode("VQ=="), paramPrefix + shareId);
            request.params.put(StringDecoder.decode("Uhc="), StringDecoder.decode("TAwuEw=="));
            request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ua);
            request.addHeader(StringDecoder.decode("XE4xExURBlcXJhJJEwpQCw=="), StringDecoder.decode("fC4PPhAQE3YGMgMBFxc="));
            request.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwTCl0="));
            request.addHeader(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDg=="));
            HttpResponse response = new HttpTask<>(request).execute();
            if (response.isSuccess()) {
                String body = (String) response.body;
                JSONObject j = new JSONObject(body);
                String tk = j.getString(StringDecoder.decode("Ugon"));
                JSONObject value = j.getJSONObject(StringDecoder.decode("SAotHRc="));
                JSONObject source = value.getJSONObject(StringDecoder.decode("SRNw"));
                // the first entry of the source object carries the file id
                String key = source.names().getString(0);
                JSONObject item = source.getJSONObject(key);
                String file = item.getString(StringDecoder.decode("Tw=="));
                String file2 = "";
                try {
                    JSONObject item2 = value.optJSONObject(StringDecoder.decode("SRN3"));
                    if (item2 != null) {
                        item2 = item2.optJSONObject(StringDecoder.decode("RRY3GQ=="));
                        if (item2 != null) {
                            file2 = item2.getString(StringDecoder.decode("Tw=="));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                PostRequest r = new PostRequest(secondaryUrl);
                r.client = MusicHelper.getHttpClient();
                r.params.put(StringDecoder.decode("Tw=="), file);
                r.params.put(StringDecoder.decode("Ugon"), tk);
                r.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ua);
                r.addHeader(StringDecoder.decode("XE4xExURBlcXJhJJEwpQCw=="), StringDecoder.decode("fC4PPhAQE3YGMgMBFxc="));
                r.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwTCl0="));
                r.addHeader(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDg=="));
                response = new HttpTask<>(r).execute();
                if (response.isSuccess()) {
                    body = (String) response.body;
                    j = new JSONObject(body);
                    if (j.has(StringDecoder.decode("QA8qGA8="))) {
                        return j.getString(StringDecoder.decode("QA8qGA8="));
                    } else if (!TextUtils.isEmpty(file2)) {
                        // retry with the alternative file id
                        r = new PostRequest(secondaryUrl);
                        r.client = MusicHelper.getHttpClient();
                        r.params.put(StringDecoder.decode("Tw=="), file2);
                        r.params.put(StringDecoder.decode("Ugon"), tk);
                        r.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ua);
                        r.addHeader(StringDecoder.decode("XE4xExURBlcXJhJJEwpQCw=="), StringDecoder.decode("fC4PPhAQE3YGMgMBFxc="));
                        r.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDmwTCl0="));
                        r.addHeader(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsaN0cXSgBLDg=="));
                        response = new HttpTask<>(r).execute();
                        if (response.isSuccess()) {
                            body = (String) response.body;
                            j = new JSONObject(body);
                            if (j.has(StringDecoder.decode("QA8qGA8="))) {
                                MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEj0QUlc1KhIBCy9NDioC"));
                                return j.getString(StringDecoder.decode("QA8qGA8="));
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
