// Replacement for StarrySky's interceptor exception: why an interceptor stopped a song from playing.
package f.p.b.i;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
