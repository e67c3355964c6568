/*
 * launch passes the restart_main flag to this activity. onCreate opens MainActivity only when the
 * flag is true, and it finishes either way, so it never shows any content of its own.
 */
package com.welvimex.musicmp3.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvimex.musicmp3.ui.MainActivity;

// Blank step between closing the main screen and opening it again (night mode switch).
public class EmptyActivity extends Activity {

    public static void launch(Activity activity, boolean restartMain) {
        activity.startActivity(new Intent(activity, EmptyActivity.class).putExtra("restart_main", restartMain));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("restart_main", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
