// Stand-in for NewPipe (see NewPipe.java): a page of results (also named paging.SongCursor).
package n.e.a.a;

public class j_2 {
}
