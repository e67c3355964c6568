// Stand-in for NewPipe (see NewPipe.java): a localization; a is the default one.
package n.e.a.a.r;

public class c {
    public static final c a = new c();
}
