package app.lyric;

import app.StringDecoder;

public class AppConfig {
    static {
        // decoded value is discarded
        StringDecoder.decode("ZwUHPFw0LRZSIkYWKVdiIS0xCSUXEBU3Fy0NGX06OjsQNA8SThMpIh5bVicFGwguJ0wNeg5RPlJwECskNiMIFSoxADAoDEIOdx81PjNzJxMBNFcvZygEThcACVA3cR4xPlF7DCowIFY2XQozHhUpEl4MDSwnKhBRKBcxEA81RTQBJSAFWm0lIRdcVFUWIBkxECAtXix3Iz0GKGE=");
    }

    public static String cachedConfig = "";
    public static final String DEFAULT_CONFIG = StringDecoder.decode("TBc3BhdeTAsFMRMBCRMXAC8ZEQBNRwwuWQ==");
}
