/*
 * Lists lip care headings. It sets the layout, shows a banner ad if the network is available, and
 * sets up the toolbar title and back action. It then parses the items in the background with
 * ParseLipJson. When parsing completes, it binds a LipCareAdapter and publishes the parsed list in
 * the static mDataList.
 */
package com.elratix.beautyTips.LipCare;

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

public class LipCareList extends ModelActivity {

	/**
	 * Static, so it is shared across instances and outlives this activity. It is empty until the
	 * first parse completes, and each completion replaces it rather than appending to it.
	 * Positions sent by LipCareAdapter index into the same parsed list.
	 */
	public static ArrayList<LipCareItem> mDataList = new ArrayList<LipCareItem>() ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nail_list);
		// Both calls look views up with findViewById, so they must come after setContentView.
		loadAds();
		initView();
	}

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

	/**
	 * Sets up the header, then starts the asynchronous load. Until onParseDone runs, the ListView
	 * has no adapter.
	 */
	private void initView(){

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		View logo = getLayoutInflater().inflate(R.layout.layout_top_bar, null);
		toolbar.addView(logo);
		RelativeLayout imageViewBack = (RelativeLayout) logo.findViewById(R.id.linLayoutScreenHeader);
		TextView tv_header = (TextView) logo.findViewById(R.id.tv_title);
		tv_header.setText("Lip Care");
		imageViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		lvCareList = (ListView)findViewById(R.id.lv_care_list);
		// onParseDone is called from onPostExecute on the UI thread, so setting the adapter there
		// is allowed. If parsing failed, the list is empty and so is the ListView.
		ParseLipJson nailJson = new ParseLipJson(this) {
			@Override
			protected void onParseDone(ArrayList<LipCareItem> nailList) {
				LipCareAdapter careAdapter = new LipCareAdapter(LipCareList.this,nailList);
				lvCareList.setAdapter(careAdapter);
				mDataList = nailList;
			}
		};
		nailJson.execute();
	}
	/**
	 * This field is assigned before execute, so it is non-null by the time onParseDone uses it.
	 */
	ListView lvCareList;
}
