// Stand-in for NewPipe (see NewPipe.java): stream info: j(service, url) fetches it; h() audio streams, l() video streams.
package n.e.a.a.v;

import java.util.List;

import n.e.a.a.ExtractionException;
import n.e.a.a.l_2;

public abstract class f_2 {
    public static f_2 j(l_2 service, String url) throws ExtractionException {
        // Always throws here, unlike NewPipe, which downloads and parses the stream page.
        throw new ExtractionException("No stream info for " + url);
    }

    public abstract List<a_2> h();

    public abstract List<n_2> l();
}
