/*
 * Builds a vertical list of one label and one seek bar per equalizer band for the audio session in
 * the fragment's arguments, and writes each bar's moves back to its band. The Equalizer is created
 * and enabled in onCreateView and released in onDestroyView, so it lives as long as the view.
 */
package equalizer;

import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

// One seek bar per band of an Equalizer on the audio session given as "audio_session_id".
public class EqualizerFragment extends Fragment {
    /**
     * Read while the bars are built, so it must be set before the view is created; left at 0 it
     * tints the bars fully transparent.
     */
    public static int accentColor;
    public Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        equalizer = new Equalizer(0, getArguments().getInt("audio_session_id"));
        equalizer.setEnabled(true);
        short min = equalizer.getBandLevelRange()[0];
        short max = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(getContext());
            // getCenterFreq reports milliHertz, so a band centred at 60000 mHz is labelled "60
            // Hz".
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            SeekBar seekBar = new SeekBar(getContext());
            // Seek bars start at 0, so the level range is shifted: with levels from -1500 to 1500
            // the bar runs 0 to 3000 and a level of 0 shows as 1500.
            seekBar.setMax(max - min);
            seekBar.setProgress(equalizer.getBandLevel(band) - min);
            seekBar.setProgressTintList(ColorStateList.valueOf(accentColor));
            seekBar.setThumbTintList(ColorStateList.valueOf(accentColor));
            // Attached after setProgress, so the starting position is not written back to the
            // band.
            seekBar.setOnSeekBarChangeListener(new BandListener(band, min));
            layout.addView(label);
            layout.addView(seekBar);
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        equalizer.release();
    }

    public class BandListener implements SeekBar.OnSeekBarChangeListener {
        public final short band;
        public final short min;

        public BandListener(short band, short min) {
            this.band = band;
            this.min = min;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Undoes the shift, so progress 1500 with min -1500 sets level 0; fromUser is ignored,
            // so any progress change, even one made in code, sets the band.
            equalizer.setBandLevel(band, (short) (progress + min));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
