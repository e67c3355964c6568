/*
 * Click handler that pushes a new NoAdsFragment, with no arguments, onto the navigator of the home
 * fragment's activity.
 */
package app.home;

import android.view.View;

import app.purchase.NoAdsFragment;

public final class OpenSearchListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OpenSearchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.activity.getRouter().getNavigator().navigate(new NoAdsFragment());
    }
}
