// Stand-in for the AppLovin SDK: initialising succeeds at once; nothing is sent.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public void setMediationProvider(String provider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Calls back before returning, unlike the SDK, which reports later.
        listener.onSdkInitialized();
    }
}
