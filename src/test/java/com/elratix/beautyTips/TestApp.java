/*
 * Shared helpers that drive the app through Robolectric as a user would: they start the launcher
 * activity, follow each started intent to a set-up activity, tap list rows, find views by their
 * text and read expected values from the JSON assets. AsyncTasks run inline, but the main looper
 * is paused, so after an action a caller must call idle() before reading its effects; follow()
 * already does this.
 */
package com.elratix.beautyTips;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as a user does and follows what it starts. */
final class TestApp {

    private TestApp() {
    }

    /**
     * Resolves the launcher activity from the manifest and starts it. The tip parsers' background
     * work runs inline, so idling the main looper delivers their results.
     */
    static Activity start() throws Exception {
        // Set before the activity is built, so that tasks started in onCreate already use the
        // inline executor.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // A manifest with no MAIN/LAUNCHER activity in this package makes resolveActivity return
        // null, and the assertion below fails.
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity", info);
        launch.setComponent(new ComponentName(context, info.activityInfo.name));
        // Loading the class by name keeps the tests working whichever activity the manifest
        // declares as launcher.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and laid out when this returns.
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second follow on
        // the same activity gets the next started intent or fails the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        // Needs an explicit component; an implicit intent, such as a share, has none, and
        // getClassName then throws a NullPointerException.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list screen's row at this position. */
    static void clickRow(Activity list, int position) {
        ListView rows = (ListView) list.findViewById(R.id.lv_care_list);
        // getChildAt counts only attached rows, so the position is shifted by the first visible
        // one; a row that is off screen gives null and the click throws.
        rows.getChildAt(position - rows.getFirstVisiblePosition()).performClick();
    }

    /** The first view under root that shows exactly this text. */
    static TextView findText(View root, String text) {
        // contentEquals compares the whole CharSequence, so spanned text matches too; the search
        // is depth-first in child order, so when two views show the same text the first one in
        // that order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One field of every tip in a JSON asset, in order. */
    static List<String> assetTips(String asset, String field) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty asset throws NoSuchElementException.
            JSONArray tips = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<String> values = new ArrayList<>();
            for (int i = 0; i < tips.length(); i++) {
                // getString throws JSONException when a tip lacks the field, so every tip in the
                // asset must have it.
                values.add(tips.getJSONObject(i).getString(field));
            }
            return values;
        }
    }
}
