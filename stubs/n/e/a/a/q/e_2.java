// Stand-in for NewPipe (see NewPipe.java): a search query handler.
package n.e.a.a.q;

public interface e_2 {
}
