package app.media;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

// The sleep timer's state: SleepTimerDialog schedules a CancelTask for the end of the time (the
// player stops itself then) and asks here whether a timer is running.
public class TaskScheduler {
    /**
     * A single background thread runs every timer task, one after another.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static volatile boolean running;
    public static ScheduledFuture<?> pendingTask;
    // when the running timer ends (SystemClock.elapsedRealtime()), for the dialog's countdown
    public static long endTime;

    /**
     * cancel(false) lets a CancelTask that has already started finish, and running is cleared
     * either way.
     */
    public static synchronized void cancelPending() {
        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }
        running = false;
    }

    public static class CancelTask implements Runnable {
        public CancelTask(Context context) {
        }

        @Override
        public void run() {
            // The timer has fired, so from here on the dialog sees no timer running.
            running = false;
            pendingTask = null;
        }
    }
}
