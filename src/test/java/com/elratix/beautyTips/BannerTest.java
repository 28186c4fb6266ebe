/*
 * Robolectric tests checking that the ad area has the same visibility on the home screen, the
 * nail-care list and its first detail page, and that this visibility follows the network state:
 * visible by default, and gone once both mobile and Wi-Fi are disconnected. A third test pins
 * Util.isNetworkAvailable with mobile down: Wi-Fi connected counts as online, and Wi-Fi still
 * connecting does not.
 */
package com.elratix.beautyTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.elratix.beautyTips.Util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The banner rule that every screen follows: shown online, hidden offline. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Walks from home to list to detail through TestApp and returns the shared visibility. It
     * fails if either later screen differs from the home screen.
     */
    private static int bannerOnHomeListAndDetail() throws Exception {
        Activity app = TestApp.start();
        int home = app.findViewById(R.id.ads_layout).getVisibility();
        app.findViewById(R.id.nailCare).performClick();
        Activity list = TestApp.follow(app);
        int onList = list.findViewById(R.id.ads_layout).getVisibility();
        TestApp.clickRow(list, 0);
        Activity detail = TestApp.follow(list);
        int onDetail = detail.findViewById(R.id.ads_layout).getVisibility();
        assertEquals(home, onList);
        assertEquals(home, onDetail);
        return home;
    }

    private static void setNetwork(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the shadowed network info for one type with a new instance in the given state,
        // so each call changes only that type.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void bannerShownWhenOnline() throws Exception {
        // No network is set up here, so this test depends on Robolectric's default connectivity
        // being online.
        assertEquals(View.VISIBLE, bannerOnHomeListAndDetail());
    }

    @Test
    public void bannerHiddenWhenOffline() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        assertEquals(View.GONE, bannerOnHomeListAndDetail());
    }

    @Test
    public void wifiCountsWhenMobileIsDown() {
        Context context = RuntimeEnvironment.getApplication();
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(Util.isNetworkAvailable(context));
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING);
        assertFalse(Util.isNetworkAvailable(context));
    }
}
