// Replacement for Fragmentation's SupportFragment: a fragment that knows its host activity (`activity`),
// may take Back (a()) and pops itself off the back stack (reload(), the toolbar's back).
package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import k.c.a.e_2;

public class ActivityHolder extends Fragment {
    public e_2 activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (e_2) context;
    }

    // Back while this fragment is in front: true when it took it
    public boolean a() {
        return false;
    }

    public void reload() {
        getParentFragmentManager().popBackStack();
    }
}
