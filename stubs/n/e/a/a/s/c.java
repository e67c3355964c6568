// Stand-in for NewPipe (see NewPipe.java): a playlist info item: g() its stream count.
package n.e.a.a.s;

public interface c extends n.e.a.a.c {
    long g();
}
