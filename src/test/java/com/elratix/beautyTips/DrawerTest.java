/*
 * Checks the launcher activity's drawer sections and its home-key receiver; the tests cast that
 * activity to DrawerScreen. Before each test the activity's interstitial is replaced by one whose
 * show() only increments adsShown, so each test can assert how many ads were shown. A section is
 * found by its exact row text and clicked. The main looper is then idled so that posted work runs
 * before the started intents are read.
 */
package com.elratix.beautyTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The drawer's Share, More Apps and About sections, and the home key. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private DrawerScreen app;
    private int adsShown;

    @Before
    public void startApp() throws Exception {
        app = (DrawerScreen) TestApp.start();
        app.interstitial = new InterstitialAd(app) {
            @Override
            public void show() {
                adsShown++;
            }
        };
    }

    private void click(String section) {
        TestApp.findText(app.getWindow().getDecorView(), section).performClick();
        TestApp.idle();
    }

    @Test
    public void shareSendsStoreLinkThenShowsInterstitial() {
        click("Share");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.elratix.beautyTips"));
        assertEquals(1, adsShown);
    }

    @Test
    public void moreAppsOpensStoreSearch() {
        click("More Apps");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://play.google.com/store/search?q=ElraTix", view.getDataString());
        assertEquals(1, adsShown);
    }

    @Test
    public void moreAppsWithNoStoreAppFailsQuietlyAndSkipsTheAd() {
        // With checkActivities on, the shadow throws for an intent that no known activity
        // resolves. Nothing here handles the store search, so the start fails, and the test
        // requires that nothing is started and no ad is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("More Apps");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, adsShown);
    }

    @Test
    public void aboutOpensAboutScreen() throws Exception {
        click("About");
        Activity about = TestApp.follow(app);
        assertTrue(about instanceof About);
        assertTrue(TestApp.findText(about.getWindow().getDecorView(), "Beauty Tips").isShown());
    }

    @Test
    public void homeKeyShowsInterstitialAndLongPressIsOnlyLogged() {
        ShadowLog.clear();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" when Home is pressed
        // and "recentapps" for the recents key or a long press, and only the first of these shows
        // an ad.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        TestApp.idle();
        assertEquals(1, adsShown);

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        TestApp.idle();
        assertEquals(1, adsShown);
        // Entry 0 under the "home" tag comes from the homekey broadcast, so the long-press message
        // is the second entry; clearing the log first keeps earlier entries out of the count.
        assertEquals("Home Long pressed", ShadowLog.getLogsForTag("home").get(1).msg);
    }
}
