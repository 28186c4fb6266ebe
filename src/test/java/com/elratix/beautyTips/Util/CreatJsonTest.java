/*
 * Runs the tip-data builder on Robolectric's file system and compares what it writes to
 * /sdcard/nailfile.txt with values built from the assets. The nail output must match the shipped
 * nailfile.txt asset byte for byte and must also be the first "json" log entry. The hair and lip
 * outputs are checked tip by tip against test.txt, split as input() splits it. OUT is deleted
 * before each test so that a test never reads a file left by an earlier test.
 */
package com.elratix.beautyTips.Util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The tip-data builder writes every tip of its input to /sdcard/nailfile.txt. */
@RunWith(RobolectricTestRunner.class)
public class CreatJsonTest {

    private static final File OUT = new File("/sdcard/nailfile.txt");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void makeStorage() {
        // The builder writes into /sdcard, so the directory must exist; delete only returns false
        // when there is no earlier file.
        new File("/sdcard").mkdirs();
        OUT.delete();
    }

    private static JSONArray written() throws Exception {
        return new JSONArray(new String(Files.readAllBytes(OUT.toPath()), StandardCharsets.UTF_8));
    }

    /** "heading@description" of each line of the asset test.txt. */
    private List<String[]> input() throws Exception {
        List<String[]> tips = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("test.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // A line may hold several tips separated by "naila", and each tip is
                // heading@description: "a@bnailac@d" gives ["a","b"] and ["c","d"]. A piece with
                // no @ gives a one-element array, and reading index 1 in assertTips then throws.
                for (String piece : line.split("naila")) {
                    tips.add(piece.split("@"));
                }
            }
        }
        return tips;
    }

    private void assertTips(JSONArray out, String imageStem) throws Exception {
        List<String[]> tips = input();
        assertEquals(tips.size(), out.length());
        for (int i = 0; i < tips.size(); i++) {
            JSONObject tip = out.getJSONObject(i);
            assertEquals(tips.get(i)[0], tip.getString("heading"));
            assertEquals(tips.get(i)[1], tip.getString("description"));
            // Image numbers count from 1 in output order across all lines, so the third tip
            // overall gets the stem followed by 3.jpg.
            assertEquals(imageStem + (i + 1) + ".jpg", tip.getString("imagePath"));
        }
    }

    @Test
    public void nailJsonIsTheShippedNailAsset() throws Exception {
        new CreatJson().createNailJson();
        String json = new String(Files.readAllBytes(OUT.toPath()), StandardCharsets.UTF_8);
        try (InputStream asset = context.getAssets().open("nailfile.txt")) {
            assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), json);
        }
        // The builder must also log the complete JSON as the first entry under the "json" tag.
        assertEquals(json, ShadowLog.getLogsForTag("json").get(0).msg);

        JSONArray tips = new JSONArray(json);
        // Twenty tips, whose images run from nail1.jpg to nail20.jpg in order.
        assertEquals(20, tips.length());
        for (int i = 0; i < 20; i++) {
            assertEquals("nails/nail" + (i + 1) + ".jpg", tips.getJSONObject(i).getString("imagePath"));
        }
    }

    @Test
    public void hairJsonKeepsEveryTipOfEachLine() throws Exception {
        new CreatJson().createHairJson(context);
        assertTips(written(), "hair/hair");
    }

    @Test
    public void lipJsonKeepsEveryLine() throws Exception {
        new CreatJson().createLipJson(context);
        // The lip builder reads the same test.txt as the hair builder, and its images are named
        // makeup/makeupN.jpg.
        assertTips(written(), "makeup/makeup");
    }
}
