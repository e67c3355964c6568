package tasks;

import java.util.concurrent.Future;

// A piece of work for BackgroundTask: doInBackground runs off the main thread, its result (or its
// failure) is handed to onPostExecute (or onFailure) on the main thread, unless it was cancelled.
public abstract class AsyncLoadTask<T> implements Runnable {
    /**
     * Volatile because cancel sets it on the caller's thread and the main thread reads it when the
     * result arrives.
     */
    volatile boolean cancelled;
    Future<?> future;

    public abstract T doInBackground() throws InterruptedException;

    public abstract void onPostExecute(T result);

    public void onPreExecute() {
    }

    public void onFailure(Throwable th) {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        try {
            final T result = doInBackground();
            BackgroundTask.post(new Runnable() {
                @Override
                public void run() {
                    // This is checked at delivery on the main thread. A task cancelled after
                    // doInBackground finished still gets no callback.
                    if (!cancelled) onPostExecute(result);
                }
            });
        } catch (final Throwable th) {
            BackgroundTask.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) onFailure(th);
                }
            });
        }
    }
}
