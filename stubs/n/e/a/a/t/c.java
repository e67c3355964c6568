// Stand-in for NewPipe (see NewPipe.java): search info: i(service, query) fetches it.
package n.e.a.a.t;

import n.e.a.a.ExtractionException;
import n.e.a.a.g_2;
import n.e.a.a.l_2;
import n.e.a.a.q.e_2;

public class c {
    public static g_2 i(l_2 service, e_2 query) throws ExtractionException {
        // Always throws here; NewPipe downloads and parses the results.
        throw new ExtractionException("No search info");
    }
}
