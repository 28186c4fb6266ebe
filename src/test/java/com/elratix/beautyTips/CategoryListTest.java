/*
 * Opens each of the five Home tiles from the launcher screen and checks the list screen that the
 * tap starts. The title text must match, and the row headings must equal the "heading" field of
 * the tile's JSON asset, in the same order. The first row must be on screen, and a tap on the
 * header must finish the screen. TipDetailTest also calls openList to reach a list.
 */
package com.elratix.beautyTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each Home tile's list: its title, the headings of its asset in order, and the back control. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    /**
     * Starts the launcher activity, taps the view with this id and sets up whatever activity that
     * tap asked for, so the caller gets a list that is already laid out.
     */
    static Activity openList(int tile) throws Exception {
        Activity app = TestApp.start();
        app.findViewById(tile).performClick();
        return TestApp.follow(app);
    }

    private static void assertList(int tile, String title, String asset) throws Exception {
        Activity list = openList(tile);
        assertEquals(title, ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        ListView rows = (ListView) list.findViewById(R.id.lv_care_list);
        List<String> headings = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows are built straight from the adapter rather than read from the laid-out
            // children, so every position is checked, even one that is off screen.
            View row = rows.getAdapter().getView(i, null, rows);
            headings.add(((TextView) row.findViewById(R.id.tv_heading)).getText().toString());
        }
        assertEquals(TestApp.assetTips(asset, "heading"), headings);
        // Child 0 exists only after the ListView has laid out at least one row, so an empty or
        // unlaid list fails here.
        assertTrue(rows.getChildAt(0).isShown());

        // The header is the back control, so a tap on it must finish the list activity.
        list.findViewById(R.id.linLayoutScreenHeader).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void makeupList() throws Exception {
        assertList(R.id.makeup, "Makeup Care", "makeupfile.txt");
    }

    @Test
    public void nailList() throws Exception {
        assertList(R.id.nailCare, "Nail Care", "nailfile.txt");
    }

    @Test
    public void hairList() throws Exception {
        assertList(R.id.hairCare, "Hair Care", "hairfile.txt");
    }

    @Test
    public void lipListShowsHeadingsNotDescriptions() throws Exception {
        assertList(R.id.lipCare, "Lip Care", "lipfile.txt");
    }

    @Test
    public void skinList() throws Exception {
        assertList(R.id.skinCare, "Skin Care", "skinfile.txt");
    }
}
