// Replacement for AndroidVideoCache's header injector (adds no headers).
package f.g.a.q;

public class a_2 {
}
