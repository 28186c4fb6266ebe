/*
 * A background task that reads makeupfile.txt from assets as a JSON array and builds a MakeupItem
 * from each object's imagePath, description and heading. The resulting list is passed to the
 * subclass's onParseDone on the main thread. Callers subclass this task and call execute once,
 * since an AsyncTask instance runs only once.
 */
package com.elratix.beautyTips.makeup;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsemakeupJson extends AsyncTask<Void, Void, ArrayList<MakeupItem>> {

	Context mContext;
	
	public ParsemakeupJson(Context context) {
		this.mContext = context;
	}
	
	@Override
	protected ArrayList<MakeupItem> doInBackground(Void... params) {
		// The list is created before the try, so a failure returns a partial list instead of null.
		// An IOException gives an empty list, and a JSONException at element 3 keeps elements 0 to
		// 2.
		ArrayList<MakeupItem> nailList = new ArrayList<MakeupItem>();
		try {
			InputStream is = mContext.getAssets().open("makeupfile.txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			// Bytes are decoded with the platform default charset.
			String bufferString = new String(buffer);
			JSONArray jsonArray = new JSONArray(bufferString);
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject objectnail = jsonArray.getJSONObject(i);
				MakeupItem item = new MakeupItem();
				item.setImagePath(objectnail.getString("imagePath"));
				item.setDescription(objectnail.getString("description"));
				item.setHeading(objectnail.getString("heading"));
				nailList.add(item);
			}
			return nailList;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return nailList;
	}
	
	@Override
	protected void onPostExecute(ArrayList<MakeupItem> result) {
		super.onPostExecute(result);
		onParseDone(result);
	}
	
	protected abstract void onParseDone(ArrayList<MakeupItem> nailList);
}
