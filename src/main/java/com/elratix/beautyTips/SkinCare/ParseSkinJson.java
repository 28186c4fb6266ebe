/*
 * Builds SkinCareItem objects, in array order, from the asset text. doInBackground does the whole
 * read and parse, and onPostExecute only forwards the result to the subclass's onParseDone. A
 * subclass supplies onParseDone and calls execute once. A read or parse failure is logged, and the
 * list keeps whatever items were built before the failure.
 */
package com.elratix.beautyTips.SkinCare;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads skinfile.txt from assets as a JSON array on a background thread, then passes the items to
 * onParseDone on the main thread.
 */
public abstract class ParseSkinJson extends AsyncTask<Void,Void,ArrayList<SkinCareItem>> {

    Context mContext;
    public ParseSkinJson(Context context){
        mContext = context;
    }

    @Override
    protected ArrayList<SkinCareItem> doInBackground(Void... params) {

        // The list is created before the try, so a failure still returns a list; it is empty if
        // the error came before the first item.
        ArrayList<SkinCareItem> skinList = new ArrayList<>();


        try {
            InputStream is = mContext.getAssets().open("skinfile.txt");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded with the platform default charset.
            String bufferString = new String(buffer);

            JSONArray jsonArray = new JSONArray(bufferString);

            // Example: an array of three objects yields three items at indexes 0 to 2, in the
            // file's order.
            for(int i = 0;i<jsonArray.length();i++){

                JSONObject objectskin = jsonArray.getJSONObject(i);

                SkinCareItem item = new SkinCareItem();
                // Each object needs imagePath, description and heading strings; a missing key
                // throws JSONException.
                item.setImagePath(objectskin.getString("imagePath"));
                item.setDescription(objectskin.getString("description"));
                item.setHeading(objectskin.getString("heading"));

                skinList.add(item);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return skinList;
    }

    @Override
    protected void onPostExecute(ArrayList<SkinCareItem> result) {
        super.onPostExecute(result);
        onParseDone(result);
    }

    /**
     * Called on the main thread with a list that is never null.
     */
    protected abstract void onParseDone(ArrayList<SkinCareItem> skinList);
}
