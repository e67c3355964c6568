package ads.vungle;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.media.OkHttpProvider;
import n.e.a.a.ExtractionException;
import n.e.a.a.NewPipe;
import n.e.a.a.l_2;

// NewPipe glue: its services, the downloader and locale it is set up with, and HTML parsing.
public class MarketUtils {
    public static OkHttpProvider httpProvider;
    public static n.e.a.a.r.c localization;
    public static n.e.a.a.r.a_2 contentCountry;

    public static l_2 getService(int serviceId) throws ExtractionException {
        return NewPipe.getService(serviceId);
    }

    public static Document parseHtml(String html) {
        // Jsoup builds a document even from malformed markup instead of throwing.
        return Jsoup.parse(html);
    }
}
