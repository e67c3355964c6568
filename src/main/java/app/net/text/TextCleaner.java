package app.net.text;

import app.StringDecoder;

import java.util.regex.Pattern;

public class TextCleaner {
    public static final Pattern firstPattern = Pattern.compile(StringDecoder.decode("AgUuAlk/PQI+aQ=="));
    public static final Pattern secondPattern = Pattern.compile(StringDecoder.decode("AhcvFwoDXn89ZStO"));

    public TextCleaner(String str, String str2, boolean z, boolean z2) {
        String cleaned = firstPattern.matcher(str).replaceAll("");
        secondPattern.matcher(cleaned).replaceAll("");
    }
}
