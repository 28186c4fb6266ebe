/*
 * Detail screen built in code: it passes LipCareList's static list to LipCareDescriptionAdapter,
 * wraps that in an AdapterViewFlipper and makes the flipper the whole content view.
 */
package com.elratix.beautyTips.LipCare;

import android.os.Bundle;
import android.widget.AdapterViewFlipper;

import com.elratix.beautyTips.ModelActivity;
import com.elratix.beautyTips.Util.Constants;

/**
 * Shows the tips that LipCareList parsed, one full page at a time, starting at the "position" extra.
 */
public class LipCareDescrption extends ModelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdapterViewFlipper flipper = new AdapterViewFlipper(this);
        flipper.setAdapter(new LipCareDescriptionAdapter(this, LipCareList.mDataList));
        // Without the extra, the flipper opens at page 0.
        flipper.setDisplayedChild(getIntent().getIntExtra(Constants.POSITION, 0));
        setContentView(flipper);
    }
}
