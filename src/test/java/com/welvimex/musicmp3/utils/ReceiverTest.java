package com.welvimex.musicmp3.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.welvimex.musicmp3.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The manifest's Receiver: the install referrer it is sent goes on to the app's analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiverTest.Analytics.class, instrumentedPackages = "com.umeng.analytics")
public class ReceiverTest {
    /** Records the events the app hands to its analytics. */
    @Implements(MobclickAgent.class)
    public static class Analytics {
        static final List<Object> values = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            // Only the map's values are kept, so the event id and keys are not checked.
            values.addAll(map.values());
        }
    }

    @Test
    public void installReferrerIsReportedToAnalytics() {
        Intent broadcast = new Intent("com.android.vending.INSTALL_REFERRER");
        broadcast.putExtra("VgYlExYWBlY=", "utm_source=friend"); // the Receiver's (hidden) extra name, as written
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        // The broadcast is delivered on the main looper, so the test idles before asserting.
        AppRun.idle();
        // Exactly one value, the referrer text passed on unchanged.
        assertEquals(List.of("utm_source=friend"), Analytics.values);
    }
}
