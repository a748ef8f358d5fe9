/*
 * Checks the home screen (MainActivity), and the lists it leads to, against the stub video
 * server's data, and also checks JsonUtils.Format. setUp points the app at the stub server, runs
 * AsyncTask work inline, and sets the ad click threshold to 3 and the ad setting to 0. The static
 * helpers startHome, list and rowTitle are shared with AdGateTest and DetailsTest. Two tests hold
 * the server's answer back until the activity is destroyed, to check that a late result causes no
 * exception.
 */
package com.valtavex.cintasuciepisode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import com.valtavex.favorite.RecentDatabaseHelper;
import com.valtavex.fragment.CategoryListVideoFragment;
import com.valtavex.fragment.LatestVideoFragment;
import com.valtavex.fragment.MostViewVideoFragment;
import com.valtavex.fragment.RecentViewVideoFragment;
import com.valtavex.util.Constant;
import com.valtavex.util.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        PhoneHost.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Constant.SAVE_ADS_CLICK = "3";
        Pengaturan.pengaturanIklan = "0";
    }

    static MainActivity startHome() {
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs the posted work, including delivery of the inline request's result.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A RecyclerView has no child views until it is measured and laid out. A size of 1000 px
        // wide and at most 1000 px tall makes room for the first rows, so getChildAt can reach
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    static String rowTitle(RecyclerView list, int position) {
        // position is a child index. It matches the adapter position only for rows laid out within
        // the first 1000 px of an unscrolled list; a row beyond that gives null and then a
        // NullPointerException.
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    // Starts home and closes it before the server's answer is handed back.
    private static void startAndLeaveBeforeTheAnswer() {
        // The executor only queues the requests, so none runs while the activity is alive. After
        // destroy they run on this thread, and idle hands their results to the destroyed activity.
        // Queuing stays in effect until the next setUp replaces the executor.
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        requests.forEach(Runnable::run);
        shadowOf(getMainLooper()).idle();
    }

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void startShowsHomeRowsFromTheServer() {
        MainActivity activity = startHome();
        assertEquals("Home", title(activity));
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().getItem(0).isChecked());
        RecyclerView mostViewed = list(activity, R.id.rv_most_video);
        assertEquals(9, mostViewed.getAdapter().getItemCount());
        assertEquals("Episode 2: City", rowTitle(mostViewed, 0));
        assertEquals("Episode 9: Bread", rowTitle(list(activity, R.id.rv_latest_video), 0));
        assertEquals(3, list(activity, R.id.rv_cat_video).getAdapter().getItemCount());
        assertEquals(4, Constant.mList.size());
    }

    @Test
    public void failedRequestShowsNoDataToast() throws Exception {
        // Port 0 takes a free port. Every request gets status 503 with no body (length -1), and
        // useProxy sends the app's HTTP traffic there.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        try {
            PhoneHost.useProxy(failing.getAddress().getPort());
            MainActivity activity = startHome();
            assertEquals("No data found", ShadowToast.getTextOfLatestToast());
            // After the failed request, the list has no adapter at all.
            assertEquals(null, list(activity, R.id.rv_most_video).getAdapter());
            // Repeats the late-answer case against the failing server, so an error answer also
            // reaches a destroyed activity.
            startAndLeaveBeforeTheAnswer();
        } finally {
            // The proxy still points at the stopped server; the next setUp, through
            // PhoneHost.start, points it back at the stub server.
            failing.stop(0);
        }
    }

    @Test
    public void leavingHomeBeforeTheAnswerArrives() {
        startAndLeaveBeforeTheAnswer();
    }

    @Test
    public void startRestoresStoredCoins() {
        // commit writes synchronously, so the value is stored before MainActivity starts and loads
        // it into ActivityVideoDetails.koin.
        RuntimeEnvironment.getApplication().getSharedPreferences("Mykoin", 0).edit().putInt("koin", 100).commit();
        startHome();
        assertEquals(100, ActivityVideoDetails.koin);
    }

    @Test
    public void latestButtonShowsLatestVideosAndHighlightsLatest() {
        MainActivity activity = startHome();
        activity.findViewById(R.id.btn_latest_video).performClick();
        // idle lets the fragment transaction run before the title, menu check and fragment are
        // inspected.
        shadowOf(getMainLooper()).idle();
        assertEquals("Latest", title(activity));
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.menu_go_latest).isChecked());
        // The fragment is looked up by its tag, which equals the toolbar title, here Latest.
        View latest = activity.getSupportFragmentManager().findFragmentByTag("Latest").getView();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Latest") instanceof LatestVideoFragment);
        assertEquals("Episode 9: Bread", rowTitle(list(latest, R.id.recyclerView), 0));
    }

    @Test
    public void mostViewedButtonOpensMostViewedList() {
        MainActivity activity = startHome();
        activity.findViewById(R.id.btn_most_video).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // MostViewVideoFragment is started as an activity, so the test builds it from the captured
        // intent and idles it for its own server request.
        assertEquals(MostViewVideoFragment.class.getName(), intent.getComponent().getClassName());
        MostViewVideoFragment most = Robolectric.buildActivity(MostViewVideoFragment.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView videos = list(most, R.id.recyclerView);
        assertEquals(9, videos.getAdapter().getItemCount());
        assertEquals("Episode 2: City", rowTitle(videos, 0));
    }

    private static void addRecent(RecentDatabaseHelper recent, String id, String title) {
        // The values follow the recent table's columns. The image name comes from the id, so id 3
        // gives an image named v3.jpg.
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("image", "http://video-api.example/images/v" + id + ".jpg");
        values.put("rate", "950");
        values.put("type", "local");
        values.put("playid", "");
        values.put("time", "01:00");
        values.put("cname", "Nature");
        recent.addFavouriteRecent("recentfavourite", values, null);
    }

    @Test
    public void recentRowShowsFromTwoVideosAndRecentButtonListsThemNewestFirst() {
        RecentDatabaseHelper recent = new RecentDatabaseHelper(RuntimeEnvironment.getApplication());
        addRecent(recent, "1", "First seen");
        // The recent table keeps its rows between the two startHome calls: one stored video leaves
        // the recent row hidden, and two make it visible.
        assertEquals(View.GONE, startHome().findViewById(R.id.lay_recent).getVisibility());

        addRecent(recent, "3", "Last seen");
        MainActivity activity = startHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_recent).getVisibility());
        activity.findViewById(R.id.btn_recent_video).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecentViewVideoFragment.class.getName(), intent.getComponent().getClassName());
        RecentViewVideoFragment screen = Robolectric.buildActivity(RecentViewVideoFragment.class, intent).setup().get();
        RecyclerView videos = list(screen, R.id.recyclerView);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Last seen was stored second and appears first.
        assertEquals("Last seen", rowTitle(videos, 0));
    }

    @Test
    public void categoryClickListsThatCategoryAndBackShowsHome() {
        MainActivity activity = startHome();
        RecyclerView categories = list(activity, R.id.rv_cat_video);
        // Child 1 of the laid-out category row must be the Travel category, as the later title
        // check expects.
        View travel = categories.getChildAt(1);
        float x = travel.getLeft() + 10, y = travel.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        // The click is sent as a touch down and a touch up at one point 10 px inside that child,
        // 50 ms apart. This is how a finger tap reaches the list, rather than calling performClick
        // on the child.
        categories.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        categories.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();

        assertEquals("Travel", title(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Travel") instanceof CategoryListVideoFragment);
        RecyclerView videos = list(activity.getSupportFragmentManager().findFragmentByTag("Travel").getView(), R.id.recyclerView);
        assertEquals(3, videos.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Travel", ((TextView) videos.getChildAt(i).findViewById(R.id.text_category)).getText().toString());
        }

        // Back removes the category list, and the toolbar title returns to Home.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Home", title(activity));
    }

    @Test
    public void videoRowClickOpensThatVideosDetails() {
        MainActivity activity = startHome();
        list(activity, R.id.rv_latest_video).getChildAt(1).performClick();
        // Row 1 of the latest list is video 8, since row 0 is Episode 9. The click stores its id
        // in Constant.LATEST_IDD, where the details screen reads it.
        assertEquals("8", Constant.LATEST_IDD);
        assertEquals(ActivityVideoDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewCountsAreShortened() {
        // Worked cases: counts below 1000 stay as they are, 1000 gives 1K with no trailing .0, and
        // 1520 gives 1.5K with one decimal. 999999 gives 999.9K rather than rounding up to 1M, and
        // millions use M.
        assertEquals("950", JsonUtils.Format(950));
        assertEquals("1K", JsonUtils.Format(1000));
        assertEquals("1.5K", JsonUtils.Format(1520));
        assertEquals("999.9K", JsonUtils.Format(999999));
        assertEquals("2.3M", JsonUtils.Format(2300000));
    }
}
