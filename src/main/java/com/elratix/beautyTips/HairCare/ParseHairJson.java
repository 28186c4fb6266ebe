/*
 * Reads the JSON array in the hairfile.txt asset on a background thread and turns each element
 * into a HairCareItem. The list is delivered on the UI thread through the abstract onParseDone,
 * which callers supply.
 */
package com.elratix.beautyTips.HairCare;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParseHairJson extends AsyncTask<Void, Void, ArrayList<HairCareItem>> {
	
	Context mContext;
	public ParseHairJson(Context context) {
		mContext = context;
	}
	@Override
	protected ArrayList<HairCareItem> doInBackground(Void... params) {

		ArrayList<HairCareItem> nailList = new ArrayList<HairCareItem>();

		try {

			InputStream is = mContext.getAssets().open("hairfile.txt");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			// Decodes the bytes with the platform's default charset.
			String json = new String(buffer);
			JSONArray jsonArray = new JSONArray(json);
			// Each element needs imagePath, description and heading. A missing key throws
			// JSONException, which ends the loop, so only the items parsed before it are returned.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject objectnail = jsonArray.getJSONObject(i);
				HairCareItem item = new HairCareItem();
				item.setImagePath(objectnail.getString("imagePath"));
				item.setDescription(objectnail.getString("description"));
				item.setHeading(objectnail.getString("heading"));
				nailList.add(item);

			}

		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();

		}

		// An unreadable asset or malformed JSON gives an empty or partial list, never null.
		return nailList;
	}
	@Override
	protected void onPostExecute(ArrayList<HairCareItem> result) {
		super.onPostExecute(result);
		// onPostExecute runs on the UI thread, so subclasses can touch views in onParseDone.
		onParseDone(result);
	}
	
	protected abstract void onParseDone(ArrayList<HairCareItem> nailList);
}
