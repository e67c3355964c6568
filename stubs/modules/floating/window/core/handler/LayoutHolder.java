// Replacement for the floating-window library's window holder: the floating view and its window layout.
package modules.floating.window.core.handler;

import android.view.View;
import android.view.WindowManager;

public class LayoutHolder {
    public final View view;
    public final WindowManager.LayoutParams layoutParams;

    public LayoutHolder(View view, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }
}
