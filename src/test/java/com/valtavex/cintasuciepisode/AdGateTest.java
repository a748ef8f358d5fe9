/*
 * Drives the home screen's slider under Robolectric and checks when a click opens the details
 * screen at once and when it first waits for an interstitial from the stub ad networks. setUp and
 * tearDown reset the static switches the app and the stubs share, because they outlive a test.
 * Each test starts home through HomeTest.startHome, clicks, and then idles the main looper so the
 * stubs' delayed callbacks can fire.
 */
package com.valtavex.cintasuciepisode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valtavex.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import adnetwork.AdNetwork;

/**
 * The home screen's ad gate in front of the details screen, through the slider.
 */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        PhoneHost.start();
        // Runs AsyncTask work on the calling thread, so the home screen's server request has
        // finished before the test goes on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Constant.SAVE_ADS_CLICK = "3";
        AdNetwork.lastShown = null;
    }

    @After
    public void tearDown() {
        AdNetwork.failLoads = false;
        Pengaturan.pengaturanIklan = "0";
    }

    /**
     * Clicks the slider's first page, found by its tag, and returns the activity this started, or
     * null when the click started none.
     */
    private Intent clickSlide() {
        activity.findViewById(R.id.viewPager).findViewWithTag("ENCHANTED_VIEWPAGER_POSITION0").performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitForAds() {
        // Two seconds covers the stubs' chain of 300 ms steps: the interstitial loading, opening
        // and closing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void assertDetails(Intent intent) {
        assertEquals(ActivityVideoDetails.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void everyThirdClickWaitsForTheInterstitialToClose() {
        activity = HomeTest.startHome();
        assertDetails(clickSlide());
        assertDetails(clickSlide());
        // With the threshold at 3, the third click starts nothing until the interstitial has been
        // closed.
        assertNull(clickSlide());
        waitForAds();
        assertEquals("admob", AdNetwork.lastShown);
        assertDetails(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedInterstitialShowsStartAppAndStillOpens() {
        activity = HomeTest.startHome();
        AdNetwork.failLoads = true;
        clickSlide();
        clickSlide();
        assertNull(clickSlide());
        waitForAds();
        // When the loads fail, the test expects the startapp stub to be shown instead, and the
        // details screen still opens after it.
        assertEquals("startapp", AdNetwork.lastShown);
        assertDetails(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookSettingOpensAtOnceAndShowsItsInterstitial() {
        Pengaturan.pengaturanIklan = "1";
        activity = HomeTest.startHome();
        // Waiting before the click lets the Facebook interstitial finish loading, so the click can
        // show it and still open details at once.
        waitForAds();
        assertDetails(clickSlide());
        assertEquals("facebook", AdNetwork.lastShown);
    }
}
