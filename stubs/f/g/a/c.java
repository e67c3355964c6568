// Replacement for AndroidVideoCache's Config (nothing is cached here, so its parts go unused).
package f.g.a;

import java.io.File;

public class c {
    public c(File cacheRoot, f.g.a.p.f_2 fileNameGenerator, f.g.a.p.g_2 diskUsage, f.g.a.r.a_2 sourceInfoStorage, f.g.a.q.a_2 headerInjector) {
    }
}
