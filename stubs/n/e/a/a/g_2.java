// Stand-in for NewPipe (see NewPipe.java): a list info: f() the items, e() the next page.
package n.e.a.a;

import java.util.List;

public interface g_2 {
    List f();

    j_2 e();
}
