package app.playlist.loader;

public class DismissDialogListener implements f.a.a.g_2.f_2 {
    public DismissDialogListener(SearchFragment SearchFragment) {

    }

    @Override
    public void a(f.a.a.g_2 dialog, f.a.a.b action) {
        dialog.dismiss();
    }
}
