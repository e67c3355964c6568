/*
 * Hosts a subclass's content view inside a layout with a navigation drawer. In onViewCreated the
 * content is placed first, then the drawer and its menu are set up, and only then are the subclass
 * hooks onContentReady and getToolbar called. A menu tap closes the drawer and runs
 * MenuActionRunnable on a Handler 500 ms later. The toolbar's navigation icon shows a hint variant
 * until the first tap, and that tap is recorded in the "point_click" preference.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.lyric.LyricsSettings;
import base.ActivityHolder;

public abstract class BaseDrawerFragment extends ActivityHolder {
    public FrameLayout contentContainer;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Called once per onViewCreated, before drawerLayout and navigationView are assigned, so it
     * must not use them.
     */
    public abstract View createContentView();

    /**
     * Receives the fragment's root view from onViewCreated, not the view returned by
     * createContentView; the drawer is fully set up by then.
     */
    public abstract void onContentReady(View contentView, Bundle savedInstanceState);

    /**
     * May return null, in which case no drawer button is wired; it is called several times, so it
     * should return the same toolbar each time.
     */
    public abstract Toolbar getToolbar();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must supply the container, drawer_layout and navigation_view ids that
        // onViewCreated looks up.
        return inflater.inflate(R.layout.base_drawer_fragment, null);
    }


    // Back press: close the drawer if it is open, otherwise let the base class handle it.
    @Override
    public boolean a() {
        boolean isDrawerOpen =drawerLayout.isDrawerOpen(8388611);
        if (isDrawerOpen) {
            drawerLayout.closeDrawer(8388611);
            return true;
        }
        return super.a();
    }

    /**
     * True while the "point_click" preference is still false; set in onViewCreated and read by the
     * toolbar click to record the first tap.
     */
    public boolean hintPending = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentContainer = view.findViewById(R.id.container);
        // Clearing first leaves the container holding only the subclass's content view.
        contentContainer.removeAllViews();
        View contentView = createContentView();
        contentContainer.addView(contentView);

        // setup drawer

        drawerLayout = view.findViewById(R.id.drawer_layout);
        drawerLayout.setClipToPadding(false);
        // Swiping cannot open the drawer; it opens only through openDrawer in the toolbar click
        // listener.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView = view.findViewById(R.id.navigation_view);
        if (App.isNightMode()) {
            navigationView.setBackgroundColor(ContextCompat.getColor(App.instance, R.color.color_2a2a2a));
        } else {
            navigationView.setBackground(ContextCompat.getDrawable(App.instance, R.drawable.theme_0));
        }

        View header = navigationView.getHeaderView(0);
        TextView versionTV = header.findViewById(R.id.version_tv);
        try {
            // getPackageInfo can throw, and the catch then leaves the version text empty.
            String version = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
            versionTV.setText(version);
        } catch (Exception e) {
            e.printStackTrace();
            versionTV.setText("");
        }

        if (navigationView != null) {
            // Assumes the NavigationView's first child is the NavigationMenuView that holds the
            // menu; its scrollbar is hidden.
            NavigationMenuView nav = (NavigationMenuView) navigationView.getChildAt(0);
            if (nav != null) nav.setVerticalScrollBarEnabled(false);
        }

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(final MenuItem item) {
                        drawerLayout.closeDrawer(8388611);
                        // The delay gives the drawer 500 ms to close before the selected action
                        // runs; the Handler posts to the looper of the calling thread.
                        new Handler().postDelayed(new MenuActionRunnable(BaseDrawerFragment.this, item), 500);
                        return true;
                    }
                });

        // The visibility of the rate-us menu item follows LyricsSettings.isAnyLyricEnabled().
        if(LyricsSettings.isAnyLyricEnabled()){
            navigationView.getMenu().findItem(R.id.action_rate_us).setVisible(true);
        } else{
            navigationView.getMenu().findItem(R.id.action_rate_us).setVisible(false);
        }

        onContentReady(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // The first time, the preference is false, so the hint icon ending in 24dp2 is shown
            // and hintPending is set.
            if (App.musicPrefs.getBoolean("point_click", false)) {
                hintPending = false;
                getToolbar().setNavigationIcon(R.drawable.ic_menu_white_24dp);
            } else {
                hintPending = true;
                getToolbar().setNavigationIcon(R.drawable.ic_menu_white_24dp2);
            }
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the first tap stores true, later views start with the plain icon and
                    // hintPending false.
                    if (hintPending)
                        App.musicPrefs.edit().putBoolean("point_click", true).apply();
                    getToolbar().setNavigationIcon(R.drawable.ic_menu_white_24dp);
                    drawerLayout.openDrawer(8388611);
                }
            });
        }
    }
}
