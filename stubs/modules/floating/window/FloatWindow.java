// Replacement for the floating-window library's FloatWindow: one view, sized by its layout params, floating over other
// apps through the window manager (needs the overlay permission).
package modules.floating.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import modules.floating.window.core.handler.LayoutHolder;
import modules.floating.window.core.handler.ThumbnailCallback;

public class FloatWindow {
    public static void show(Context context, View view) {
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager(context).addView(view, params);
        ThumbnailCallback.instance.holders.put(null, new LayoutHolder(view, params));
    }

    public static View getView() {
        return ThumbnailCallback.instance.getHolder(null).view;
    }

    public static void dismiss() {
        LayoutHolder holder = ThumbnailCallback.instance.holders.remove(null);
        if (holder != null) windowManager(holder.view.getContext()).removeView(holder.view);
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
