/*
 * Opens ActivityVideoDetails for videos from the stub server and checks its texts, related row,
 * banner, recent and favourite storage, share and play intents, coin dialog and notification
 * entry. open sets Constant.LATEST_IDD before building the activity, because that static value
 * picks the video; the intent only carries extras such as isNotification. setUp resets the ad
 * setting to 0 and the static coin count to 300, since both outlive a test.
 */
package com.valtavex.cintasuciepisode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valtavex.favorite.DatabaseHelper;
import com.valtavex.favorite.RecentDatabaseHelper;
import com.valtavex.util.Constant;
import com.valtavex.youtube.YoutubePlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The details screen, opened as the app opens it: Constant.LATEST_IDD names the video.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void setUp() throws Exception {
        PhoneHost.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Pengaturan.pengaturanIklan = "0";
        ActivityVideoDetails.koin = 300;
    }

    /**
     * setup runs create, start and resume. The one-second idle then lets posted results and the
     * stub ads' 300 ms callbacks reach the screen. A null intent gives Robolectric's default
     * intent.
     */
    private static ActivityVideoDetails open(String id, Intent intent) {
        Constant.LATEST_IDD = id;
        ActivityVideoDetails activity = Robolectric.buildActivity(ActivityVideoDetails.class, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static ActivityVideoDetails open(String id) {
        return open(id, null);
    }

    private static int favouriteIcon(ActivityVideoDetails activity) {
        // Menu item 0 is the favourite star. Its shadow drawable reports the resource it was
        // created from, so the checks compare drawable ids rather than pixels.
        return shadowOf(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(0).getIcon()).getCreatedFromResId();
    }

    @Test
    public void showsTheVideoWithItsRelatedRowAndStoresItAsRecent() {
        ActivityVideoDetails activity = open("4");
        assertEquals("Episode 4: River", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        // 41K is the shortened count that JsonUtils.Format writes for thousands, followed by the
        // views suffix.
        assertEquals("41K (views)", ((TextView) activity.findViewById(R.id.text_view)).getText().toString());
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.text_cat_name)).getText().toString());
        assertEquals(2, HomeTest.list(activity, R.id.rv_most_video).getAdapter().getItemCount());
        assertEquals("Episode 7: Storm", HomeTest.rowTitle(HomeTest.list(activity, R.id.rv_most_video), 0));
        // With ad setting 0 and no notification extra, the banner container gets exactly one child
        // view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_view)).getChildCount());
        // Opening the screen alone has stored video 4 in the recent table.
        assertTrue(new RecentDatabaseHelper(activity).getFavouriteByIdRecent("4"));
    }

    @Test
    public void starAddsThenRemovesTheFavouriteAndTheIconFollows() {
        ActivityVideoDetails activity = open("4");
        assertEquals(R.drawable.ic_fav, favouriteIcon(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        assertTrue(new DatabaseHelper(activity).getFavouriteById("4"));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav_hov, favouriteIcon(activity));
        // A fresh screen for the same video also shows the filled star, so the state is read back
        // from the favourites database.
        assertEquals(R.drawable.ic_fav_hov, favouriteIcon(open("4")));

        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        assertFalse(new DatabaseHelper(activity).getFavouriteById("4"));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav, favouriteIcon(activity));
    }

    @Test
    public void aVideoTheServerNoLongerHasShowsNoData() {
        open("99");
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starAndShareOfflineDoNothing() {
        // Only Android's connectivity state changes here; the JVM proxy to the stub server stays
        // in place.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityVideoDetails activity = open("4");
        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        assertFalse(new DatabaseHelper(activity).getFavouriteById("4"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTitleUrlAndPackage() {
        ActivityVideoDetails activity = open("1");
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Only the two ends of the share text are checked: title, newline, media URL and newline
        // at the start, and the package name at the end.
        assertTrue(text, text.startsWith("Episode 1: Forest\nhttp://video-api.example/videos/v1.mp4\n"));
        assertTrue(text, text.endsWith("com.valtavex.cintasuciepisode"));
    }

    @Test
    public void playOpensThePlayerForEachType() {
        // Each row holds a video id, the player activity it must start, and the "id" extra that
        // player receives. Ids 1 and 3 pass a full media URL to ActivityServerVideo; id 2 passes a
        // bare YouTube id to YoutubePlay.
        Object[][] cases = {
                {"1", ActivityServerVideo.class, "http://video-api.example/videos/v1.mp4"},
                {"3", ActivityServerVideo.class, "http://video-api.example/stream/v3.mp4"},
                {"2", YoutubePlay.class, "aqz-KE-bpKQ"}};
        for (Object[] c : cases) {
            ActivityVideoDetails activity = open((String) c[0]);
            activity.findViewById(R.id.image_play).performClick();
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), play.getComponent().getClassName());
            assertEquals(c[2], play.getStringExtra("id"));
        }
    }

    @Test
    public void thirdScreenAsksForCoinsAndTheRewardedAdAddsThem() {
        // The coin count starts at 300 from setUp. The test expects no coin dialog on the first
        // two screens and one on the third.
        open("1");
        open("2");
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        open("3");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second is enough for the rewarded stub to load and fire its reward callbacks, which
        // come in 300 ms steps.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the reward, the count must be 300 both in the static field and in the Mykoin
        // preferences.
        assertEquals(300, ActivityVideoDetails.koin);
        assertEquals(300, RuntimeEnvironment.getApplication().getSharedPreferences("Mykoin", 0).getInt("koin", 0));

        // At 100 coins, the next screen must show the dialog as well; its negative button finishes
        // that screen.
        ActivityVideoDetails.koin = 100;
        ActivityVideoDetails activity = open("4");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationEntryShowsNoBannerAndBackOpensMain() {
        // The isNotification extra changes two things: no banner is added, and back starts
        // MainActivity before finishing this screen.
        ActivityVideoDetails activity = open("1", new Intent().putExtra("isNotification", true));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_view)).getChildCount());
        activity.onBackPressed();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
