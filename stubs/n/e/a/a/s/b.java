// Stand-in for NewPipe (see NewPipe.java): playlist info: i(service, url) fetches it.
package n.e.a.a.s;

import n.e.a.a.ExtractionException;
import n.e.a.a.g_2;
import n.e.a.a.l_2;

public class b {
    public static g_2 i(l_2 service, String url) throws ExtractionException {
        // Always throws here; NewPipe downloads and parses the playlist.
        throw new ExtractionException("No playlist info for " + url);
    }
}
