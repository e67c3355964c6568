/*
 * The static updateInfo must be set before this screen starts. onCreate only wires two buttons:
 * update opens the store page for updateInfo.packageName and then closes, and close just finishes.
 */
package com.sothree.slidinguppanel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.musicgo.musicplayer.musictube.smart.R;

import app.ads.AppUtils;
import updater.UpdateInfo;

// The update prompt for the app the update check found (updateInfo): its button opens that app's store page.
public class MusicUpdateDialogActivity extends Activity {
    public static UpdateInfo updateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_activity);
        findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateInfo is read only at tap time, so it must still be non-null then.
                AppUtils.openExternalApp(updateInfo.packageName);
                finish();
            }
        });
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
