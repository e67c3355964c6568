/*
 * requestPermission answers the callback at once with true when the permission is already held.
 * Otherwise it adds a view-less RequestFragment to the activity, which must be a FragmentActivity.
 * The fragment opens the settings screen as soon as it is created, and on return it removes itself
 * and reports the current permission state.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// The permission to draw over other apps (the floating video window): asks for it on the system's
// settings screen and tells the callback whether it was granted on coming back.
public class OverlayPermission {

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, f.o.a.d.h_2 callback) {
        if (hasPermission(activity)) {
            callback.a(true);
            return;
        }
        // The fragment has no layout; it exists only to receive onActivityResult for the settings
        // screen.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        public f.o.a.d.h_2 callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName())), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Removed first so the fragment does not outlive the request; commitAllowingStateLoss
            // lets this run even after the activity has saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // resultCode and requestCode are ignored; the answer is whatever the permission check
            // reads now.
            if (callback != null) callback.a(hasPermission(requireContext()));
        }
    }
}
