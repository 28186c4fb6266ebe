/*
 * Reads a JSON array from the asset lipfile.txt off the UI thread and builds one LipCareItem per
 * object from its imagePath, description and heading strings. It then hands the list to the
 * abstract onParseDone on the UI thread. Callers subclass it, implement onParseDone, and call
 * execute.
 */
package com.elratix.beautyTips.LipCare;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParseLipJson extends
		AsyncTask<Void, Void, ArrayList<LipCareItem>> {

	Context mContext;

	public ParseLipJson(Context context) {
		this.mContext = context;
	}

	@Override
	protected ArrayList<LipCareItem> doInBackground(Void... params) {
		ArrayList<LipCareItem> nailList = new ArrayList<LipCareItem>();
		try {
			InputStream is = mContext.getAssets().open("lipfile.txt");

			// The buffer is sized from available(), and the whole file is read with one read call.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			// The bytes are decoded with the platform default charset.
			String bufferString = new String(buffer);

			JSONArray jsonArray = new JSONArray(bufferString);

			// getString throws JSONException when a key is missing, which stops the loop. Items
			// already added are still returned.
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject objectnail = jsonArray.getJSONObject(i);
				LipCareItem item = new LipCareItem();
				item.setImagePath(objectnail.getString("imagePath"));
				item.setDescription(objectnail.getString("description"));
				item.setHeading(objectnail.getString("heading"));
				nailList.add(item);

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {

			e.printStackTrace();
		}

		// The result is never null. It is empty if reading or parsing fails before the first item.
		return nailList;
	}

	@Override
	protected void onPostExecute(ArrayList<LipCareItem> result) {
		super.onPostExecute(result);
		// onPostExecute runs on the main thread, so onParseDone can touch views directly.
		onParseDone(result);
	}

	protected abstract void onParseDone(ArrayList<LipCareItem> nailList);

}
