package app.media;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.welvimex.musicmp3.App;

public final class ReferrerStateListener implements InstallReferrerStateListener {

    public final InstallReferrerClient referrerClient;

    public ReferrerStateListener(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == 0) {
                ReferrerDetails response = referrerClient.getInstallReferrer();
                String referrer = response.a.getString("install_referrer");
                if (TextUtils.isEmpty(referrer) || response.a.getLong("install_begin_timestamp_seconds") == 0L
                        && response.a.getLong("referrer_click_timestamp_seconds") == 0L) {
                    return;
                }
                ReferrerTracker.trackReferrer(App.instance, referrer);
            }
            // Close the connection to the referrer service.
            InstallReferrerClientImpl client = (InstallReferrerClientImpl) referrerClient;
            client.a = 3;
            if (client.d != null) {
                e.c0.s.C0("InstallReferrerClient", "Unbinding from service.");
                client.b.unbindService(client.d);
                client.d = null;
            }
            client.c = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Nothing to do.
    }
}
