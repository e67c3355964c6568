/*
 * Pages through a remote search service by token. With no stored token it runs an initial search
 * built from the keyword and the static filter list; otherwise it requests the page for the stored
 * token with a rebuilt query. Each item, apart from four excluded types, is copied into a new
 * SongInfo tagged with one fixed decoded value. The token the service returns replaces the stored
 * one, so a null token ends paging. The filter list is reset to one decoded entry in
 * onViewCreated, so fetches use it only after that has run.
 */
package app.playlist.loader;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import ads.vungle.MarketUtils;
import app.StringDecoder;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class RemoteFilteredSongLoader extends SearchListFragment {
    /**
     * Static, so every instance shares one list, and any instance's onViewCreated rewrites it for
     * all.
     */
    public static final ArrayList<String> filterTypes = new ArrayList<>(1);
    /**
     * Null means either not started or no further page, so after the last page a further fetchPage
     * call restarts from the first page.
     */
    public n.e.a.a.j_2 pageToken;


    @Override
    public android.util.Pair<Boolean, ArrayList<SongInfo>> fetchPage() {
        try {
            boolean firstpage;
            StringDecoder.decode("Sw0QEwUWAEwwLBgDCApXF2NIWg==");
            ArrayList arraylist = new ArrayList();
            List<n.e.a.a.c> list;
            n.e.a.a.j_2 nextpagetoken;
            if (this.pageToken == null) {
                // The initial search returns both the first items and the token for the following
                // page.
                n.e.a.a.g_2 searchInfo = n.e.a.a.t.c.i(MarketUtils.getService(0), MarketUtils.getService(0).f().n(keyword, filterTypes, ""));
                nextpagetoken = searchInfo.e();
                list = searchInfo.f();
                pageToken = nextpagetoken;
                firstpage = true;
            }
            else
            {
                n.e.a.a.l_2 service = MarketUtils.getService(0);
                // The query is rebuilt from the current keyword and filterTypes, while the stored
                // token belongs to the query that produced it.
                n.e.a.a.q.e_2 queryHandler = MarketUtils.getService(0).f().n(keyword, filterTypes, "");
                n.e.a.a.j_2 nextPageToken = pageToken;
                n.e.a.a.f_2.a_2 itemsPage = service.e(queryHandler).m(nextPageToken);

                // Casting through Object lets the compiler accept the conversion of the page's
                // item list.
                list=(List<n.e.a.a.c>) (Object)itemsPage.a;
                nextPageToken = itemsPage.b;
                pageToken = itemsPage.b;
                firstpage = false;
            }

            // A null item list still yields a page, with an empty list and the usual flag.
            if(list != null) {

                for(n.e.a.a.c songItem : list) {
                    // An item of another type throws ClassCastException here, and the catch turns
                    // the whole page into null.
                    n.e.a.a.v.g_2 songItem2 = (n.e.a.a.v.g_2) songItem;
                    // skip items of the excluded stream types
                    if(songItem2.g() == n.e.a.a.v.l_2.d || songItem2.g() == n.e.a.a.v.l_2.e || songItem2.g() == n.e.a.a.v.l_2.a || songItem2.g() == n.e.a.a.v.l_2.f_4)
                        continue;
                    SongInfo songinfo = new SongInfo();
                    String tmpstr = StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA==");
                    songinfo.M(tmpstr);
                    songinfo.H(songItem2.e());
                    songinfo.I(songItem2.b());
                    songinfo.A(songItem2.h());
                    songinfo.G(songItem2.d());
                    songinfo.N(songItem.e());
                    arraylist.add(songinfo);
                }
            }
            // The flag is TRUE only for the tokenless initial search.
            if(firstpage) {
                Pair page = new Pair(Boolean.TRUE, arraylist);
                return page;
            } else {
                Pair page = new Pair(Boolean.FALSE, arraylist);
                return page;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Clearing before adding keeps the list at exactly one entry however often the view is
        // recreated.
        filterTypes.clear();
        filterTypes.add(StringDecoder.decode("UgonEwsX"));
    }

    @Override
    public void resetPaging() {
        this.pageToken = null;
    }

    @Override
    public boolean hasNextPage() {
        return this.pageToken != null;
    }
}
