package app.config.model;

import app.net.value.Channel;
import app.StringDecoder;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

public abstract class BaseConfig {

  public final ConfigKind kind;
  public final String url;
  public final String typeLabel;

  // decoded once when the class loads; the results are not kept
  static {
    StringDecoder.decode("RRYnHws=");
    StringDecoder.decode("UgonEws=");
    StringDecoder.decode("RRYnHwtLFU0HJhk=");
  }

  public BaseConfig(JSONObject json, boolean isOpenAvailable, String preResJson) {

    ConfigKind configKind;

    try {
      configKind = ConfigKind.valueOf(StringDecoder.decode("TQ==") + TypeUtils.castToInt(json.get(StringDecoder.decode("TRciEQ=="))));
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      configKind = ConfigKind.FALLBACK;
      configKind.setCode(json.getIntValue(StringDecoder.decode("TRciEQ==")));
    }
    kind = configKind;

    url = json.getString(StringDecoder.decode("UREv")).replace(StringDecoder.decode("eBZzRlZS"), StringDecoder.decode("Ag=="));
    typeLabel = json.getString(StringDecoder.decode("SQouEzAdE0E="));

    TypeUtils.castToInt(json.get(StringDecoder.decode("Rgo3BAUQBg==")));

    TypeUtils.castToLong(json.get(StringDecoder.decode("RwwtAgEKF2gGLREQDA==")));

    TypeUtils.castToLong(json.get(StringDecoder.decode("SAIwAikLB00FKhMA")));

    TypeUtils.castToLong(json.get(StringDecoder.decode("RRMzBAscJ1ERIgINCw1pEA==")));

    if (typeLabel != null && !typeLabel.isEmpty()) {
      if (typeLabel.contains(Channel.TYPE_A.code)) {
        if (this instanceof ResolutionConfig) {
          Channel channel = Channel.TYPE_E;
        }
        return;
      }
      if (typeLabel.contains(Channel.TYPE_B.code)) {
        if (this instanceof ResolutionConfig) {
          Channel channel = Channel.TYPE_F;
        }
        return;
      }
      if (typeLabel.contains(Channel.TYPE_D.code) || typeLabel.contains(Channel.TYPE_C.code)) {
        return;
      }
    }
    Channel channel = Channel.TYPE_G;

  }

}
