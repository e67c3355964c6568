// Replacement for Fast Android Networking's request queue: runs a task in the background and hands
// its response to the task's listener on the main thread.
package f.d.g;

import android.os.Handler;
import android.os.Looper;

import http.HttpResponse;
import http.HttpTask;

public class d_2 {
    static final d_2 queue = new d_2();

    public static d_2 c() {
        return queue;
    }

    public void a(final HttpTask task) {
        b.b().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = task.execute();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        task.r.onResponse(response);
                    }
                });
            }
        });
    }
}
