package com.welvimex.musicmp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.home.BaseDrawerFragment;
import app.home.HomeFragment;
import tasks.BackgroundTask;

/** Test support: opens the app as a user does, finds and taps what it shows, and waits for the work it hands on. */
public final class AppRun {
    /**
     * Screens started by open(); close() ends them and empties this list.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppRun() {
    }

    /** App from the manifest, then MainActivity created, started and resumed. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (background threads work meanwhile). */
    public static void until(BooleanSupplier condition) {
        // The deadline is 10 seconds. The 20 ms sleep between checks gives background threads time
        // to deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs 40 frames: the main thread's work for each, and the scrolls a drawing would move on (drawer). */
    public static void frames(Activity activity) {
        // 40 × 16 ms covers 640 ms of frames.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            computeScroll(activity.getWindow().getDecorView());
        }
    }

    /**
     * Nothing is drawn here, so scrollers such as the drawer's move only when computeScroll is
     * called on every view.
     */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Waits for the app to start a screen of this class, then opens it with the app's intent (close() ends it). */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // An array holds the match because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            // Drains the started intents, so ones for other classes are consumed and later calls
            // will not see them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Creates, starts and resumes the screen with the app's own intent, extras included.
        ActivityController<T> screen = Robolectric.buildActivity(type, found[0]).setup();
        opened.add(screen);
        idle();
        return screen;
    }

    /**
     * For a test's end: ends the screens open() opened (a night-mode switch in a later test would bring them back,
     * a video player then marking itself in front), then waits for the app's background tasks to end (one still
     * running when the test ends can make the next test's content provider on this test's app).
     */
    public static void close() throws Exception {
        // The list is cleared before the loop, so each screen is ended at most once.
        List<ActivityController<?>> screens = new ArrayList<>(opened);
        opened.clear();
        for (ActivityController<?> screen : screens) {
            Activity activity = screen.get();
            // An activity without a lifecycle is taken as resumed unless it is already destroyed.
            Lifecycle.State state = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle().getCurrentState()
                    : activity.isDestroyed() ? Lifecycle.State.DESTROYED : Lifecycle.State.RESUMED;
            // Only the steps left from its current state are run. For example, a stopped screen is
            // only destroyed.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED)) screen.destroy();
        }
        // The private static executor is read by reflection to see its running tasks.
        Field executor = BackgroundTask.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) executor.get(null);
        // the main thread is not run here: what it still holds ends with this test (a night-mode switch's recreations)
        for (long end = System.currentTimeMillis() + 10_000; tasks.getActiveCount() > 0; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("background tasks still running");
        }
    }

    /** The main screen's page at this position (0 home, 1 search, 2 library). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The offline home (page 0) once it has loaded, drawn. */
    public static HomeFragment home(MainActivity activity) {
        until(() -> activity.findViewById(R.id.view_pager) != null);
        HomeFragment home = page(activity, 0);
        until(() -> !home.items.isEmpty());
        frames(activity);
        return home;
    }

    /** The fragment on top of the one's screen, once its transactions have run. */
    public static Fragment top(Fragment any) {
        // 100 ms lets pending fragment transactions run. The last fragment in the manager's list
        // is taken as the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Fragment> fragments = any.requireActivity().getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** A home list's row at this position (offline: 0 banner, 1 genres, 2 downloaded songs, 3 playlists), scrolled to. */
    public static View section(RecyclerView list, int position) {
        // A position that is not laid out has no view holder, so the list scrolls there before the
        // lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cards of a home row. */
    public static RecyclerView row(View section) {
        return section.findViewById(R.id.recycler_view);
    }

    /** The card at this position of a home row. */
    public static View card(View section, int position) {
        return item(row(section), position);
    }

    /** The list's item at this position, once laid out. */
    public static View item(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the view with this id in each shown item of the list. */
    public static List<String> titles(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** What a pull on the list fires once the spinner has come down: the layout's refresh listener. */
    public static void pullDown(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is shown first, as a real pull would show it. The listener is then called
        // directly, read by reflection.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Taps the item of the page's side drawer. */
    public static void tapDrawerItem(BaseDrawerFragment page, int id) {
        page.navigationView.getMenu().performIdentifierAction(id, 0);
        frames(page.getActivity());
    }

    /** The toolbar's navigation (back) button. */
    public static void back(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Taps every image button in the toolbar, which takes in the navigation button.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** The shown view whose text is the given one, under root (null when none). */
    public static TextView find(View root, String text) {
        // A hidden view and everything under it are skipped.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text's nearest parent that takes taps (its row). */
    public static View tappable(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** Taps the shown text, as a user does. */
    public static void tap(View root, String text) {
        tappable(root, text).performClick();
        idle();
    }

    /** The titles of the popup menu on screen. */
    public static List<String> menu() {
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(list.getAdapter().getItem(i).toString());
        return titles;
    }

    /** Taps the item with this title in the popup menu on screen. */
    public static void choose(String title) {
        tapListItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), title);
    }

    /** Taps the item with this title in the list inside this view (a dialog's or a popup's). */
    public static void tapListItem(View root, String title) {
        ListView list = findList(root);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                // Taps with no row view, passing the index as both position and id.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no list item " + title);
    }

    /** The list inside this view. */
    public static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }
}
