/*
 * Shows each hair-care item as a full page: heading, body and an image read from the app's assets,
 * with its own toolbar, banner ad and share button. The constructor loads one interstitial ad,
 * which every share tap shows after sending the share intent. Sharing takes a bitmap of the row's
 * layout_views area, stores it in MediaStore and sends its Uri with a store link. The row holder
 * also listens to its scroll view, fading the toolbar in and moving the image as the page scrolls.
 */
package com.elratix.beautyTips.HairCare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

public class HairCareDescriptionAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<HairCareItem> mNailList;
	/**
	 * Created once per adapter in the constructor and shared by the share buttons of every row.
	 */
	public InterstitialAd interstitial;

	public HairCareDescriptionAdapter(Context context,
			ArrayList<HairCareItem> nailList) {
		mContext = context;
		mNailList = nailList;
		loadInterstitialAds(mContext);
	}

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
	 * Runs for each bound row. The ad area is shown and a new request is sent only when Util
	 * reports a network; otherwise the area is hidden.
	 */
	private void loadAds(View v) {
		RelativeLayout mAdsLayout = (RelativeLayout) v
				.findViewById(R.id.ads_layout);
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

		// Each row inflates a whole description layout. The holder constructor adds a toolbar bar
		// to it, so that work happens once per inflated view, not once per bind.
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

		HairCareItem item = mNailList.get(position);
		nailHolder.mTvBody.setText(item.getDescription());
		nailHolder.mTvHeading.setText(item.getHeading());

		// The image is decoded from its asset path on every bind. On an IOException the trace is
		// printed and the ImageView keeps whatever a recycled view showed before.
		try {
			Log.d("path", "" + item.getImagePath());
			InputStream in = mContext.getAssets().open(item.getImagePath());
			Bitmap img = BitmapFactory.decodeStream(in);
			in.close();
			nailHolder.mImageView.setImageBitmap(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A final copy is needed so the anonymous listener can reach this row's share area.
		final NailCareHolder holder = nailHolder;
		nailHolder.mImageViewShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setupShareIntent(holder.mLayoutShareImages);
				interstitial.show();
			}
		});
		// Called on every bind, so every getView sends a new banner ad request when online.
		loadAds(convertView);
		return convertView;
	}

	private void loadInterstitialAds(Context context) {
		String adstring = context.getResources().getString(
				R.string.interstitial_ad_unit_id);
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
	 * Each holder owns its toolbar and scroll view. It registers itself as the scroll callback so
	 * each row fades its own toolbar independently.
	 */
	class NailCareHolder implements ObservableScrollViewCallbacks {

		TextView mTvBody;
		TextView mTvHeading;
		ImageView mImageViewShare;
		private ObservableScrollView mScrollView;
		private ImageView mImageView;
		private View mToolbarView;
		private int mParallaxImageHeight;
		RelativeLayout mLayoutShareImages;

		public NailCareHolder(View itemView) {
			Toolbar toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
			// mContext must be an Activity, or this cast throws ClassCastException.
			LayoutInflater mInflater = ((Activity) mContext)
					.getLayoutInflater();
			View mCustomView = mInflater.inflate(R.layout.layout_top_bar, null);
			toolbar.addView(mCustomView);
			RelativeLayout imageViewBack = (RelativeLayout) mCustomView
					.findViewById(R.id.linLayoutScreenHeader);
			TextView mText = (TextView) mCustomView.findViewById(R.id.tv_title);
			mText.setText("Hair Care");
			mImageViewShare = (ImageView) mCustomView
					.findViewById(R.id.image_view_share);
			mImageViewShare.setVisibility(View.VISIBLE);
			// The back area in the toolbar triggers the host Activity's back handling.
			imageViewBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((Activity) mContext).onBackPressed();
				}
			});
			mTvBody = (TextView) itemView.findViewById(R.id.body);
			mTvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
			mImageView = (ImageView) itemView.findViewById(R.id.image);
			mToolbarView = itemView.findViewById(R.id.toolbar);
			mLayoutShareImages = (RelativeLayout) itemView
					.findViewById(R.id.layout_views);
			// The toolbar starts fully transparent, with alpha 0 over the primary color.
			mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0,
					mContext.getResources().getColor(R.color.ColorPrimary)));
			mScrollView = (ObservableScrollView) itemView
					.findViewById(R.id.scroll);
			mScrollView.setScrollViewCallbacks(this);
			// Scroll distance, in pixels, over which the toolbar goes from transparent to opaque.
			mParallaxImageHeight = 240;

		}

		@Override
		public void onScrollChanged(int scrollY, boolean firstScroll,
				boolean dragging) {
			int baseColor = mContext.getResources().getColor(
					R.color.ColorPrimary);
			// The fraction is capped at 1. For example, scrollY 120 gives 120/240 = 0.5, and
			// scrollY 480 gives 1.
			float alpha = Math.min(1,
					(float) scrollY / mParallaxImageHeight);
			mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha,
					baseColor));

			// The image moves down at half the scroll speed using integer division, so scrollY 101
			// moves it 50 pixels.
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
	 * Copies the drawing cache into a new bitmap before the cache is turned off, inserts it into
	 * the shared image store, and returns the resulting Uri, or null when the store saves
	 * nothing.
	 */
	private Uri takeSaveScreenShot(View view) {

		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Inserts the bitmap with an empty title and description. The store returns a content Uri
		// string, or null when nothing was saved.
		String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
				"", "");
		return path == null ? null : Uri.parse(path);
	}

	public void setupShareIntent(View v) { 
		String appPackageName = mContext.getPackageName();
		Uri bmpUri = takeSaveScreenShot(v);
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		shareIntent
				.putExtra(
						Intent.EXTRA_SUBJECT,
						"Hey check out my app at: https://play.google.com/store/apps/details?id="+appPackageName);
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Hey check out my app at: https://play.google.com/store/apps/details?id="+appPackageName);
		mContext.startActivity(shareIntent);
	}
	
	 
}
