/*
 * Turns the close-system-dialogs broadcast into listener calls. startWatch registers the receiver
 * on the given context, and the "reason" extra of each broadcast picks the callback; any other
 * reason is ignored. Set the listener before calling startWatch, because the receiver calls it
 * directly.
 */
package com.elratix.beautyTips;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the close-system-dialogs broadcast and tells a home-key press ("homekey") from a long
 * press or recent-apps press ("recentapps").
 */
public class HomeWatcher {

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	private Context mContext;
	private OnHomePressedListener mListener;
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without this extra gives null, which matches neither string, so no
			// callback runs.
			String reason = intent.getStringExtra("reason");
			if ("homekey".equals(reason)) {
				mListener.onHomePressed();
			} else if ("recentapps".equals(reason)) {
				mListener.onHomeLongPressed();
			}
		}
	};

	public HomeWatcher(Context context) {
		mContext = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
	}

	public void startWatch() {
		mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}
}
