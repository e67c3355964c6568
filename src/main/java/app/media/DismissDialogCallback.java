package app.media;

import f.a.a.b;
import f.a.a.g_2;

public final class DismissDialogCallback implements g_2.f_2 {
    @Override
    public void a(g_2 dialog, b action) {
        dialog.dismiss();
    }
}
