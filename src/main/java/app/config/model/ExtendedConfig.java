package app.config.model;

import app.media.lib.core.model.result.format.ResponseOrder;
import app.StringDecoder;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

public class ExtendedConfig extends SizedConfig {

  public ExtendedConfig(JSONObject json, boolean isOpenAvailable, String preResJson) {
    super(json, isOpenAvailable, preResJson);
    TypeUtils.castToInt(json.get(StringDecoder.decode("RRYnHws3AkkTLxM2BRdB")));
    TypeUtils.castToInt(json.get(StringDecoder.decode("RRUmBAUDBmYKNwQFEAY=")));

    if (json.containsKey(StringDecoder.decode("RRYnHws1FkUPKgId"))) {
      String[] split = json.getString(StringDecoder.decode("RRYnHws1FkUPKgId")).split(
          StringDecoder.decode("ew=="));

      String rawVariant = split[split.length - 1].toLowerCase();
      try {
        ResponseOrder.valueOf(rawVariant);
      } catch (IllegalArgumentException ignored) {}
    }
  }
}
