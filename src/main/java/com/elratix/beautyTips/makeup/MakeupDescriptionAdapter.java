/*
 * Shows each MakeupItem as a full-page item with its heading, its description and an image decoded
 * from the app assets. Each item sits in a scroll view: its toolbar fades from transparent to the
 * primary color, and its image moves at half the scroll speed. Each bind also loads a banner ad
 * when the network is available. The constructor loads one interstitial that all rows share.
 * Pressing share in a row's top bar takes a screenshot of that row's layout_views, saves it to the
 * media store, starts a send intent and then shows the interstitial.
 */
package com.elratix.beautyTips.makeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratix.beautyTips.R;
import com.elratix.beautyTips.Util.Util;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nineoldandroids.view.ViewHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class MakeupDescriptionAdapter extends BaseAdapter {

	/**
	 * Created and loaded once in the constructor, then shown on every share press from any row.
	 */
	public InterstitialAd interstitial;

	/**
	 * Reads the ad unit id from string resources and starts loading at once; both listener
	 * overrides only call super, so they add no behavior.
	 */
	private void loadInterstitialAds(Context context) {
		String adstring = context.getResources().getString(
				R.string.interstitial_ad_unit_id);
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(adstring);
		AdRequest adsRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adsRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}
	
	public MakeupDescriptionAdapter(Context context, ArrayList<MakeupItem> nailList) {
		this.mContext = context;
		this.mNailList = nailList;
		loadInterstitialAds(mContext);
	}
	
	Context mContext;
	ArrayList<MakeupItem> mNailList;
	
	@Override
	public int getCount() {
		return mNailList.size();
	}

	@Override
	public Object getItem(int position) {
		return mNailList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * When offline, the ad container is set to GONE so it takes no space. Otherwise it is made
	 * visible and a new request is loaded. This runs on every getView, so a recycled row loads an
	 * ad again each time it is bound.
	 */
	private void loadAds(View v) {
		// for ads
		RelativeLayout mAdsLayout = (RelativeLayout) v.findViewById(R.id.ads_layout);
		AdView mAdView = (AdView) v.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		if (Util.isNetworkAvailable(mContext)) {
			mAdsLayout.setVisibility(View.VISIBLE);
			mAdView.loadAd(adRequest);
		} else {
			mAdsLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NailCareHolder nailHolder;
		
		// Holder construction also adds the top bar to the toolbar; it runs only for new views, so
		// a recycled row never gets a second bar.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.activity_nail_description,
					parent, false);
			nailHolder = new NailCareHolder(convertView);
			convertView.setTag(nailHolder);
		} else {
			nailHolder = (NailCareHolder) convertView.getTag();
		}
		
		MakeupItem item = mNailList.get(position);
		nailHolder.mTvBody.setText(item.getDescription());
		nailHolder.mTvHeading.setText(item.getHeading());
		try {
			// imagePath is relative to the assets folder. On an IOException the trace is printed
			// and the image view keeps its old bitmap, which in a recycled row belongs to the
			// previous item.
			InputStream in = mContext.getAssets().open(item.getImagePath());
			Bitmap img = BitmapFactory.decodeStream(in);
			in.close();
			nailHolder.mImageView.setImageBitmap(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// A final copy lets the anonymous listener capture this row's holder; the listener is
		// replaced on each bind, so share always captures the row currently shown.
		final NailCareHolder holder = nailHolder;
		nailHolder.mImageViewShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The share activity is started before the interstitial's show is called.
				setupShareIntent(holder.mLayoutShareImages);
				interstitial.show();
			}
		});
		
		loadAds(convertView);
		return convertView;
	}
	
	/**
	 * Each holder is the scroll callback for its own scroll view, so a row's toolbar and image
	 * react only to that row's scrolling.
	 */
	class NailCareHolder implements ObservableScrollViewCallbacks {
		TextView mTvBody;
		TextView mTvHeading;
		RelativeLayout mLayoutShareImages;
		private ImageView mImageView;
		private View mToolbarView;
		private int mParallaxImageHeight;
		private ObservableScrollView mScrollView;
		ImageView mImageViewShare;

		public NailCareHolder(View itemView) {
			Toolbar toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
			// The context is cast to Activity here and in the back handler, so the adapter must be
			// built with an Activity or this throws ClassCastException.
			View logo = ((Activity) mContext).getLayoutInflater().inflate(
					R.layout.layout_top_bar, null);
			toolbar.addView(logo);

			RelativeLayout imageViewBack = (RelativeLayout) logo
					.findViewById(R.id.linLayoutScreenHeader);
			TextView mTvTitle = (TextView) logo.findViewById(R.id.tv_title);
			mTvTitle.setText("Makeup Care");
			mImageViewShare = (ImageView) logo
					.findViewById(R.id.image_view_share);
			mImageViewShare.setVisibility(View.VISIBLE);
			
			imageViewBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((Activity)mContext).onBackPressed();
				}
			});

			mTvBody = (TextView) itemView.findViewById(R.id.body);
			mTvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
			mImageView = (ImageView) itemView.findViewById(R.id.image);
			mToolbarView = itemView.findViewById(R.id.toolbar);
			mLayoutShareImages = (RelativeLayout) itemView.findViewById(R.id.layout_views);
			// Alpha 0 keeps the toolbar fully transparent until the first scroll event.
			mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0,
					mContext.getResources().getColor(R.color.ColorPrimary)));

			mScrollView = (ObservableScrollView) itemView
					.findViewById(R.id.scroll);
			mScrollView.setScrollViewCallbacks(this);
			// This is a fixed number compared with the raw scrollY in pixels; it is not measured
			// from the image.
			mParallaxImageHeight = 240;
		}

		@Override
		public void onScrollChanged(int scrollY, boolean firstScroll,
				boolean dragging) {
			int baseColor = mContext.getResources().getColor(
					R.color.ColorPrimary);
			// The fade reaches full opacity at 240: scrollY 120 gives alpha 0.5, and scrollY 480
			// is capped at 1. The image shift uses integer division, so scrollY 121 moves it by
			// 60.
			float alpha = Math.min(1,
					(float) scrollY / mParallaxImageHeight);
			mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha,
					baseColor));
			ViewHelper.setTranslationY(mImageView, scrollY / 2);
		}

		@Override
		public void onDownMotionEvent() {
		}

		@Override
		public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		}
	}
	
	 /**
	  * The cache is copied into a new bitmap before caching is disabled, because disabling it
	  * destroys the cached bitmap. The copy is saved to the shared image store, and its content
	  * URI is returned, or null when the store saves nothing.
	  */
	 private Uri takeSaveScreenShot(View view) {

		 view.setDrawingCacheEnabled(true);
		 Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		 view.setDrawingCacheEnabled(false);

		 ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		 // Saving with an empty title and description gives back a content URI string, or null
		 // when nothing is stored.
		 String path = MediaStore.Images.Media.insertImage(
				 mContext.getContentResolver(), bitmap, "", ""); 
		 return path == null ? null : Uri.parse(path);
	}
	 
	/**
	 * The screenshot's URI goes into EXTRA_STREAM even when it is null, and the subject and text
	 * carry the same message built from the package name. The send intent is started directly,
	 * without a chooser.
	 */
	public void setupShareIntent(View v) 
	{					
		String appPackageName = mContext.getPackageName();
		Uri bmpUri = takeSaveScreenShot(v);
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
		mContext.startActivity(shareIntent);
	}
}
