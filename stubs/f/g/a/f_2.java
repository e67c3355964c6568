// Replacement for AndroidVideoCache's HttpProxyCacheServer: no local proxy; getProxyUrl hands back the source URL,
// which MediaPlayer streams itself.
package f.g.a;

public class f_2 {
    public f_2(c config, Object unused) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
