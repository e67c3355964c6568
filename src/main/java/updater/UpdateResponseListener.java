package updater;

import com.alibaba.fastjson.JSON;

import http.HttpResponse;
import http.HttpTask;

// Hands the update check's answer to the callback: the answer itself, then the app it names. A failed request
// or an answer that is not an update is dropped.
public class UpdateResponseListener implements HttpTask.ResponseListener {
    public final UpdateChecker.Callback callback;

    public UpdateResponseListener(UpdateChecker.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (!response.isSuccess()) return;
        // The cast happens outside the try, so a body that is not a String throws here.
        String body = (String) response.body;
        // The raw body goes out before parsing, so the callback gets it even when parsing fails.
        callback.onCheckResult(body);
        try {
            // Parse errors and exceptions from the callback are both only printed.
            callback.onUpdateFound(JSON.parseObject(body, UpdateInfo.class));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
