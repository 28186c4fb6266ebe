/*
 * Shows the heading of each LipCareItem as one row of a ListView and opens the LipCareDescrption
 * screen when a row is tapped. Rows are recycled: the first inflation stores a holder in the
 * view's tag, and later binds reuse that holder. The tapped row's position is passed in the
 * intent.
 */
package com.elratix.beautyTips.LipCare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elratix.beautyTips.R;

import java.util.ArrayList;

public class LipCareAdapter extends BaseAdapter {
	/**
	 * The list is kept by reference as passed in, and each row position is an index into it.
	 */
	ArrayList<LipCareItem> mNailList ;
	Context mContext ;

	public LipCareAdapter(Context context, ArrayList<LipCareItem> nailList) {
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
		// The id is the position itself, so an id matches an item only while the list order stays
		// the same.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NailCareHolder nailHolder;
		// A null convertView means there is no recycled row to reuse. The row is inflated with
		// attachToRoot false so that the ListView attaches it.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.layout_nail_care_item, parent,
					false);
			nailHolder = new NailCareHolder(convertView);
			convertView.setTag(nailHolder);
		} else {
			nailHolder = (NailCareHolder) convertView.getTag();
		}
		LipCareItem item = mNailList.get(position);

		nailHolder.mTvHeading.setText(item.getHeading());
		// A new listener is set on every bind, so a recycled row opens the position it now shows
		// rather than the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, LipCareDescrption.class);
				// The "position" extra is the index into the list this adapter was given.
				intent.putExtra("position",position);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Caches the heading TextView, which is looked up once for each inflated row.
	 */
	class NailCareHolder {
		TextView mTvHeading ;
		public NailCareHolder(View itemView) {
			mTvHeading = (TextView)itemView.findViewById(R.id.tv_heading);
		}
	}
}
