// Stand-in for the AppLovin SDK's R: in the merged resources its ids are the app's own.
package com.applovin.sdk;

public final class R {
    public static final class id {
        public static final int title = com.musicgo.musicplayer.musictube.smart.R.id.title;
    }
}
