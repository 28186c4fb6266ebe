/*
 * Lists makeup tips: sets the layout, builds a top bar with a title and a back button, and loads a
 * banner ad when online. Items are parsed off the main thread by a ParsemakeupJson subclass. When
 * parsing finishes, a MakeupAdapter is attached and the list is stored in the public static
 * mDataList. Until then the ListView has no adapter, and mDataList keeps whatever it held before,
 * which starts out empty.
 */
package com.elratix.beautyTips.makeup;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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

public class MakeupList extends ModelActivity {

	ListView lvCareList;
	/**
	 * Static, so every instance shares it. Each finished parse replaces it rather than adding to
	 * it.
	 */
	public static ArrayList<MakeupItem> mDataList = new ArrayList<MakeupItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_list);
		initView();
		loadAds();
	}

	private void loadAds() {
		// for ads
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
		// for header
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// With a null parent, the layout params of the inflated root are ignored when it is added
		// to the toolbar.
		View logo = getLayoutInflater().inflate(R.layout.layout_top_bar, null);
		toolbar.addView(logo);
		RelativeLayout imageViewBack = (RelativeLayout) logo
				.findViewById(R.id.linLayoutScreenHeader);
		TextView mTvTitle = (TextView) logo.findViewById(R.id.tv_title);
		mTvTitle.setText("Makeup Care");
		imageViewBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		lvCareList = (ListView) findViewById(R.id.lv_care_list);
		// onParseDone runs from onPostExecute on the main thread, so it may touch the ListView.
		ParsemakeupJson nailJson = new ParsemakeupJson(this) {

			@Override
			protected void onParseDone(ArrayList<MakeupItem> nailList) {
				MakeupAdapter careAdapter = new MakeupAdapter(MakeupList.this,
						nailList);
				lvCareList.setAdapter(careAdapter);
				// The adapter and mDataList end up holding the same list object.
				mDataList = nailList;
			}
		};
		nailJson.execute();
	}
}
