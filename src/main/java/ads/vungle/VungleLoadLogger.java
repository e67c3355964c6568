package ads.vungle;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import app.StringDecoder;

public final class VungleLoadLogger implements LoadAdCallback{

    // the values below are computed but not used
    @Override
    public void onAdLoad(String s) {
        String tag = VungleHelper.TAG;
        StringDecoder.decode("BAwtNwAoDEUHYyQhMyJ2JwYyOyUnBA==");
    }

    @Override
    public void onError(String s, VungleException e) {
        if (e != null) {
            String tag = VungleHelper.TAG;
            StringDecoder.decode("BAwtMxYWDFZDJg4HARNQCiwYRA==");
            e.getMessage();
        }
    }
}
