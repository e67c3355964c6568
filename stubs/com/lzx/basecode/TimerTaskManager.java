// Replacement for StarrySky's TimerTaskManager: runs the task `c` on the main thread once a second while started
// (e() starts, f() stops, d() releases: stops too); as a lifecycle observer it releases when its owner is destroyed.
package com.lzx.basecode;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class TimerTaskManager implements LifecycleEventObserver, Runnable {
    public Runnable c;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void e() {
        f();
        handler.post(this);
    }

    public void f() {
        handler.removeCallbacks(this);
    }

    public void d() {
        f();
    }

    @Override
    public void run() {
        c.run();
        handler.postDelayed(this, 1000);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) d();
    }
}
