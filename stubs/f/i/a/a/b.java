// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the downloader; field b is its parser, the tree's
// app.net.fetch.Resolver, on an OkHttp request sender.
package f.i.a.a;

import app.media.lib.core.Settings;
import app.media.lib.core.cipher.DefaultSignatureCache;
import app.media.lib.core.net.DefaultRequestSender;
import app.net.fetch.Loadable;
import app.net.fetch.Resolver;
import app.net.parse.ResponseParser;

public class b {
    public final Loadable b;

    public b() {
        DefaultRequestSender sender = new DefaultRequestSender();
        b = new Resolver(new Settings(), sender, new ResponseParser(sender), new DefaultSignatureCache(sender));
    }
}
