package app.net.result;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureResult<T> implements Outcome<T> {
    public Throwable error;
    public Future<T> future;

    public static <T> FutureResult<T> wrap(Future<T> future) {
        return new FutureResult<>(future, null);
    }

    public FutureResult(Future<T> future, Throwable th) {
        this.future = future;
        this.error = th;
    }

    public T getValue() {
        Future<T> future = this.future;
        if (future != null) {
            try {
                return future.get();
            } catch (InterruptedException | ExecutionException e) {
                this.error = e;
            }
        }
        return null;
    }

    public Throwable getError() {
        Future<T> future = this.future;
        if (future != null) {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                this.error = e;
                return e;
            }
        }
        return this.error;
    }

    public boolean isSuccess() {
        if (this.error != null) {
            return false;
        }
        try {
            this.future.get();
            return true;
        } catch (CancellationException e) {
            return false;
        } catch (Exception e) {
            this.error = e;
            return false;
        }
    }
}
