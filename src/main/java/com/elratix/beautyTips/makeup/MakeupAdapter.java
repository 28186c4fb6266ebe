/*
 * Binds a list of MakeupItem headings to ListView rows, one layout_nail_care_item row per item.
 * Each new row keeps a NailCareHolder in its view tag, so a recycled row skips inflation and view
 * lookup. Tapping a row starts MakeupDescrption with the tapped row's index in the "position"
 * extra.
 */
package com.elratix.beautyTips.makeup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elratix.beautyTips.R;

import java.util.ArrayList;

public class MakeupAdapter extends BaseAdapter {

	public MakeupAdapter(Context context, ArrayList<MakeupItem> nailList) {
		this.mContext = context;
		this.mNailList = nailList;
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
		// The id is just the index, so the third row has id 2.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		NailCareHolder nailHolder;
		
		// A recycled convertView already carries its holder in its tag, so only new rows are
		// inflated and searched with findViewById.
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
		
		MakeupItem item = mNailList.get(position);
		nailHolder.mTvHeading.setText(item.getHeading());
		
		// The listener is set again on every bind, so a recycled row opens the position it now
		// shows and not the one it was created for.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MakeupDescrption.class);
				intent.putExtra("position", position);
				mContext.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	class NailCareHolder {
		TextView mTvHeading;

		public NailCareHolder(View itemView) {
			mTvHeading = (TextView) itemView.findViewById(R.id.tv_heading);
		}
	}
}
