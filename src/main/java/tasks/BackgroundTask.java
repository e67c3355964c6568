/*
 * Runs AsyncLoadTask work on a cached thread pool and delivers callbacks on the main looper
 * through one shared Handler, where posts carry an optional token and an uptime deadline. The
 * lazily created singleton adds a handler on its own HandlerThread, whose single thread runs posts
 * one at a time in order.
 */
package tasks;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The app's task runner: tasks and runnables go to a thread pool, results and posted runnables to
// the main thread; handler is a queue on one background thread.
public class BackgroundTask {
    static BackgroundTask instance;
    static final ExecutorService executor = Executors.newCachedThreadPool();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler;

    public BackgroundTask() {
        HandlerThread thread = new HandlerThread("BackgroundTask");
        thread.start();
        // The thread is started first because HandlerThread.getLooper gives null for a thread that
        // has not started.
        handler = new Handler(thread.getLooper());
    }

    public static synchronized BackgroundTask getInstance() {
        if (instance == null) instance = new BackgroundTask();
        return instance;
    }

    public static Handler getDefaultHandler() {
        return getInstance().handler;
    }

    public static void execute(final AsyncLoadTask<?> task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the main thread this runs before the task is submitted; from any other thread
                // it is only queued, so it can run after doInBackground has begun.
                task.onPreExecute();
            }
        });
        // future is set only after submission, so a cancel before this point just sets the flag,
        // which still blocks both callbacks.
        task.future = executor.submit(task);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void cancel(AsyncLoadTask<?> task) {
        task.cancelled = true;
        if (task.future != null) task.future.cancel(true);
    }

    public static void post(Runnable runnable) {
        post(null, runnable);
    }

    public static void post(Object token, Runnable runnable) {
        postDelayed(token, runnable, 0L);
    }

    public static void postDelayed(Object token, Runnable runnable, long delayMillis) {
        mainHandler.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnUiThread(null, runnable);
    }

    public static void runOnUiThread(Object token, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else post(token, runnable);
    }
}
