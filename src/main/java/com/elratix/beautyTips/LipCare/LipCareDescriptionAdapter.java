/*
 * Binds each LipCareItem to a full detail page: heading, body text and an image decoded from the
 * app's assets, under a toolbar with back and share buttons. Tapping share captures the
 * layout_views container as a bitmap, saves it to MediaStore, and sends it with an ACTION_SEND
 * intent. It then shows the interstitial ad that the constructor loaded. Each holder also listens
 * to its scroll view to fade in the toolbar colour and shift the image. The Context must be an
 * Activity, because the holder casts it to one.
 */
package com.elratix.beautyTips.LipCare;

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

public class LipCareDescriptionAdapter extends BaseAdapter {

    /**
     * The list is held by reference, and adapter positions index into it.
     */
    ArrayList<LipCareItem> mNailList ;

    Context mContext ;

    public LipCareDescriptionAdapter(Context context,
                                     ArrayList<LipCareItem> nailList) {
        mContext = context;
        mNailList = nailList;
        // The interstitial is loaded once per adapter when it is built. That single instance is
        // the one every share tap shows.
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
     * Shows the row's banner container and requests an ad only when Util.isNetworkAvailable
     * reports a connection. Otherwise it hides the container with GONE so it takes no space. This
     * runs on every bind, so rebinding a row sends a new request.
     */
    private void loadAds(View v) {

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NailCareHolder nailHolder;
        // Top-bar inflation happens in the holder constructor, so each inflated view gets its bar
        // once, and rebinding a recycled view does not add another.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.activity_nail_description, parent, false);
            nailHolder = new NailCareHolder(convertView);
            convertView.setTag(nailHolder);
        } else {
            nailHolder = (NailCareHolder) convertView.getTag();
        }
        LipCareItem item = mNailList.get(position);
        nailHolder.mTvBody.setText(item.getDescription());
        nailHolder.mTvHeading.setText(item.getHeading());
        // getImagePath is opened relative to the assets folder and decoded on the calling thread
        // at every bind. If the open or decode throws IOException, only the stack trace is
        // printed, and the ImageView keeps whatever bitmap it already had.
        try {
            InputStream in = mContext.getAssets().open(item.getImagePath());
            Bitmap img = BitmapFactory.decodeStream(in);
            in.close();
            nailHolder.mImageView.setImageBitmap(img);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A final copy of the holder is needed so the anonymous listener below can capture it.
        final NailCareHolder holder = nailHolder;
            // The listener is reset on each bind so that share always captures this row's own
            // container.
            nailHolder.mImageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupShareIntent(holder.mLayoutShareImages);
                    // The share intent is started before the interstitial is shown.
                    interstitial.show();
                }
            });
            loadAds(convertView);
        return convertView;
    }

    /**
     * Builds the interstitial from the ad unit id string resource and starts loading it right
     * away. The listener overrides only defer to the superclass.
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
     * This field is public and is assigned from the constructor by loadInterstitialAds.
     */
    public InterstitialAd interstitial;

    /**
     * The bitmap is copied out of the drawing cache before the cache is disabled, which keeps the
     * pixels. The image is stored in MediaStore with an empty title and description. The Uri is
     * null when the store saves nothing.
     */
    private Uri takeSaveScreenShot(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap   bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "", "");
            return path == null ? null : Uri.parse(path);

    }

    public void setupShareIntent(View v) {

        String appPackageName = mContext.getPackageName();
        Uri bmpUri = takeSaveScreenShot(v);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
        mContext.startActivity(shareIntent);
    }


    /**
     * Holds one detail page's views and acts as that page's scroll callback, so the parallax state
     * stays per row.
     */
    class NailCareHolder implements ObservableScrollViewCallbacks {
        TextView mTvBody, mTvHeading;
        private ObservableScrollView mScrollView;
        private int mParallaxImageHeight;
        private ImageView mImageView;
        private View mToolbarView;
        ImageView mImageViewShare;
        RelativeLayout mLayoutShareImages;

        public NailCareHolder(View itemView) {
            Toolbar toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
            // The cast requires mContext to be an Activity, or a ClassCastException is thrown. The
            // top bar is inflated with no parent and then added to the toolbar.
            View logo = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_top_bar, null);
            toolbar.addView(logo);
            RelativeLayout imageViewBack = (RelativeLayout) logo.findViewById(R.id.linLayoutScreenHeader);
            TextView tv_header = (TextView) logo.findViewById(R.id.tv_title);
            tv_header.setText("Lip Care");
            mImageViewShare = (ImageView) logo.findViewById(R.id.image_view_share);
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
            mLayoutShareImages = (RelativeLayout)itemView.findViewById(R.id.layout_views);
            // The toolbar starts in the primary colour at alpha 0, which matches what
            // onScrollChanged gives at scrollY 0.
            mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, mContext.getResources().getColor(R.color.ColorPrimary)));
            mScrollView = (ObservableScrollView) itemView.findViewById(R.id.scroll);
            mScrollView.setScrollViewCallbacks(this);
            // The scroll distance at which the toolbar reaches full opacity in onScrollChanged.
            mParallaxImageHeight = 240;

        }

        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            int baseColor = mContext.getResources().
                    getColor(R.color.ColorPrimary);
            // Example: scrollY 120 gives 120/240 = 0.5 alpha, and scrollY 480 gives 2, which is
            // clamped to 1. The image shifts by scrollY / 2 using integer division, so 121 gives
            // 60 and the image moves at half the scroll speed.
            float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
            mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
            ViewHelper.setTranslationY(mImageView, scrollY / 2);

        }

        /**
         * Left empty; only the scroll-change callback is used.
         */
        @Override
        public void onDownMotionEvent() {

        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        }
    }
}
