package app.home;

import android.util.Pair;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.bean.HomeModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.nodes.Element;

import app.StringDecoder;
import app.lyric.HomeRepository;
import app.model.HomeSection;
import app.media.ImageUrlPool;
import ads.vungle.MarketUtils;
import http.HttpResponse;
import http.HttpTask;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

public class HomeDataLoader extends AsyncLoadTask {
    public final HomeFragment2 owner;

    @Override
    public Object doInBackground() throws InterruptedException {
        List<HomeModel> items = null;
        String result = HomeRepository.fetchWithCache(StringDecoder.decode("TBc3BhdeTAsCMx9KCw9JFjAfB0obXRlsAxdLFRZMLAIMARF7Ey8XHQgKVxcwSQcMAkoNJho7CAJKBH4=")+Locale.getDefault().getLanguage().toLowerCase()+StringDecoder.decode("ew==")+Locale.getDefault().getCountry().toLowerCase()+ StringDecoder.decode("AhI2ExYdXhQ="));
        try {
            JSONObject jb= new JSONObject(result).getJSONObject(StringDecoder.decode("QAI3Fw=="));
            JSONArray top = jb.optJSONArray(StringDecoder.decode("Vw8qEgEXC0sUFTkX"));
            items = new ArrayList<>();
            if (top != null) {
                HomeModel model2 = new HomeModel();
                model2.type = 2;
                model2.list = new ArrayList<HomeModel.HomeDataModel>();
                for (int i = 0; i < top.length(); i++) {
                    JSONObject song = top.getJSONObject(i);
                    HomeModel.HomeDataModel model = new HomeModel.HomeDataModel();
                    model.id = song.getString(StringDecoder.decode("QRs3BAUgAlAC"));
                    model.name = song.getString(StringDecoder.decode("UAo3GgE="));
                    model.thumbnails = song.getString(StringDecoder.decode("TQ4kIxYI"));
                    model2.list.add(model);
                }
                items.add(model2);
            }

            JSONObject top_singer = jb.optJSONObject(StringDecoder.decode("TAw3JQsKBGgKMAI="));
            JSONObject top_hit = jb.optJSONObject(StringDecoder.decode("SgY0JQsKBGgKMAI="));
            JSONObject top_new = jb.optJSONObject(StringDecoder.decode("UwYmHTALE2gKMAI="));
            if (top_singer != null || top_hit != null || top_new != null) {
                HomeModel model2 = new HomeModel();
                model2.list = new ArrayList<HomeModel.HomeDataModel>();
                model2.type = 11;
                if (top_singer != null) {
                    HomeModel.HomeDataModel model = new HomeModel.HomeDataModel();
                    model.name = top_singer.getString(StringDecoder.decode("SgIuEw=="));
                    model.id = top_singer.getString(StringDecoder.decode("TQc="));
                    model.thumbnails = top_singer.getString(StringDecoder.decode("Rww1ExYxEUg="));
                    model2.list.add(model);
                }

                if (top_hit != null) {
                    HomeModel.HomeDataModel model = new HomeModel.HomeDataModel();
                    model.name = top_hit.getString(StringDecoder.decode("SgIuEw=="));
                    model.id = top_hit.getString(StringDecoder.decode("TQc="));
                    model.thumbnails = top_hit.getString(StringDecoder.decode("Rww1ExYxEUg="));
                    model2.list.add(model);
                }

                if (top_new != null) {
                    HomeModel.HomeDataModel model = new HomeModel.HomeDataModel();
                    model.name = top_new.getString(StringDecoder.decode("SgIuEw=="));
                    model.id = top_new.getString(StringDecoder.decode("TQc="));
                    model.thumbnails = top_new.getString(StringDecoder.decode("Rww1ExYxEUg="));
                    model2.list.add(model);
                }
                items.add(model2);
            }


            int size = 20;
            Pair<Integer, ArrayList<HomeSection>> pair = HomeRepository.loadSongListPage(size, 0);
            if (pair != null) {
                ArrayList<HomeSection> temp = pair.second;
                if (temp != null) {
                    HomeModel model = new HomeModel();
                    model.list = new ArrayList<HomeModel.HomeDataModel>();
                    model.type = 12;
                    model.name = App.instance.getString(R.string.top_rank);
                    for (HomeSection section2 : temp) {
                        HomeModel.HomeDataModel item = new HomeModel.HomeDataModel();
                        item.thumbnails = section2.image;
                        item.name = section2.title;
                        item.id = section2.id;
                        item.songInfoList=section2.items;
                        model.list.add(item);
                    }
                    items.add(model);
                }
            }

            int limit = 6;
            Pair<Integer, ArrayList<HomeSection>> pair2 = app.lyric.HomeRepository.loadRecommendPage(limit, 0);
            if (pair2 != null) {
                ArrayList<app.model.HomeSection> temp = pair2.second;
                if (temp != null) {
                    HomeModel model = new HomeModel();
                    model.list = new ArrayList<HomeModel.HomeDataModel>();
                    model.type = 3;
                    model.name = App.instance.getString(R.string.top_artists);
                    int i = 0;
                    for (app.model.HomeSection section2 : temp) {
                        i++;
                        HomeModel.HomeDataModel item = new HomeModel.HomeDataModel();
                        item.thumbnails = section2.image;
                        item.name = section2.title;
                        model.list.add(item);
                        if (i == 6) {
                            break;
                        }
                    }

                    items.add(model);
                }
            }
            size = 20;
            Pair<Integer, ArrayList<HomeSection>> pair3 = app.lyric.HomeRepository.loadRankPage(size, 0);
            if (pair3 != null) {
                ArrayList<HomeSection> temp = pair3.second;
                if (temp != null) {
                    HomeModel model = new HomeModel();
                    model.list = new ArrayList<HomeModel.HomeDataModel>();
                    model.type = 6;
                    model.name = App.instance.getString(R.string.top_playlist);
                    int i = 0;
                    for (HomeSection section2 : temp) {
                        i++;
                        HomeModel.HomeDataModel item = new HomeModel.HomeDataModel();
                        item.thumbnails = section2.image;
                        item.name = section2.title;
                        item.id = section2.id;
                        model.list.add(item);
                        if (i == 6) {
                            break;
                        }
                    }
                    items.add(model);
                }
            }


        } catch (Throwable e) {
            e.getMessage();
            items = null;
        }
        // Fallback content when the remote home data could not be loaded
        if (items == null || items.size() == 0) {
            items = new ArrayList<HomeModel>();

            HomeModel model = new HomeModel();
            model.type = 13;
            model.list = new ArrayList<HomeModel.HomeDataModel>();

            HomeModel.HomeDataModel item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBUsHC0URNwVLDQ5FBCYFSxARQQ0nHwoDPFIKJxMLF01UDSQ=");
            item2.name = StringDecoder.decode("cAwzVlVUUwQuNgUNB0NyCicTCxdDcQ0qAgEAQ3cXIgIBFw==");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34mKFAFYzAKRxQgKUpVejkKVQUJWw03Ejw8ZzovDlM1Gn4A");
            item2.id = StringDecoder.decode("dC93ECM3KhUTBzwKUlprDXIQSVwtZRUbKSc9D1xUEg8+Bw==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = StringDecoder.decode("TBc3BhdeTAsPK0VKAwxLBC8TERcGVgAsGBABDVBNIBkJSzUXFQQODgwBYzk6HhEvVlZSGhIKFxJDCwonJggVZQoNBB0KOkgwCyxJCE5tWyoDPDxaUTA2JgY0DEAWNjgXSQxTGhozPhYtdwUBGiY0JX1eNEFWVE5MV3NDSRROSFpzWxYO");
            item2.name = StringDecoder.decode("cBEmGAANDUNDcUZEMQ1NFyYSRDcXRRcmBQ==");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34mKBYmSjQsJFNXUQknNz0DBSdADRMdAR4uew0HHwAmNh0r");
            item2.id = StringDecoder.decode("dC8xMwozDHZUcERJIBdvBCIyAAozTwY5OzsKJ00HASNdLA==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = StringDecoder.decode("TBc3BhdeTAsPK0VKAwxLBC8TERcGVgAsGBABDVBNIBkJSwJvWjMDI1clcRAXOT0WCnsaNVtQBy5QOitHKiUJfCAcIgoUMRYEEE8mMApULAlGVi9OEzwZIg8+LBJUN04FMw1gUDJPKAUwZiUARTQeMlI1fgFTVlMJC3dGUUkTCQ96RkkWCQ==");
            item2.name = StringDecoder.decode("cAwzVlVUUwQuNgUNB0NyCicTCxdDYw8sFAUI");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34mKFAFYzAKRxQgKUpWKD9cVSkVBRohL1EGfjEvRx4uVk8u");
            item2.id = StringDecoder.decode("dC93ECM3KhUTBzwKUQhtW3I8VQI6cyh2Ez42DxUZCUMPKQ==");
            model.list.add(item2);
            items.add(model);

            model = new HomeModel();
            model.type = 14;
            model.name = App.instance.getString(R.string.top_playlist);
            model.list = new ArrayList<HomeModel.HomeDataModel>();
            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("dhYtGA0KRAQsLVYpCwxKDyoRDBA=");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07CFNREywdIDdXEhcfEB0aF1csAgI+L3w5MD83LFpJOzkZ");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHB0TVjN+GgciFxU3TRc6D1dQDFAFGTo8PhBtMAtPCTwZSw==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("cAwzVicLFkoXMQ9ECwUEUXNHXQ==");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DXIucEIXBhASU3pGMw4MEQ0ZMRYmVRVXdCMNNC5WLRc7");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBgyKVAQECEFUlRaFDQpGVEKOWMRAUBVUFRxChM7Fio3aQ==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("ZwsxHxcQCkUNbiYLFEN0AjECHQ==");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DwkOdz0RBSVmAjE8KjsWaxY5OywsMBUXewUHBSdiGhRG");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBpJCVdvFiIwJgURbi0cAysRGWkrCyVVEFtXACIyIh00FA==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("ZwItAgsUDFQ=");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DmMhKQMNJxFtKAsnOwdWfVATIBUwUFENCy8cSRF+LAg3");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBsjJglRCgAELS8rdTwgQz1XM3ISF0URCit9G24EPisoZQ==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("Zww2GBAWGgMQYzUIBRBXQywQRFZTFVs=");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DmovCw8xKSdvISQ7Ex1XShUUHBciEgkFLltWIg4cV3Ev");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBsqKCtdNg4yLyYEaRQ6QgoSNE4QBQdJAg4JUQUbXFBRfQ==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("Zww2GBAWGgQvLAABRDBLDSQF");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DXUbLyw0AyttKzITAQwyfSQFFAkRJUFXKTExETZuFCwV");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBg1HA9+MyQ+LSwSQQYrJz0jJUYONjABUAljNjYjLhMMRw==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("cQ0gAxBEIUsPLw8TCwxA");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07CFYBAQVTNFFNJiFFVC0sYBoVFA0rO3MaKywQJSp8WhYd");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHB0WBiFXVBNEDSEBF1MKOSAdNUYKDC4zHQt+FwI/PF02Tw==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("Zww2GBAWGgQxJhsNHA==");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DxUJDiFUFAtWGTsPV0lUXRAtB1AxBkkINhUgUgZVJyov");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBpVDi5zUzMeFh4bXVBuQR0XDVVXFhMJDxZHJ3UTFSAKfQ==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("dBEmBQEKF00NJFYnBRFIGmMmAQURRwY=");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DnUyLDFXIzt2AXIFMiYTQQQoBxwWW3E6JxwoEidRDDZC");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBs1NQxjUAQuNgZSVzUBBgEDCFUbMU4xPQdOLzUyEQsWEA==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("dAwzVikBBlAQYzULEQ1QETo=");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DWw8JRImMiBHAQ0XMhMKexcuLAUOOXYSbhMPAAdNFgUv");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBgsOwVAIRU1BwYtRTU0HzsQDn4CKSw2FU5BCCcSDRElfQ==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("Zww2GBAWGgQhMRMFDxZU");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DXJaDjwKUxNCV3dPKQAycyooRAg1D3QHKkYBCRJSGghO");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBgyXS5uDXQGAlBXHS4nJzMtCBYPEho0AAoUBi4HEh0oHA==");
            model.list.add(item2);

            item2 = new HomeModel.HomeDataModel();
            item2.thumbnails = ImageUrlPool.nextUrl();
            item2.name = StringDecoder.decode("FlNyT0QnLmVDAgEFFgcELSwbDQoGQRA=");
            item2.url = StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07DVcQAUYFDhthJToAEy0tXFU1AjY2FEhbES9RJgZ3LCQ3");
            item2.id = StringDecoder.decode("dicAOiUvVlEaHBgXFyEUAikOISIaUhQKOBxSFVAxEQEIXDF9VgETNysEZQ==");
            model.list.add(item2);
            items.add(model);

            Element doc;
            HomeModel top = null;
            try {
                HttpResponse<String> response=new HttpTask<>(new HttpTask.GetRequest<String>(StringDecoder.decode("TBc3BhdeTAsUNAFKBgpIDyEZBRYHCgAsG0sHC0URNwVLBRFQCjACSVVTFA==")).addHeader(StringDecoder.decode("cRAmBEklBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC5FACoYEAsQTFhjPwoQBkhDDhcHRCx3QxtWVVQ8FVccQE1EIlQTLxMzAQFvCjdZUVdUClB1VkwvK3AuD1pECApPBmMxAQcIS0pjNQwWDEkGbEFTSlMKUHtAUUpSFlNjJQUCAlYKbENXU00XVQ==")))
                        .execute();
                if (response.isSuccess()){
                    doc = MarketUtils.parseHtml(response.body);
                    ArrayList<Element> players=doc.select(StringDecoder.decode("QAo1LQcIAlcQfh8QAQ4JByYCBQ0PVzwcAg0QD0E+"));
                    top = new HomeModel();
                    top.list = new ArrayList<HomeModel.HomeDataModel>();
                    top.type = 15;
                    top.name = App.instance.getString(R.string.top_artists);
                    String name;
                    HomeModel.HomeDataModel item;
                    for (int i=0;i<players.size();i++){
                        name=players.get(i).text();
                        item = new HomeModel.HomeDataModel();
                        item.name = name;
                        top.list.add(item);
                    }

                    players=doc.select(StringDecoder.decode("TQ4kLQcIAlcQfhUMBRFQTi8fFxBOTRcmGzs7CkkCJBM5"));
                    for (int i=0;i<players.size();i++){
                        item = top.list.get(i);
                        item.thumbnails = players.get(i).attr(StringDecoder.decode("QAI3F0kXEUcQJgI=")).split(StringDecoder.decode("CA==")) [players.get(i).attr(StringDecoder.decode("QAI3F0kXEUcQJgI=")).split(StringDecoder.decode("CA==")) .length-1].replace(" ","");
                    }
                }

            } catch (Throwable e) {
                e.getMessage();
                top=null;
            }


            if (top != null) {
                if (top.list != null && top.list.size() > 0) {
                    items.add(top);
                }
            }

        }
        return items;
    }

    @Override
    public void onPostExecute(Object data_) {
        ArrayList<HomeModel> items= (ArrayList<HomeModel>) data_;
        if (owner.state.isRefreshing()) {
            int delayMillis = 500;
            BackgroundTask.postDelayed(owner.activity,new RefreshRunnable (this),delayMillis);
        }

        if (items == null || items.size() == 0) {
            return;
        }

        // Deep-copy the list through serialization before handing it to the adapter
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(items);
            ByteArrayInputStream bo1 = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bo1);
            List<HomeModel> items_ = (List<HomeModel>) oi.readObject();

            owner.items.clear();
            owner.items.addAll(items_);
            owner.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public HomeDataLoader(HomeFragment2 owner) {
        this.owner = owner;
    }
}
