/*
 * Pages through a remote search service by token. The first call, made with no token, runs a
 * search built from the keyword and the static filter list. Later calls fetch the page for the
 * stored token with a rebuilt query. Every returned item is copied into a SongInfo tagged with one
 * decoded value. The returned token replaces the stored one, so a null token makes hasNextPage
 * false. onViewCreated must run first to put the single decoded filter into the shared list.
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

public class RemoteSongLoader extends SearchListFragment {
    /**
     * Shared by every instance of this class, so the last onViewCreated decides the filter for all
     * of them.
     */
    public static final ArrayList<String> filterTypes = new ArrayList<>(1);
    /**
     * Null before the first fetch and again after the last page; in either case the next fetchPage
     * starts a fresh search.
     */
    public n.e.a.a.j_2 pageToken;

    @Override
    public Pair<Boolean, ArrayList<SongInfo>> fetchPage() {
        try
        {
            // Stays false unless the tokenless branch runs, so token-based pages are flagged as
            // follow-ups.
            boolean firstpage = false;
            ArrayList arraylist = new ArrayList();
            List<n.e.a.a.c> list = null;
            n.e.a.a.j_2 nextpagetoken = null;
            if(pageToken == null) {
                firstpage = true;
                // The initial search yields both the first items and the token for the next page.
                n.e.a.a.g_2 searchInfo = n.e.a.a.t.c.i(MarketUtils.getService(0), MarketUtils.getService(0).f().n(keyword, filterTypes, ""));
                nextpagetoken = searchInfo.e();
                list = searchInfo.f();
                pageToken = nextpagetoken;
            } else {
                n.e.a.a.l_2 service = MarketUtils.getService(0);
                // The stored token is applied to a query rebuilt from the current keyword and
                // filter, not to a saved one.
                n.e.a.a.q.e_2 queryHandler = MarketUtils.getService(0).f().n(keyword, filterTypes, "");
                n.e.a.a.j_2 nextPageToken = pageToken;
                n.e.a.a.f_2.a_2 itemsPage = service.e(queryHandler).m(nextPageToken);

                list=(List<n.e.a.a.c>) (Object)itemsPage.a;
                nextpagetoken = itemsPage.b;
                pageToken = itemsPage.b;
            }

            // A null list still returns a pair holding an empty list.
            if(list != null) {
                n.e.a.a.v.g_2 songItem2;
                SongInfo songinfo;
                for(n.e.a.a.c songItem : list) {
                    songinfo = new SongInfo();
                    String tmpstr = StringDecoder.decode("XRAuHwc7DlEQJx8H");
                    songinfo.M(tmpstr);
                    // A list element of any other type throws here, and the catch then returns
                    // null for the whole page.
                    songItem2 = (n.e.a.a.v.g_2)(Object)songItem;
                    songinfo.H(songItem2.e());
                    songinfo.A(songItem2.h());
                    songinfo.I(songItem2.b());
                    songinfo.G(songItem2.d());
                    songinfo.N(songItem.e());
                    arraylist.add(songinfo);
                }

            }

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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Clearing first keeps exactly one filter entry across view recreation.
        this.filterTypes.clear();
        ArrayList<String> arrayList = this.filterTypes;
        String tmpstr = StringDecoder.decode("SRYwHwc7EEsNJAU=");
        arrayList.add(tmpstr);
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
