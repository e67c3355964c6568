package app.media;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import f.a.a.b;
import f.a.a.g_2;

import java.util.List;

import app.StringDecoder;

public final class OpenAppSettingsCallback implements g_2.f_2 {
    public final Activity activity;
    public final int requestCode;

    public OpenAppSettingsCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void a(g_2 dialog, b action) {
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
