// Replacement for StarrySky's notification config: the activity class a tap on the player notification opens.
package f.p.b.l;

public class b {
    public final String a;

    public b(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public String a;
    }
}
