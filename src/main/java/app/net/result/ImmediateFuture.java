package app.net.result;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements Future {
    public final Object value;

    public boolean cancel(boolean z) {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return true;
    }

    public ImmediateFuture(Object v) {
        this.value = v;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) {
        return value;
    }
}
