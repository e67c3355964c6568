// Replacement for the floating-window library's registry: the floating windows by tag (the app uses one, tag null).
package modules.floating.window.core.handler;

import java.util.HashMap;
import java.util.Map;

public class ThumbnailCallback {
    public static final ThumbnailCallback instance = new ThumbnailCallback();
    public final Map<String, LayoutHolder> holders = new HashMap<>();

    public LayoutHolder getHolder(String tag) {
        return holders.get(tag);
    }
}
