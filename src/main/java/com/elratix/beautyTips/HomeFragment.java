/*
 * Shows the home screen as five category tiles and a banner ad. Each tile click is routed through
 * one onClick switch on the view id and starts the matching list activity: makeup, nail, hair, lip
 * or skin care. The ad area is shown and loaded only when a network is available.
 */
package com.elratix.beautyTips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elratix.beautyTips.HairCare.HairCareList;
import com.elratix.beautyTips.LipCare.LipCareList;
import com.elratix.beautyTips.NailCare.NailCareList;
import com.elratix.beautyTips.SkinCare.SkinCareList;
import com.elratix.beautyTips.Util.Util;
import com.elratix.beautyTips.makeup.MakeupList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeFragment extends Fragment implements View.OnClickListener{

	LinearLayout mLayoutMakeupCare, mLayoutNailCare, mLayoutHairCare,
			mLayoutLipCare, mLayoutSkinCare;

	/**
	 * The framework recreates fragments through a public no-argument constructor, so this must
	 * stay.
	 */
	public HomeFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		initView(v);
		// Called after initView on the same inflated root, before the view is returned to the
		// framework.
		loadAds(v);
		return v;
	}

	/**
	 * This fragment handles clicks on all five tiles, and onClick tells them apart by id.
	 */
	private void initView(View v) {
		mLayoutMakeupCare = (LinearLayout) v.findViewById(R.id.makeup);
		mLayoutNailCare = (LinearLayout) v.findViewById(R.id.nailCare);
		mLayoutHairCare = (LinearLayout) v.findViewById(R.id.hairCare);
		mLayoutLipCare = (LinearLayout) v.findViewById(R.id.lipCare);
		mLayoutSkinCare = (LinearLayout) v.findViewById(R.id.skinCare);
		
		mLayoutMakeupCare.setOnClickListener(this);
		mLayoutNailCare.setOnClickListener(this);
		mLayoutHairCare.setOnClickListener(this); 
		mLayoutLipCare.setOnClickListener(this);
		mLayoutSkinCare.setOnClickListener(this);
 
	}

	private void loadAds(View itemView) {
		// The ads_layout in this layout must be a LinearLayout, or the cast throws, unlike the
		// RelativeLayout used by the list screens.
		LinearLayout adsLayout = (LinearLayout) itemView.findViewById(R.id.ads_layout);
		AdView mAdView = (AdView) itemView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build(); 
		// getActivity() is non-null here because onCreateView only runs while the fragment is
		// attached.
		if (Util.isNetworkAvailable(getActivity())) {
			adsLayout.setVisibility(View.VISIBLE);
			mAdView.loadAd(adRequest);
		} else {
			adsLayout.setVisibility(View.GONE);
		} 
	}

	@Override
	public void onClick(View v) {
		// Ids that match no tile fall through to the default case and are ignored.
		switch (v.getId()) {
		case R.id.makeup:
			creatActivity(MakeupList.class);
			break;
		case R.id.nailCare:
			creatActivity(NailCareList.class);
			break;
		case R.id.hairCare:
			creatActivity(HairCareList.class);
			break;
		case R.id.lipCare:
			creatActivity(LipCareList.class);
			break;
		case R.id.skinCare:
			creatActivity(SkinCareList.class);
			break;

		default:
			break;
		}
		
	}

	/**
	 * Starts the given activity class from the hosting activity with an explicit Intent and no
	 * extras.
	 */
	private void creatActivity(@SuppressWarnings("rawtypes") Class main) {
		startActivity(new Intent(getActivity(), main));

	}

}
