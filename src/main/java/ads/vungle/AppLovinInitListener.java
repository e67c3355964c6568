package ads.vungle;

import com.applovin.sdk.AppLovinSdk;

// AppLovin start-up: the MAX ads load when their screens ask, so nothing waits for it.
public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized() {
    }
}
