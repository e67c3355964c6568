// Stand-in for NewPipe (see NewPipe.java): a list extractor: m(page) gives the items of a page (a) and the next page (b).
package n.e.a.a;

import java.util.List;

public interface f_2 {
    a_2 m(j_2 page);

    class a_2 {
        public List a;
        public j_2 b;
    }
}
