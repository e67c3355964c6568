// Replacement for the floating-window library's permission callback: a(true) once the overlay permission is granted.
package f.o.a.d;

public interface h_2 {
    void a(boolean granted);
}
