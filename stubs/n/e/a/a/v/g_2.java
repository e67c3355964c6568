// Stand-in for NewPipe (see NewPipe.java): a stream info item: g() stream type, h() uploader name.
package n.e.a.a.v;

public interface g_2 extends n.e.a.a.c {
    l_2 g();

    String h();
}
