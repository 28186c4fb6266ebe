/*
 * Robolectric test of app start-up. It starts the app through TestApp and checks that the first
 * activity is DrawerScreen, that each drawer label is found as text, that the header image beside
 * the Home row comes from the banner drawable, and that all five category tiles are shown. It
 * prints what it saw and writes a PNG render of the window to target/screenshots/home.png.
 */
package com.elratix.beautyTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the launcher opens the drawer screen with the Home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsDrawerAndHome() throws Exception {
        Activity app = TestApp.start();
        assertTrue(app instanceof DrawerScreen);
        View window = app.getWindow().getDecorView();

        StringBuilder shown = new StringBuilder("Drawer:");
        for (String section : new String[] {"Home", "Share", "More Apps", "About"}) {
            TextView row = TestApp.findText(window, section);
            assertNotNull(section, row);
            shown.append(' ').append(section).append(',');
        }
        // The header is taken as the first child of the Home label's parent, so this depends on
        // that view order in the drawer layout.
        ImageView header = (ImageView) ((ViewGroup) TestApp.findText(window, "Home")
                .getParent()).getChildAt(0);
        assertEquals(R.drawable.banner, shadowOf(header.getDrawable()).getCreatedFromResId());

        shown.append(" Home tiles:");
        int[] tiles = {R.id.makeup, R.id.nailCare, R.id.hairCare, R.id.lipCare, R.id.skinCare};
        for (int id : tiles) {
            View tile = app.findViewById(id);
            assertTrue(tile.isShown());
            // Each tile's first child is read as a TextView, so a tile's label must come first in
            // its group.
            shown.append(' ').append(((TextView) ((ViewGroup) tile).getChildAt(0)).getText());
        }
        System.out.println(shown);

        View root = window.getRootView();
        // NATIVE graphics mode lets drawing onto this bitmap produce real pixels for the saved
        // image.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screenshots/home.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
