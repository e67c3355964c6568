/*
 * Runs the action for a drawer menu item that BaseDrawerFragment posts 500 ms after the tap,
 * choosing the action by the item's id. Each branch uses the fragment's activity to finish, share,
 * start an activity, navigate or show a dialog. Most branches catch any Throwable so that a failed
 * action does not crash the app, and ids that match no case do nothing.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.bralerex.materialdialogs.RatingActivity;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.EqualizerActivity;

import app.playlist.dialog.SleepTimerDialog;
import app.playlist.dialog.SpeedDialog;
import app.purchase.NoAdsFragment;

public class MenuActionRunnable implements Runnable {
    public final BaseDrawerFragment fragment;
    public final MenuItem menuItem;

    public MenuActionRunnable(BaseDrawerFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public void run() {
        switch (menuItem.getItemId()) {
            case R.id.nav_exit: {
                // Finishing the hosting activity closes the whole screen, not just the drawer.
                fragment.activity.finish();
                break;
            }

            case R.id.action_share: {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(
                            Intent.EXTRA_SUBJECT,
                            fragment.activity.getString(R.string.action_share));
                    // The gp_url string is formatted with the app name and the package name, in
                    // that order, to build the shared text.
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(
                                    fragment.activity.getString(R.string.gp_url),
                                    fragment.activity.getString(R.string.app_name),
                                    fragment.activity.getPackageName()));
                    share.setType("text/plain");
                    // The chooser lets the user pick the target app; any Throwable from building
                    // or starting it is swallowed and the action simply ends.
                    fragment.activity.startActivity(
                            Intent.createChooser(
                                    share,
                                    fragment.activity.getString(R.string.action_share)));
                } catch (Throwable e) {
                    e.getMessage();
                }
                break;
            }

            case R.id.action_rate_us: {
                // Passes the application instance rather than the activity.
                RatingActivity.showRating(App.instance);
                break;
            }

            case R.id.action_eq: {
                try {
                    Activity activity = fragment.activity;
                    activity.startActivity(new Intent(activity, EqualizerActivity.class));
                    // Called right after startActivity so the equalizer slides in from the bottom
                    // while the current screen has no exit animation.
                    activity.overridePendingTransition(R.anim.slide_bottom_in, 0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.action_no_ads: {
                // Opens as an in-app fragment through the router rather than a new activity, and
                // unlike its neighbours it has no try block.
                fragment.activity.getRouter().getNavigator()
                        .navigate(new NoAdsFragment());
                break;
            }

            case R.id.action_sleep_timer: {
                try {
                    // Any failure while showing the dialog is printed and the action is dropped.
                    SleepTimerDialog.show(fragment.activity);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.action_speed: {
                try {
                    SpeedDialog.show(fragment.activity);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
