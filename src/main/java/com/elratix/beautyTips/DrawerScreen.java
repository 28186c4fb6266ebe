/*
 * Builds the app's main navigation drawer: a banner header, a Home section showing HomeFragment,
 * Share and More Apps actions, and an About screen. One interstitial ad is created and starts
 * loading at the top of init. The home-press handler, share and more-apps actions all show that
 * same instance. A HomeWatcher started at the end of init reports home-button presses to this
 * activity.
 */
package com.elratix.beautyTips;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialAccount;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialAccountListener;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

public class DrawerScreen extends MaterialNavigationDrawer implements
		MaterialAccountListener {

	/**
	 * Assigned in loadInterstitialAds during init, before any section or home listener that calls
	 * show() is registered.
	 */
	public InterstitialAd interstitial;

	@Override
	public void init(Bundle savedInstanceState) {

		// Header account with an empty title, no photo and the banner drawable as its background.
		MaterialAccount account = new MaterialAccount(this.getResources(), "",
				null, R.drawable.banner);
		this.addAccount(account);  
		// Runs before the sections and home listener are added, so interstitial is already set
		// when any of their handlers fires.
		loadInterstitialAds(this);
		this.setAccountListener(this);

		// create sections
		this.addSection(newSection("Home", R.drawable.ic_home,
				new HomeFragment()));
		// Share and More Apps run a listener on click instead of opening a fragment, while About
		// launches its activity through an Intent.
		this.addSection(newSection("Share", R.drawable.ic_share,
				new MaterialSectionListener() {
					@Override
					public void onClick(MaterialSection section) {
						shareDialog();
					}
				}));
		this.addSection(newSection("More Apps", R.drawable.ic_more,
				new MaterialSectionListener() {
					@Override
					public void onClick(MaterialSection materialSection) {
						moreDialog();
					}
				}));
		this.addSection(newSection("About", R.drawable.ic_about, new Intent(
				this, About.class)));
		HomeWatcher mHomeWatcher = new HomeWatcher(this);
		// A short home press shows the interstitial, and a long press is only logged.
		mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {

		    @Override
		    public void onHomePressed() {
		    	Log.d("home", "Home pressed");
		    	interstitial.show();
		    }
		    @Override
		    public void onHomeLongPressed() {
		    	Log.d("home", "Home Long pressed");
		    }
		});
		mHomeWatcher.startWatch();

	}

	@Override 
	public void onAccountOpening(MaterialAccount account) {
	}

	@Override
	public void onChangeAccount(MaterialAccount newAccount) {

	} 

	@Override
	protected void onStop() { 
		super.onStop();
	}
	
	/**
	 * Reads the ad unit id from string resources and sends a single load request. The listener
	 * only defers to the superclass, so nothing reloads the ad after it closes or fails.
	 */
	private void loadInterstitialAds(Context context) {
		String adstring = context.getResources().getString(R.string.interstitial_ad_unit_id);
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(adstring);

		AdRequest adsRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adsRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}

	/**
	 * Opens a store search through ACTION_VIEW. If no activity can handle the link, startActivity
	 * throws, the catch swallows it, and the interstitial is not shown.
	 */
	private void moreDialog() {
		try {
			Uri uri = Uri
					.parse("http://play.google.com/store/search?q=ElraTix");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			interstitial.show();
		} catch (ActivityNotFoundException e) {
			// No app can open the store link
		}
	}

	/**
	 * Shares a plain-text message whose store link is built from this app's own package name.
	 */
	private void shareDialog() {
		String appPackageName = getPackageName();
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Hy \nCheck out my  app at: https://play.google.com/store/apps/details?id="
								+ appPackageName);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
		interstitial.show();
	} 

}
