/*
 * Lists hair-care headings on a screen with a custom toolbar and a banner ad. ParseHairJson reads
 * the items off the UI thread. When it finishes, the list becomes the source for a HairCareAdapter
 * and is also stored in the static mDataList.
 */
package com.elratix.beautyTips.HairCare;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratix.beautyTips.ModelActivity;
import com.elratix.beautyTips.R;
import com.elratix.beautyTips.Util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HairCareList extends ModelActivity {

	ListView lvCareList;
	/**
	 * Static, so it outlives this activity and can be read without an instance. It stays empty
	 * until the first parse completes, then is replaced, not appended to.
	 */
	public static ArrayList<HairCareItem> mDataList = new ArrayList<HairCareItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_list);
		loadAds();
		initView();
	}

	/**
	 * The ad area is shown and loaded only when Util reports a network; otherwise it is hidden.
	 */
	private void loadAds() {
		RelativeLayout mAdsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		if (Util.isNetworkAvailable(this)) {
			mAdsLayout.setVisibility(View.VISIBLE);
			mAdView.loadAd(adRequest);
		} else {
			mAdsLayout.setVisibility(View.GONE);
		}

	}

	private void initView() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		LayoutInflater mInflater = getLayoutInflater();
		// The bar is inflated with no parent and then added to the toolbar by hand, so its own
		// layout params are not applied.
		View mCustomView = mInflater.inflate(R.layout.layout_top_bar, null);
		toolbar.addView(mCustomView);
		RelativeLayout imageViewBack = (RelativeLayout) mCustomView
				.findViewById(R.id.linLayoutScreenHeader);
		TextView mText = (TextView) mCustomView.findViewById(R.id.tv_title);
		mText.setText("Hair Care");
		imageViewBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		lvCareList = (ListView) findViewById(R.id.lv_care_list);
		// onParseDone runs on the UI thread after the background parse, so setting the adapter
		// there is allowed.
		ParseHairJson nailJson = new ParseHairJson(this) {

			@Override
			protected void onParseDone(ArrayList<HairCareItem> nailList) {
				HairCareAdapter careAdapter = new HairCareAdapter(
						HairCareList.this, nailList);
				lvCareList.setAdapter(careAdapter);
				// Set only after the adapter is attached, so mDataList and the list on screen hold
				// the same order.
				mDataList = nailList;
			
			}
		};
		nailJson.execute();
	}
}
