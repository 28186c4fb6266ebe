/*
 * Screen that only sets activity_about as its content and adds nothing to the shared base
 * activity.
 */
package com.elratix.beautyTips;

import android.os.Bundle;

/**
 * Opened from the drawer's About section; shows the app's name.
 */
public class About extends ModelActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
