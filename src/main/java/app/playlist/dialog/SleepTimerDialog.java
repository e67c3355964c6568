/*
 * Shows a dialog for setting or cancelling a sleep timer; the length in minutes comes from a seek
 * bar and is stored in App.musicPrefs. Confirming schedules a TaskScheduler.CancelTask on
 * TaskScheduler.executor and records pendingTask, running and endTime in TaskScheduler, which the
 * next opening reads back. While a timer runs, the static SleepCountDown shows the remaining time
 * in a text view that also cancels on tap. Each cancel path clears the scheduled task, calls
 * e_2.d().v with zero and drops the countdown.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.StringDecoder;
import app.media.TaskScheduler;
import f.a.a.g_2;
import f.p.b.e_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class SleepTimerDialog {
    /**
     * Only one countdown is kept across openings. Every path that cancels or replaces a timer
     * cancels this one and sets it back to null.
     */
    public static SleepCountDown timer;

    public static void show(Activity activity) {
        g_2.a_2 alertDialogBuilder = new g_2.a_2(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.s_dailog_layout, null);
        alertDialogBuilder.c(view, false);
        final g_2 dialog = new g_2(alertDialogBuilder);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        final SeekBar bar = (SeekBar) view.findViewById(R.id.seekbar);
        // The seek bar starts at the last saved number of minutes, or 1 when nothing was saved.
        bar.setProgress(App.musicPrefs.getInt(StringDecoder.decode("Vw8mExQ7F00OJg=="), 1));
        final View cancelBtn = view.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                TaskScheduler.cancelPending();
                e_2.d().v(0L, false);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });

        final TextView timerTextView = view.findViewById(R.id.music_alarm_tv);
        if (TaskScheduler.running) {
            timerTextView.setVisibility(View.VISIBLE);
            timerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    TaskScheduler.cancelPending();
                    e_2.d().v(0L, false);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });

            // Remaining time is endTime minus the current elapsed-realtime clock, with a tick
            // every second. The plain cancel button is hidden while the countdown text view stands
            // in for it.
            timer = new SleepCountDown(new WeakReference<TextView>(timerTextView), new WeakReference<View>(cancelBtn), TaskScheduler.endTime - SystemClock.elapsedRealtime(), 1000);
            timer.start();
            cancelBtn.setVisibility(View.GONE);
        } else {
            timerTextView.setVisibility(View.GONE);
        }
        final TextView timeTextView = view.findViewById(R.id.time_textview);
        timeTextView.setText(bar.getProgress() + " min");
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                timeTextView.setText(progress + " min");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = bar.getProgress();
                App.musicPrefs.edit().putInt(StringDecoder.decode("Vw8mExQ7F00OJg=="), progress).apply();
                dialog.dismiss();
                TaskScheduler.cancelPending();

                // Minutes become milliseconds in int arithmetic before widening to long, so 30
                // minutes gives 30 * 60 * 1000 = 1,800,000 ms.
                long delay = progress * 60 * 1000;
                // The earlier task was cancelled just above, so only this new CancelTask stays
                // pending. endTime uses the same elapsed-realtime clock that the countdown reads.
                TaskScheduler.pendingTask = TaskScheduler.executor.schedule(new TaskScheduler.CancelTask(App.instance), delay, TimeUnit.MILLISECONDS);
                TaskScheduler.running = true;
                TaskScheduler.endTime = SystemClock.elapsedRealtime() + delay;
                e_2.d().v(delay, false);
                // The old countdown is stopped here; a new one is created only when the dialog is
                // next opened while the timer is running.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }
        });
    }

    public static class SleepCountDown extends CountDownTimer {
        /**
         * Weak references let the dialog views be collected once the dialog is gone. Ticks then
         * get null and skip the text update.
         */
        public WeakReference<TextView> textView;
        public WeakReference<View> view;

        public SleepCountDown(WeakReference<TextView> textView, WeakReference<View> view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
            this.view = view;
        }

        /**
         * Splits a count of seconds into h:m:s, or m:s when under an hour, with no zero padding.
         * For example, 3725 gives hour 1, minutes 125 / 60 = 2 and seconds 5, so "1:2:5", and 65
         * gives "1:5".
         */
        public static String formatTime(Long sencond) {
            int time = sencond.intValue();
            int hour = time / 3600;
            if (hour == 0) {
                return time % 3600 / 60 + ":" + time % 60;
            } else {
                return hour + ":" + time % 3600 / 60 + ":" + time % 60;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                TextView textView = this.textView.get();
                if (textView != null) {
                    textView.setText(App.instance.getString(R.string.cancel_sleep_time) + " " + formatTime(millisUntilFinished / 1000L));
                }
                // In the final second, the scheduled task and the countdown are cleared here and
                // the cancel button is shown again. onFinish does nothing, so this branch does all
                // the end-of-timer cleanup.
                if (millisUntilFinished < 1000L) {
                    TaskScheduler.cancelPending();
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    textView.setVisibility(View.GONE);
                    View view = this.view.get();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
