/*
 * Shows a dialog for picking a playback speed on a seek bar. The seek bar starts from a float
 * preference, which defaults to 1. The static speed field carries the slider value from the change
 * listener to the OK handler. OK writes the value back to preferences and passes it to e_2.d().b,
 * while cancel only closes the dialog.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.StringDecoder;
import f.a.a.g_2;
import f.p.b.e_2;

import java.text.DecimalFormat;

public class SpeedDialog {

    /**
     * One decimal place in the title, so 1f shows as "1.0".
     */
    public static DecimalFormat speedFormat = new DecimalFormat("0.0");
    /**
     * Holds the latest slider value across show, the listener and the OK handler.
     */
    public static float speed = 1f;

    public static void show(Activity activity) {
        g_2.a_2 alertDialogBuilder = new g_2.a_2(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.doublespeed_dialog, null);
        alertDialogBuilder.c(view, false);
        final g_2 dialog = new g_2(alertDialogBuilder);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        // Reloaded on every show, so an unsaved value left by a cancelled dialog is replaced.
        speed = App.musicPrefs.getFloat(StringDecoder.decode("VxMmEwA="), 1f);
        final TextView titleView = view.findViewById(R.id.title);
        titleView.setText(App.instance.getString(R.string.play_ds) + " " + speedFormat.format(speed));
        final RangeSeekBar seekBar = view.findViewById(R.id.seekbar);
        seekBar.setProgress(speed);

        // Only the left thumb's value is used.
        seekBar.setOnRangeChangedListener(new f.m.a.a_2() {
            @Override
            public void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                try {
                    titleView.setText(App.instance.getString(R.string.play_ds) + " " + speedFormat.format(leftValue));
                    speed = leftValue;
                    titleView.setText(App.instance.getString(R.string.play_ds) + " " + speedFormat.format(leftValue));
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any failure while updating the title falls back to speed 1.
                    speed = 1f;
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving, so the preference keeps its old value.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float tmp = speed;
                // Saved under the same key that show reads, so the next dialog opens at this
                // value.
                App.musicPrefs.edit().putFloat(StringDecoder.decode("VxMmEwA="), tmp).apply();
                e_2.d().b(false, speed);
                dialog.dismiss();
            }
        });
    }
}
