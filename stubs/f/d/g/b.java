// Replacement for Fast Android Networking's executor: the background thread queued requests run on.
package f.d.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService b() {
        return executor;
    }
}
