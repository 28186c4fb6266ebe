/*
 * List screen for skin-care tips. onCreate sets the layout, initView adds the top bar and starts
 * the asset parse, and loadAds decides whether the banner shows. When the parse ends, its callback
 * installs a SkinCareAdapter over the parsed list and publishes the same list in the static
 * mDataList, which the detail screen reads to build its pages.
 */
package com.elratix.beautyTips.SkinCare;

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

/**
 * The detail screen depends on this screen having run, because mDataList is filled from this
 * screen's parse.
 */
public class SkinCareList extends ModelActivity {


    /**
     * Public and static so it can be read without a reference to this activity. It stays empty
     * until parsing finishes, and is then replaced by the parsed list.
     */
    public static ArrayList<SkinCareItem> mDataList=new ArrayList<>();

    ListView lvCareList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the nail-care list layout, which must hold the toolbar, lv_care_list, ads_layout
        // and adView ids used below.
        setContentView(R.layout.activity_nail_list);
        // initView runs before loadAds, but the parse it starts is asynchronous, so the banner is
        // set up while parsing may still be running.
        initView();
        loadAds();

    }

    /**
     * A banner is requested only when the network is available; otherwise the ad area is hidden.
     */
    private void loadAds() {

        RelativeLayout mAdsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        if (Util.isNetworkAvailable(SkinCareList.this)) {

            mAdsLayout.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }else {
            mAdsLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        View logo = getLayoutInflater().inflate(R.layout.layout_top_bar, null);
        toolbar.addView(logo);

        RelativeLayout imageViewBack=(RelativeLayout)logo.findViewById(R.id.linLayoutScreenHeader);
        TextView tvTitle = (TextView)logo.findViewById(R.id.tv_title);
        tvTitle.setText("Skin Care");

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-bar back button acts like the system back key and closes this list.
                onBackPressed();
            }
        });
        lvCareList = (ListView)findViewById(R.id.lv_care_list);
        // Parsing runs off the main thread. The adapter is only created in onParseDone, so the
        // list stays empty until then.
        ParseSkinJson skinJson = new ParseSkinJson(SkinCareList.this) {
            @Override
            protected void onParseDone(ArrayList<SkinCareItem> skinList) {
                SkinCareAdapter careAdapter = new SkinCareAdapter(SkinCareList.this,skinList);
                lvCareList.setAdapter(careAdapter);
                // The adapter and mDataList hold the same list instance.
                mDataList = skinList;
            }
        };
        // A new task starts each time onCreate runs, so recreating the screen parses the file
        // again.
        skinJson.execute();
    }
}
