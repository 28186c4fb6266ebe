/*
 * Fills a list with one heading row per hair-care item. Tapping a row opens HairCareDescrption
 * with the row's position as an extra.
 */
package com.elratix.beautyTips.HairCare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elratix.beautyTips.R;

import java.util.ArrayList;

public class HairCareAdapter extends BaseAdapter { 

	Context mContext;
	ArrayList<HairCareItem> mNailList;

	public HairCareAdapter(Context context, ArrayList<HairCareItem> nailList) {
		mContext = context;
		mNailList = nailList;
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
	 * Rows are recycled. A new view is inflated and tagged with its holder only when convertView
	 * is null; otherwise the stored holder is reused.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NailCareHolder nailHolder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.layout_nail_care_item,
					parent, false);
			nailHolder = new NailCareHolder(convertView);
			convertView.setTag(nailHolder);
		} else {
			nailHolder = (NailCareHolder) convertView.getTag();
		}

		HairCareItem item = mNailList.get(position);
		nailHolder.mTvHeading.setText(item.getHeading());
		// The listener is set again on every bind, because a recycled view would otherwise still
		// carry the position of the row it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, HairCareDescrption.class);
				// Position is the index into the list handed to this adapter, so the receiving
				// screen needs a list in the same order.
				intent.putExtra("position", position);
				mContext.startActivity(intent);

			}
		});
		return convertView;
	}

	/**
	 * Caches the heading TextView so findViewById runs only once per inflated row.
	 */
	class NailCareHolder {

		TextView mTvHeading;

		public NailCareHolder(View itemView) {
			mTvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
		}

	}
}
