package app.config.model;

import app.media.lib.core.model.result.format.ResponseOrder;
import app.util.text.StringDecoder;
import f.b.a.e_2;
import f.b.a.t.m_2;

public class ExtendedConfig extends SizedConfig {

  public ExtendedConfig(e_2 json, boolean isOpenAvailable, String preResJson) {
    super(json, isOpenAvailable, preResJson);
    m_2.o(json.get(StringDecoder.decode("RRYnHws3AkkTLxM2BRdB")));
    m_2.o(json.get(StringDecoder.decode("RRUmBAUDBmYKNwQFEAY=")));

    if (json.containsKey(StringDecoder.decode("RRYnHws1FkUPKgId"))) {
      String[] split = json.u(StringDecoder.decode("RRYnHws1FkUPKgId")).split(
          StringDecoder.decode("ew=="));

      String rawVariant = split[split.length - 1].toLowerCase();
      try {
        ResponseOrder.valueOf(rawVariant);
      } catch (IllegalArgumentException ignored) {}
    }
  }
}
