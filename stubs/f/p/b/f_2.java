// Replacement for StarrySky's config: notification on (a) and its config (b), cache flag (d, the player streams
// without a cache), interceptors (g), the image loader for the notification cover (h).
package f.p.b;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final boolean a, d;
    public final f.p.b.l.b b;
    public final List<f.p.b.k.e_2> g;
    public final f.p.b.j.d_2 h;

    public f_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        d = builder.d;
        g = builder.g;
        h = builder.h;
    }

    public static class a_2 {
        public boolean a, d;
        public f.p.b.l.b b;
        public List<f.p.b.k.e_2> g = new ArrayList<>();
        public f.p.b.j.d_2 h;

        public a_2() {
        }

        public a_2(f_2 config) {
            a = config.a;
            b = config.b;
            d = config.d;
            g = new ArrayList<>(config.g);
            h = config.h;
        }
    }
}
