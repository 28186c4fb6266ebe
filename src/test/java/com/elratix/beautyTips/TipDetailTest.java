/*
 * Drives each category from its list to the detail screen and checks what the page shows and does.
 * The detail activity's content root is an AdapterViewFlipper, and its current view is the tip's
 * page. For rows 1 and 3 the page's heading, body and image are checked against the JSON asset.
 * Other tests check the toolbar fade and image offset while scrolling, and the share button both
 * when a picture of the page is saved and when the media store saves nothing. Native graphics mode
 * lets the page be drawn into a real bitmap whose size can be checked.
 */
package com.elratix.beautyTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/** A list row opens its tip's page; the page scrolls, shares and goes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TipDetailTest {

    /**
     * TILES and ASSETS are parallel arrays: the list opened by TILES[i] is built from ASSETS[i],
     * so both must keep the same order.
     */
    private static final int[] TILES = {R.id.makeup, R.id.nailCare, R.id.hairCare, R.id.lipCare, R.id.skinCare};
    private static final String[] ASSETS = {"makeupfile.txt", "nailfile.txt", "hairfile.txt", "lipfile.txt", "skinfile.txt"};

    private int adsShown;

    private static AdapterViewFlipper flipper(Activity detail) {
        ViewGroup content = (ViewGroup) detail.findViewById(android.R.id.content);
        // The cast fails unless the first child of the content frame is the flipper, meaning the
        // activity set the flipper itself as its content.
        return (AdapterViewFlipper) content.getChildAt(0);
    }

    /** Opens this tile's list and taps its first row. */
    private static Activity openFirstTip(int tile) throws Exception {
        Activity list = CategoryListTest.openList(tile);
        TestApp.clickRow(list, 0);
        return TestApp.follow(list);
    }

    private static View page(Activity detail) {
        // getCurrentView is the page the flipper is showing, so these checks prove that opening a
        // row shows that row's page rather than page 0.
        return flipper(detail).getCurrentView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void assertRowsOpenTheirPages(int category) throws Exception {
        Activity list = CategoryListTest.openList(TILES[category]);
        List<String> headings = TestApp.assetTips(ASSETS[category], "heading");
        List<String> bodies = TestApp.assetTips(ASSETS[category], "description");
        // Rows 1 and 3 are tapped on the same list activity, so each asset needs at least four
        // tips with those rows laid out; row 0 alone would not show that the tapped position
        // reaches the detail screen.
        for (int row : new int[] {1, 3}) {
            TestApp.clickRow(list, row);
            Activity detail = TestApp.follow(list);
            View page = page(detail);
            assertEquals(headings.get(row), text(page, R.id.tv_heading));
            assertEquals(bodies.get(row), text(page, R.id.body));
            assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());
            // A tap on the header must finish the detail activity; the list stays open for the
            // next row.
            page.findViewById(R.id.linLayoutScreenHeader).performClick();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void makeupRowOpensItsPage() throws Exception {
        assertRowsOpenTheirPages(0);
    }

    @Test
    public void nailRowOpensItsPage() throws Exception {
        assertRowsOpenTheirPages(1);
    }

    @Test
    public void hairRowOpensItsPage() throws Exception {
        assertRowsOpenTheirPages(2);
    }

    @Test
    public void lipRowOpensItsPage() throws Exception {
        assertRowsOpenTheirPages(3);
    }

    @Test
    public void skinRowOpensItsPage() throws Exception {
        assertRowsOpenTheirPages(4);
    }

    /**
     * A small screen keeps the window shorter than the page so that it can scroll as far as 250.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void scrollingFadesToolbarInAndMovesImageAtHalfSpeed() throws Exception {
        for (int tile : TILES) {
            View page = page(openFirstTip(tile));
            View scroll = page.findViewById(R.id.scroll);
            ColorDrawable toolbar = (ColorDrawable) page.findViewById(R.id.toolbar).getBackground();
            // At scroll 0 the toolbar is fully transparent.
            assertEquals(0, Color.alpha(toolbar.getColor()));

            // At 121 the alpha is 128, about half, and the image moves by 60 rather than 60.5, so
            // the half-speed offset is taken in whole numbers. At 250 the alpha stays at its
            // maximum of 255 while the offset keeps following, at 125.
            scroll.scrollTo(0, 121);
            assertEquals(128, Color.alpha(toolbar.getColor()));
            assertEquals(60f, page.findViewById(R.id.image).getTranslationY(), 0f);

            scroll.scrollTo(0, 250);
            assertEquals(255, Color.alpha(toolbar.getColor()));
            assertEquals(125f, page.findViewById(R.id.image).getTranslationY(), 0f);
        }
    }

    @Test
    public void shareSendsPictureOfPageThenShowsInterstitial() throws Exception {
        for (int tile : TILES) {
            Activity detail = openFirstTip(tile);
            Object adapter = flipper(detail).getAdapter();
            // The interstitial is held in a public field named interstitial on the flipper's
            // adapter and is reached by reflection; its show() is replaced by a counter so that
            // each share can be checked for exactly one ad.
            adapter.getClass().getField("interstitial").set(adapter, new InterstitialAd(detail) {
                @Override
                public void show() {
                    adsShown++;
                }
            });
            View page = page(detail);
            page.findViewById(R.id.image_view_share).performClick();

            Intent sent = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(
                    "https://play.google.com/store/apps/details?id=com.elratix.beautyTips"));
            // The stream is a content URI; reading it back and decoding it proves that an image
            // was really written.
            Uri saved = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            Bitmap picture;
            try (InputStream in = detail.getContentResolver().openInputStream(saved)) {
                picture = BitmapFactory.decodeStream(in);
            }
            View shared = page.findViewById(R.id.layout_views);
            // The picture must be the size of the layout_views view, so it is a capture of that
            // view.
            assertEquals(shared.getWidth(), picture.getWidth());
            assertEquals(shared.getHeight(), picture.getHeight());
        }
        // Five tiles, so five shares and five calls to show().
        assertEquals(TILES.length, adsShown);
    }

    /** The image store saves no picture, as when storage permission is not granted. */
    @Test
    public void shareSendsTheLinkWhenThePictureCannotBeSaved() throws Exception {
        // Replaces the media store provider for this test only. Its insert returns null, so a
        // saved picture never gets a URI.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public int delete(Uri uri, String where, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String where, String[] args) {
                return 0;
            }
        });
        for (int tile : TILES) {
            Activity detail = openFirstTip(tile);
            page(detail).findViewById(R.id.image_view_share).performClick();

            Intent sent = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(
                    "https://play.google.com/store/apps/details?id=com.elratix.beautyTips"));
            // With nothing saved, the intent carries no stream, but the store link is still sent.
            assertNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
