// Stand-in for NewPipe (see NewPipe.java): a streaming service: link and search query factories, playlist (c) and search (e) extractors.
package n.e.a.a;

import java.util.List;

import n.e.a.a.q.e_2;

public interface l_2 {
    a d();

    a f();

    f_2 c(e_2 handler);

    f_2 e(e_2 handler);

    interface a {
        e_2 c(String url);

        e_2 n(String query, List<String> contentFilters, String sortFilter);
    }
}
