// Replacement for AndroidVideoCache's disk usage limit (nothing is cached here).
package f.g.a.p;

public class g_2 {
    public g_2(long maxSize) {
    }
}
