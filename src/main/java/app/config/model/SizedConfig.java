package app.config.model;

import app.media.lib.core.model.result.format.ResponseRank;
import app.util.text.StringDecoder;
import f.b.a.e_2;
import f.b.a.t.m_2;

public class SizedConfig extends BaseConfig {

  public final ResponseRank format;

  public SizedConfig(e_2 json,
      boolean isOpenAvailable, String preResJson) {
    super(json, isOpenAvailable, preResJson);
    m_2.o(json.get(StringDecoder.decode("QhMw"))).intValue();

    json.u(StringDecoder.decode("VRYiGg0QGmgCIRMI"));

    ResponseRank fv = null;

    if (json.containsKey(StringDecoder.decode("Vwo5Ew=="))) {
      String sizeString = json.u(StringDecoder.decode("Vwo5Ew=="));
      String[] split = sizeString.split(StringDecoder.decode("XA=="));
      Integer.parseInt(split[0]);
      Integer.parseInt(split[1]);
    } else {

      m_2.o(json.get(StringDecoder.decode("UwonAgw=")));

      m_2.o(json.get(StringDecoder.decode("TAYqEQwQ")));
    }

    if (json.containsKey(StringDecoder.decode("VRYiGg0QGg=="))) {
      try {
        fv = ResponseRank.valueOf(json.u(StringDecoder.decode("VRYiGg0QGg==")));
      } catch (IllegalArgumentException ignored) {
      }
    }

    format = fv;
  }
}
