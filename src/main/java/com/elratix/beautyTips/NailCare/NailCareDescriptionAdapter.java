/*
 * Builds full-page views for nail-care items, each with a heading, a description, an image decoded
 * from the app's assets, a toolbar with back and share buttons, and a banner ad. The constructor
 * starts loading one interstitial ad that every page shares. Pressing share saves a snapshot of
 * the page's content layout to MediaStore, sends it through an ACTION_SEND intent, and then shows
 * the interstitial. Each holder also listens to its scroll view, fading in the toolbar colour and
 * shifting the image for a parallax effect. The context must be an Activity, because the holder
 * casts it to one.
 */
package com.elratix.beautyTips.NailCare;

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

public class NailCareDescriptionAdapter extends BaseAdapter {


    /**
     * Created in the constructor, so it already exists before any page can be shown or its share
     * button pressed.
     */
    public InterstitialAd interstitial;

    /**
     * Creates the interstitial from the ad unit id string resource and requests an ad right away,
     * so it can be ready by the time share is pressed.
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
    Context mContext;
    ArrayList<NailCareItem> mNailList;
    public NailCareDescriptionAdapter(Context context, ArrayList<NailCareItem> nailList){

        this.mContext = context;
        this.mNailList = nailList;
        // Only one interstitial is requested per adapter, not one per page.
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
     * Shows the banner container and requests an ad only when Util reports a network. Otherwise
     * the container is set to GONE, so it takes no space on the page.
     */
    private void loadAds(View v) {

        RelativeLayout mAdsLayout = (RelativeLayout) v.findViewById(R.id.ads_layout);
        AdView mAdView = (AdView) v.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        if (Util.isNetworkAvailable(mContext)) {

            mAdsLayout.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }else {
            mAdsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NailCareHolder nailHolder;

        // Inflating also builds the holder, which adds the top bar to the toolbar. Doing that only
        // here keeps a recycled page from getting a second top bar.
        if(convertView==null){

            LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.activity_nail_description,parent,false);
            nailHolder = new NailCareHolder(convertView);
            convertView.setTag(nailHolder);
        }else{
            nailHolder = (NailCareHolder)convertView.getTag();

        }

        NailCareItem item = mNailList.get(position);
        nailHolder.mTvBody.setText(item.getDescription());
        nailHolder.mTvHeading.setText(item.getHeading());

        // The image is read from the assets path stored on the item. If opening it fails, the
        // exception is only printed and the ImageView keeps whatever bitmap a recycled page last
        // showed.
        try {
            InputStream in = mContext.getAssets().open(item.getImagePath());
            Bitmap img= BitmapFactory.decodeStream(in);
            in.close();
            nailHolder.mImageView.setImageBitmap(img);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Gives the click listener below a final reference to the holder.
        final NailCareHolder holder=nailHolder;

        nailHolder.mImageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The snapshot is taken before the interstitial is shown, so the captured layout
                // is the page itself and not the ad.
                setupShareIntent(holder.mLayoutShareImages);
                interstitial.show();
            }
        });
        // Runs on every bind, so each recycled page makes a fresh banner request.
        loadAds(convertView);

        return convertView;
    }

    /**
     * The drawing cache is copied into a separate bitmap before the cache is turned off, so the
     * result stays usable after the cache is released. The copy is inserted into MediaStore with
     * an empty title and description, and the returned string is parsed into a content Uri. When
     * the store saves nothing, the Uri is null.
     */
    private Uri takeSaveScreenShot(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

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
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
        // Started directly, with no chooser wrapped around it, so the system decides how the share
        // target is picked.
        mContext.startActivity(shareIntent);

    }

    /**
     * Holds one page's views and also acts as the scroll callback for that page's
     * ObservableScrollView.
     */
    class NailCareHolder implements ObservableScrollViewCallbacks {

        TextView mTvBody;
        TextView mTvHeading;
        RelativeLayout mLayoutShareImages;
        private ImageView mImageView;
        /**
         * The scroll distance, in pixels, over which the toolbar goes from transparent to fully
         * coloured.
         */
        private int mParallaxImageHeight;
        private ObservableScrollView mScrollView;
        private View mToolbarView;
        ImageView mImageViewShare;

        public NailCareHolder(View itemView) {


            Toolbar toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
            // The cast requires mContext to be an Activity. Passing any other Context fails here
            // with a ClassCastException.
            View logo = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_top_bar, null);
            toolbar.addView(logo);

            RelativeLayout imageViewBack=(RelativeLayout)logo.findViewById(R.id.linLayoutScreenHeader);
            TextView tvTitle = (TextView)logo.findViewById(R.id.tv_title);
            tvTitle.setText("Nail Care");

            mImageViewShare = (ImageView)logo.findViewById(R.id.image_view_share);
            // The share button is part of the shared top bar layout and only becomes visible on
            // this screen.
            mImageViewShare.setVisibility(View.VISIBLE);

            imageViewBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)mContext).onBackPressed();
                }
            });

            mTvBody = (TextView)itemView.findViewById(R.id.body);
            mTvHeading = (TextView)itemView.findViewById(R.id.tv_heading);
            mImageView = (ImageView) itemView.findViewById(R.id.image);
            mToolbarView = itemView.findViewById(R.id.toolbar);
            mLayoutShareImages = (RelativeLayout)itemView.findViewById(R.id.layout_views);
            // The toolbar starts fully transparent (alpha 0) and gains colour only as the page
            // scrolls.
            mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, mContext.getResources().getColor(R.color.ColorPrimary)));
            mScrollView = (ObservableScrollView) itemView.findViewById(R.id.scroll);
            mScrollView.setScrollViewCallbacks(this);
            mParallaxImageHeight = 240;

        }

        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            int baseColor = mContext.getResources().getColor(R.color.ColorPrimary);
            // Float division keeps fractions, and the value is capped at 1. For example, scrollY
            // 120 gives alpha 0.5 with a height of 240, and scrollY 300 gives min(1, 1.25) = 1.
            float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
            mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
            // The image moves at half the scroll speed. The division is integer, so a scrollY of
            // 121 moves it by 60.
            ViewHelper.setTranslationY(mImageView, scrollY / 2);
        }

        @Override
        public void onDownMotionEvent() {

        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        }
    }
}
