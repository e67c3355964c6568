// Replacement for LrcView: parses LRC text ("[mm:ss.xx]line") and shows the line for the time given; the label shows
// while there are no lines. Only the main lyric is shown.
package me.wcy.lrcview;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends TextView {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+(\\.\\d+)?)\\]");
    private final TreeMap<Long, String> lines = new TreeMap<>();
    private String label = "";
    public e_2 s;

    // the listener the app sets (it handles nothing)
    public interface e_2 {
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadLrc(String mainLrc, String secondLrc) {
        lines.clear();
        for (String row : mainLrc.split("\n")) {
            String text = TIME.matcher(row).replaceAll("").trim();
            Matcher m = TIME.matcher(row);
            while (m.find()) {
                lines.put(Long.parseLong(m.group(1)) * 60000 + Math.round(Double.parseDouble(m.group(2)) * 1000), text);
            }
        }
        updateTime(0);
    }

    public void updateTime(long time) {
        Map.Entry<Long, String> line = lines.floorEntry(time);
        if (line == null) line = lines.firstEntry();
        setText(line == null ? label : line.getValue());
    }

    public void setLabel(String text) {
        label = text;
        if (lines.isEmpty()) setText(text);
    }

    public void h(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else post(r);
    }
}
