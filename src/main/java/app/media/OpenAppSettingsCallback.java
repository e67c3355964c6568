package app.media;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.StringDecoder;

public final class OpenAppSettingsCallback implements MaterialDialog.SingleButtonCallback {
    public final Activity activity;
    public final int requestCode;

    public OpenAppSettingsCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = activity.getPackageName();
            Uri uri = Uri.fromParts(StringDecoder.decode("VAIgHQUDBg=="), packageName, null);
            Intent intent = new Intent(StringDecoder.decode("RQ0nBAsNBwoQJgIQDQ1DEG0XBxAKSw1tOyUqImMmHCE2LTdhPBAzMDAqaiQQ"), uri);

            PackageManager manager = activity.getPackageManager();
            List<ResolveInfo> resolveInfos = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean isIntentSafe = resolveInfos.size() > 0;

            if (isIntentSafe) {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
