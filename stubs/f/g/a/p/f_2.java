// Replacement for AndroidVideoCache's file name generator (nothing is cached here).
package f.g.a.p;

public class f_2 {
}
