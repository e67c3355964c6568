package app.config.model;

import app.net.value.Channel;
import app.util.text.StringDecoder;
import f.b.a.e_2;
import f.b.a.t.m_2;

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

  public BaseConfig(e_2 json, boolean isOpenAvailable, String preResJson) {

    ConfigKind configKind;

    try {
      configKind = ConfigKind.valueOf(StringDecoder.decode("TQ==") + m_2.o(json.get(StringDecoder.decode("TRciEQ=="))));
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      configKind = ConfigKind.FALLBACK;
      configKind.setCode(json.r(StringDecoder.decode("TRciEQ==")));
    }
    kind = configKind;

    url = json.u(StringDecoder.decode("UREv")).replace(StringDecoder.decode("eBZzRlZS"), StringDecoder.decode("Ag=="));
    typeLabel = json.u(StringDecoder.decode("SQouEzAdE0E="));

    m_2.o(json.get(StringDecoder.decode("Rgo3BAUQBg==")));

    m_2.q(json.get(StringDecoder.decode("RwwtAgEKF2gGLREQDA==")));

    m_2.q(json.get(StringDecoder.decode("SAIwAikLB00FKhMA")));

    m_2.q(json.get(StringDecoder.decode("RRMzBAscJ1ERIgINCw1pEA==")));

    if (typeLabel != null && !typeLabel.isEmpty()) {
      if (typeLabel.contains(Channel.PRIMARY.code)) {
        if (this instanceof ResolutionConfig) {
          Channel channel = Channel.PRIMARY_VARIANT;
        }
        return;
      }
      if (typeLabel.contains(Channel.SECONDARY.code)) {
        if (this instanceof ResolutionConfig) {
          Channel channel = Channel.SECONDARY_VARIANT;
        }
        return;
      }
      if (typeLabel.contains(Channel.QUATERNARY.code) || typeLabel.contains(Channel.TERTIARY.code)) {
        return;
      }
    }
    Channel channel = Channel.FALLBACK;

  }

}
