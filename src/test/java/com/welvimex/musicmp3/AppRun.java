package com.welvimex.musicmp3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvimex.musicmp3.ui.MainActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Test support: opens the app as a user does and waits for the work it hands to other threads. */
public final class AppRun {
    private AppRun() {
    }

    /** App from the manifest, then MainActivity created, started and resumed. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (background threads work meanwhile). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
