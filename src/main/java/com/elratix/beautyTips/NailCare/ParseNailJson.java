/*
 * Reads nailfile.txt from the app's assets on a background thread and parses it as a JSON array of
 * objects with imagePath, description and heading fields. The resulting NailCareItem list is
 * handed to the subclass's onParseDone on the UI thread. Callers subclass it, implement
 * onParseDone and call execute().
 */
package com.elratix.beautyTips.NailCare;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParseNailJson extends AsyncTask<Void,Void,ArrayList<NailCareItem>> {

    Context mContext;
    public ParseNailJson(Context context){
        mContext = context;
    }

    @Override
    protected ArrayList<NailCareItem> doInBackground(Void... params) {

        // A list is always returned, even after an error. It then holds only the items parsed
        // before the failure, or nothing if the file could not be read.
        ArrayList<NailCareItem> nailList = new ArrayList<>();


        try {
            InputStream is = mContext.getAssets().open("nailfile.txt");

            int size = is.available();

            // The buffer is sized from available(), and the whole file is taken from the single
            // read below.
            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decodes the bytes with the platform's default charset.
            String bufferString = new String(buffer);

            JSONArray jsonArray = new JSONArray(bufferString);

            for(int i = 0;i<jsonArray.length();i++){

                JSONObject objectnail = jsonArray.getJSONObject(i);

                NailCareItem item = new NailCareItem();
                // getString throws JSONException when a key is missing, which ends the loop and
                // keeps only the earlier items.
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

        return nailList;
    }

    @Override
    protected void onPostExecute(ArrayList<NailCareItem> result) {
        super.onPostExecute(result);
        // Passes the result on to the subclass's callback on the UI thread.
        onParseDone(result);
    }

    protected abstract void onParseDone(ArrayList<NailCareItem> nailList);
}
