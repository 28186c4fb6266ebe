/*
 * Adapter behind the skin-care list screen. It shows only each tip's heading, in the order of the
 * list it was given, and reuses rows through a holder kept in the view tag. The list is kept by
 * reference, so the row count follows whatever the list holds when the ListView asks.
 */
package com.elratix.beautyTips.SkinCare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elratix.beautyTips.R;

import java.util.ArrayList;

/**
 * Lists skin-care headings. Tapping a row opens SkinCareDescrption with that row's index as the
 * "position" extra.
 */
public class SkinCareAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<SkinCareItem> mSkinList;

    public SkinCareAdapter(Context context, ArrayList<SkinCareItem> skinList){
        this.mContext = context;
        this.mSkinList = skinList;
    }

    @Override
    public int getCount() {
        return mSkinList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSkinList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an id names a row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated row and stored as the view's tag, so recycled rows
        // skip the findViewById lookup.
        SkinCareHolder skinHolder;
        if(convertView==null){

            LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows reuse the nail-care item layout, which must contain the tv_heading TextView the
            // holder looks up.
            convertView = mInflater.inflate(R.layout.layout_nail_care_item,parent,false);
            skinHolder = new SkinCareHolder(convertView);
            convertView.setTag(skinHolder);
        }else{
            skinHolder = (SkinCareHolder)convertView.getTag();

        }
        // The ListView passes positions below getCount, so this get stays within the list.
        SkinCareItem item = mSkinList.get(position);
        skinHolder.mTvHeading.setText(item.getHeading());
        // The listener is replaced on every bind, so a recycled row opens the position it shows
        // now, not the one it was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SkinCareDescrption.class);
                // Only the index is sent, so the receiver must read it against a list in the same
                // order as mSkinList.
                intent.putExtra("position",position);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * The holder keeps only the heading view. It is an inner, non-static class, so each holder
     * belongs to an adapter instance.
     */
    class SkinCareHolder {

        TextView mTvHeading;

        public SkinCareHolder(View itemView) {

            mTvHeading = (TextView)itemView.findViewById(R.id.tv_heading);
        }
    }
}
