// Replacement for the floating-window library's settings App writes (nothing in this replacement reads them).
package f.o.a;

public class AppFlags {
    public static boolean enabled;
    public static boolean verbose;
}
