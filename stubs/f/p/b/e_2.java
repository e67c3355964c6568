// Replacement for StarrySky's entry: d() is StarrySky.with(), the player. App fills the config (c), the application (d)
// and its service connection (e), then binds through a.b(); the player runs in the app, no service.
package f.p.b;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;

public class e_2 {
    public static final e_2 a = new e_2();
    public static boolean b;
    public static f_2 c;
    public static Application d;
    public static ServiceConnection e;
    private static final Player player = new Player();

    public static Player d() {
        return player;
    }

    public void b() {
        b = true;
        e.onServiceConnected(new ComponentName(d, Player.class), new Binder());
    }
}
