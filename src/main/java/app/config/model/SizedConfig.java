package app.config.model;

import app.media.lib.core.model.result.format.ResponseRank;
import app.StringDecoder;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

public class SizedConfig extends BaseConfig {

  public final ResponseRank format;

  public SizedConfig(JSONObject json,
      boolean isOpenAvailable, String preResJson) {
    super(json, isOpenAvailable, preResJson);
    TypeUtils.castToInt(json.get(StringDecoder.decode("QhMw"))).intValue();

    json.getString(StringDecoder.decode("VRYiGg0QGmgCIRMI"));

    ResponseRank fv = null;

    if (json.containsKey(StringDecoder.decode("Vwo5Ew=="))) {
      String sizeString = json.getString(StringDecoder.decode("Vwo5Ew=="));
      String[] split = sizeString.split(StringDecoder.decode("XA=="));
      Integer.parseInt(split[0]);
      Integer.parseInt(split[1]);
    } else {

      TypeUtils.castToInt(json.get(StringDecoder.decode("UwonAgw=")));

      TypeUtils.castToInt(json.get(StringDecoder.decode("TAYqEQwQ")));
    }

    if (json.containsKey(StringDecoder.decode("VRYiGg0QGg=="))) {
      try {
        fv = ResponseRank.valueOf(json.getString(StringDecoder.decode("VRYiGg0QGg==")));
      } catch (IllegalArgumentException ignored) {
      }
    }

    format = fv;
  }
}
