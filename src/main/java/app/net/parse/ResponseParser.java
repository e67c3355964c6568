package app.net.parse;

import app.media.lib.core.ExtractionError;
import app.net.model.RequestKey;
import app.net.result.FutureResult;
import app.media.lib.core.net.DefaultRequestSender;
import app.media.lib.core.net.RequestSender;
import app.support.GlideImageLoader;
import app.StringDecoder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResponseParser implements Extractor {
    public final RequestSender source;

    public static final String DEFAULT_VALUE = StringDecoder.decode("Fk1xRlZUUxNRc1hUVE0UUQ==");
    public static final List<Pattern> FALLBACK_PATTERNS = Arrays.asList(new Pattern[]{Pattern.compile(StringDecoder.decode("UwotEgsTP39BOgItCgpQCiIaIAUXRUEfK0RZQww/OFhOWz9ZSng=")), Pattern.compile(StringDecoder.decode("XRcKGA0QCkUPBxcQBUMZQ2sqH0pJGz8+X18="))});
    public static final List<Pattern> PRIMARY_PATTERNS = Arrays.asList(new Pattern[]{Pattern.compile(StringDecoder.decode("Hxo3BggFGkERH1gHCw1CCiRWWURLeBhtXFs4Hg0/eA8QFA9FGiYE")), Pattern.compile(StringDecoder.decode("Hxo3BggFGkERH1gHCw1CCiRWWURLeBhtXFs4Hg0/eA==")), Pattern.compile(StringDecoder.decode("XRcKGA0QCkUPExoFHQZWMSYFFAsNVwYfBU5ZP1dJayofSkgbPz5fOBdJeFg="))});
    public static final Pattern PRIMARY_PATTERN = Pattern.compile(StringDecoder.decode("BgIwBQEQEAZZbV1bRglXQXkqF05BDDgdVDlPSgY="));
    public static final Pattern SECONDARY_PATTERN = Pattern.compile(StringDecoder.decode("BgkwIxYIQR4/MFxGTDh6QR5dTUY="));

    static {
        // compiled, but the patterns are not kept
        Pattern.compile(StringDecoder.decode("SAItETsHDEAGflRMShgWT3ALTUY="));
        Pattern.compile(StringDecoder.decode("f1NuTzlPOBROelpEQz4O"));
    }

    public ResponseParser(RequestSender requestSender) {
        this.source = requestSender;
    }

    public String buildUrl(JSONObject jSONObject, String str) throws ExtractionError {
        String str2;
        if (jSONObject.containsKey(StringDecoder.decode("RRAwExAX"))) {
            str2 = jSONObject.getJSONObject(StringDecoder.decode("RRAwExAX")).getString(StringDecoder.decode("ThA="));
        } else {
            String decode;
            String value = (String) ((FutureResult) ((DefaultRequestSender) this.source).send(new RequestKey(GlideImageLoader.appendDecoded("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sEwkGBkBM", new StringBuilder(), str)))).getValue();
            Matcher matcher = PRIMARY_PATTERN.matcher(value);
            if (matcher.find()) {
                decode = matcher.group(1);
                str2 = decode.replace(StringDecoder.decode("eA=="), "");
            } else {
                Matcher matcher2 = SECONDARY_PATTERN.matcher(value);
                if (matcher2.find()) {
                    decode = matcher2.group(1);
                    str2 = decode.replace(StringDecoder.decode("eA=="), "");
                } else {
                    str2 = null;
                }
            }
        }
        if (str2 == null) {
            throw new ExtractionError.NoMatchException(StringDecoder.decode("Zww2GgBEDUsXYxMcEBFFADdWDhdDUREvTEQFEFcGNwVECgxQQyUZEQoH"));
        }
        return GlideImageLoader.appendDecoded("TBc3BhdeTAsaLAMQEQFBTSAZCQ==", new StringBuilder(), str2);
    }

    public String extractTitle(JSONObject jSONObject) {
        JSONArray attrs = jSONObject.getJSONArray(StringDecoder.decode("VwYxAA0HBnARIhUPDQ1DMyIEBQkQ"));
        if (attrs == null) {
            return DEFAULT_VALUE;
        }
        for (int i = 0; i < attrs.size(); i++) {
            JSONArray items = attrs.getJSONObject(i).getJSONArray(StringDecoder.decode("VAIxFwkX"));
            for (int i2 = 0; i2 < items.size(); i2++) {
                if (items.getJSONObject(i2).getString(StringDecoder.decode("TwY6")).equals(StringDecoder.decode("RxUmBA=="))) {
                    return items.getJSONObject(i2).getString(StringDecoder.decode("UgIvAwE="));
                }
            }
        }
        return DEFAULT_VALUE;
    }

    public JSONObject parseResponse(String str) throws ExtractionError {
        String str2 = null;
        for (Pattern pattern : PRIMARY_PATTERNS) {
            Matcher matcher2 = pattern.matcher(str);
            if (matcher2.find()) {
                str2 = matcher2.group(1);
                break;
            }
        }
        if (str2 != null) {
            try {
                JSONObject parsed = JSON.parseObject(str2);
                if (parsed.containsKey(StringDecoder.decode("RREkBQ=="))) {
                    return parsed;
                }
                JSONObject wrapper = new JSONObject();
                String key = StringDecoder.decode("RREkBQ==");
                JSONObject inner = new JSONObject();
                inner.put(StringDecoder.decode("VA8iDwEWPFYGMAYLChBB"), (Object) parsed);
                wrapper.put(key, (Object) inner);
                return wrapper;
            } catch (Exception e) {
                throw new ExtractionError.NoMatchException(StringDecoder.decode("dA8iDwEWQ0cMLRANA0NHDC0CBQ0NV0MqGBIFD00HYxwXCw0="));
            }
        } else {
            throw new ExtractionError.NoMatchException(StringDecoder.decode("Zww2GgBEDUsXYxANCgcEEy8XHQERBAAsGAINBAQMLVYTAQEEEyIRAQ=="));
        }
    }
}
