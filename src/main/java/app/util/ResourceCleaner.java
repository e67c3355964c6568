package app.util;

import modules.floating.window.FloatWindow;

// Clears what another screen left playing before the video player opens: the floating video window.
public class ResourceCleaner {

    /**
     * Only the floating video window is dismissed here.
     */
    public static void clean() {
        FloatWindow.dismiss();
    }
}
