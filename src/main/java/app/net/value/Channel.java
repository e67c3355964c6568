package app.net.value;

import app.StringDecoder;

public class Channel {
    public static final Channel TYPE_A = new Channel(StringDecoder.decode("SRN3"));
    public static final Channel TYPE_B = new Channel(StringDecoder.decode("UwYhGw=="));
    public static final Channel TYPE_C = new Channel(StringDecoder.decode("FwQz"));
    public static final Channel TYPE_D = new Channel(StringDecoder.decode("Qg81"));
    public static final Channel TYPE_E = new Channel(StringDecoder.decode("SVci"));
    public static final Channel TYPE_F = new Channel(StringDecoder.decode("UwYhFw=="));
    public static final Channel TYPE_G;
    public final String code;

    static {
        // decoded, but the values are not kept
        StringDecoder.decode("ThAsGFc=");
        StringDecoder.decode("VxE3");
        StringDecoder.decode("VxE1Rw==");
        StringDecoder.decode("VxE1RA==");
        StringDecoder.decode("VxE1RQ==");
        StringDecoder.decode("UBcuGg==");
        StringDecoder.decode("Uhc3");
        TYPE_G = new Channel(StringDecoder.decode("UQ0oGAsTDQ=="));
    }

    public Channel(String str) {
        this.code = str;
    }
}
