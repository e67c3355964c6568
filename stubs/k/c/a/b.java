// Replacement for Fragmentation's settings (built by App: debug flag a, error handler b; the instance in d).
// The replacement raises no errors of its own, so nothing reads them.
package k.c.a;

public class b {
    public static b d;

    public b(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
        public k.c.a.u.a_2 b;
    }
}
