// Stand-in for NewPipe (see NewPipe.java): media formats.
package n.e.a.a;

public enum h_2 {
    d, f_4
}
