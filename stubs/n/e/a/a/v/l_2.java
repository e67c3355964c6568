// Stand-in for NewPipe (see NewPipe.java): stream types.
package n.e.a.a.v;

public enum l_2 {
    a, d, e, f_4
}
