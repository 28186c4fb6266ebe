/*
 * Supplies the rows of the nail-care topic list, each showing one item's heading. Tapping a row
 * opens NailCareDescrption with the row's position as an Intent extra. Rows are recycled through a
 * holder kept in the view's tag, so views are only looked up when a new row is inflated.
 */
package com.elratix.beautyTips.NailCare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elratix.beautyTips.R;

import java.util.ArrayList;

public class NailCareAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<NailCareItem> mNailList;

    public NailCareAdapter(Context context, ArrayList<NailCareItem> nailList){
        this.mContext = context;
        this.mNailList = nailList;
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
        // The row id is simply its index, so ids are only stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NailCareHolder nailHolder;
        // A null convertView means a new row must be inflated. Otherwise the holder stored in its
        // tag is reused.
        if(convertView==null){

            LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.layout_nail_care_item,parent,false);
            nailHolder = new NailCareHolder(convertView);
            convertView.setTag(nailHolder);
        }else{
            nailHolder = (NailCareHolder)convertView.getTag();

        }
        NailCareItem item = mNailList.get(position);
        nailHolder.mTvHeading.setText(item.getHeading());
        // The listener is replaced on every bind, so a recycled row always opens the position it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NailCareDescrption.class);
                // The index points into the list this adapter was built from, which NailCareList
                // also stores in mDataList.
                intent.putExtra("position",position);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    class NailCareHolder {

        TextView mTvHeading;

        public NailCareHolder(View itemView) {

            mTvHeading = (TextView)itemView.findViewById(R.id.tv_heading);
        }
    }
}
