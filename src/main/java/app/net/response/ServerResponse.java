package app.net.response;

import app.StringDecoder;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServerResponse {
    public List<String> items;
    public boolean closed;
    public boolean flagged;
    public int interval;

    public ServerResponse(String str) {
    }

    public ServerResponse(JSONObject jSONObject, String str) {
        jSONObject.getString(StringDecoder.decode("UgonEwstBw=="));
        this.interval = jSONObject.getIntValue(StringDecoder.decode("SAYtERAMMEEALBgAFw=="));
        JSONArray entries = jSONObject.getJSONObject(StringDecoder.decode("UAs2GwYKAk0P")).getJSONArray(StringDecoder.decode("UAs2GwYKAk0PMA=="));
        this.items = new ArrayList<String>(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (entry.containsKey(StringDecoder.decode("UREv"))) {
                this.items.add(entry.getString(StringDecoder.decode("UREv")));
            }
        }
        jSONObject.getString(StringDecoder.decode("UAo3GgE="));
        jSONObject.getString(StringDecoder.decode("RRY3HgsW"));
        this.flagged = jSONObject.getBooleanValue(StringDecoder.decode("TRAPHxIB"));
        if (jSONObject.containsKey(StringDecoder.decode("TwY6AQsWB1c="))) {
            JSONArray values = jSONObject.getJSONArray(StringDecoder.decode("TwY6AQsWB1c="));
            Objects.requireNonNull(values);
            List<String> arrayList = new ArrayList<>(values.size());
            ParserConfig config = ParserConfig.global;
            for (Object value : values) {
                arrayList.add(TypeUtils.cast(value, String.class, config));
            }
        } else {
            new ArrayList<>();
        }
        jSONObject.getString(StringDecoder.decode("VwssBBAgBlcAMR8UEApLDQ=="));
        jSONObject.getIntValue(StringDecoder.decode("RRUmBAUDBnYCNx8KAw=="));
        Long number = TypeUtils.castToLong(jSONObject.get(StringDecoder.decode("UgomAScLFkoX")));
        if (number != null) {
            number.longValue();
        }
        this.closed = jSONObject.getBooleanValue(StringDecoder.decode("TRAPHxIBIEsNNxMKEA=="));
    }
}
