package app.media;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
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
                String referrer = response.getInstallReferrer();
                if (TextUtils.isEmpty(referrer) || response.getInstallBeginTimestampSeconds() == 0L
                        && response.getReferrerClickTimestampSeconds() == 0L) {
                    return;
                }
                ReferrerTracker.trackReferrer(App.instance, referrer);
            }
            // Close the connection to the referrer service.
            referrerClient.endConnection();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Nothing to do.
    }
}
