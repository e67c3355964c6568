// Stand-in for NewPipe (see NewPipe.java): a content country; a is the default one.
package n.e.a.a.r;

public class a_2 {
    public static final a_2 a = new a_2();
}
