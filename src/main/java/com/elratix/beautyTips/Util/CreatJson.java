/*
 * Builds JSON arrays of tips, each an object with heading, description and imagePath strings, and
 * writes the array's compact text to /sdcard/nailfile.txt. createNailJson takes its twenty entries
 * from literals in the code. createHairJson and createLipJson read the asset test.txt line by line
 * and split the text on "@" to get heading and description. All three methods write the same path,
 * and each write replaces the file's content, so the method that runs last decides what the file
 * holds. No fields are shared, so the methods can be called in any order.
 */
package com.elratix.beautyTips.Util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: each call builds its own array and image counter and reads nothing left behind
 * by an earlier call.
 */
public class CreatJson {

    /**
     * Entry N uses image nails/nailN.jpg and sits at index N-1 of the array. A JSONException from
     * any put skips both the log and the file write; it is printed and not rethrown.
     */
    public void createNailJson() {

        try {
            JSONObject NailChild1 = new JSONObject();
            NailChild1.put("description", "It is common practice to use matching nail polishes and it really looks cute. But the fact is that the chemicals present in these nail polishes are really very harmful for your nails. So, try to leave the nail polish for the minimum period of time on your nails, in case you cannot avoid it completely. Remove the nail polish as soon as possible with the help of the good quality nail polish removers available in the market.");
            NailChild1.put("heading", "Avoid Nail Polish");
            NailChild1.put("imagePath", "nails/nail1.jpg");

            JSONObject NailChild2 = new JSONObject();
            NailChild2.put("description", "IIt is especially difficult for those women who remain engaged with the house hold work to take care of your nails. But it is not a problem without a solution. They can use the gloves while getting their hands in contact with the harmful chemicals that are present in the detergents and soaps.");
            NailChild2.put("heading", "Use Gloves For House Hold Works");
            NailChild2.put("imagePath", "nails/nail2.jpg");

            JSONObject  NailChild3 = new JSONObject();
            NailChild3.put("description", "Using a good quality nail cutter and buffer is also very important for the healthy growth of the nails. They are really helpful in keeping the nails in good shape and hence help in improving the strength and quality of the nails. Always try to use quality products for your nails.");
            NailChild3.put("heading", "Use Good Quality Cutters And Buffers");
            NailChild3.put("imagePath", "nails/nail3.jpg");


            JSONObject  NailChild4 = new JSONObject();
            NailChild4.put("description", "To make the nails look shiny and healthy, a simple trick is to add a layer of a base coat on your nails and then let it dry completely. This may not give the natural shine to your nails but make them look beautiful and healthy for a while. But avoid doing this for a long time as this artificial layer may damage your nails in the long run.");
            NailChild4.put("heading", "Add A Protective Layer On Your Nails");
            NailChild4.put("imagePath", "nails/nail4.jpg");

            JSONObject  NailChild5 = new JSONObject();
            NailChild5.put("description", "Whatever you apply outside on your nails may not compare to the food that you take for the nails. So, have a good diet full of proteins and minerals. Take the food that is good for nails\u2019 growth and health. Add a lot of fresh juices full of proteins in your daily meal.");
            NailChild5.put("heading", "Have Good Diet");
            NailChild5.put("imagePath", "nails/nail5.jpg");

            JSONObject  NailChild6 = new JSONObject();
            NailChild6.put("description", "It is a best therapy to keep your nails soaked in lukewarm water with little amount of soap in it. It removes all the dead skin of the nails. For additional benefits you can also add a drop or two of the olive oils. It will bring shine to your nails and will also make them strong.");
            NailChild6.put("heading", "Dip Your Nails In Soapy Water");
            NailChild6.put("imagePath", "nails/nail6.jpg");

            JSONObject  NailChild7 = new JSONObject();
            NailChild7.put("description", "Massage is very important for good circulation of the blood. Massaging your nails and fingers by using small amount of moisturizers everyday is a really good technique to keep your nails healthy. It not only softens the skins around the nails but also make their growth fast.");
            NailChild7.put("heading", "Give Your Nails Proper Massage");
            NailChild7.put("imagePath", "nails/nail7.jpg");

            JSONObject  NailChild8 = new JSONObject();
            NailChild8.put("description", " Try to avoid growing your nails too much. The longer nail length may cause you discomfort and irritation and also act as hurdle in carrying out your daily activities. It can also result in damaging your skin as well. The excessively long nails do not look nice any ways. Keep their length short or normal.");
            NailChild8.put("heading", "Keep The Length Of The Nails Normal");
            NailChild8.put("imagePath", "nails/nail8.jpg");

            JSONObject  NailChild9 = new JSONObject();
            NailChild9.put("description", "It is best to use the high-quality hand and nail creams for taking care of your nails. These are the creams that are specifically designed as per the needs of the nails. Do the massage using these creams for some time especially before going to bed. These nail creams will give natural strength and shine to your nails. You can also use olive oil for this purpose. ");
            NailChild9.put("heading", "Use Nail Creams");
            NailChild9.put("imagePath", "nails/nail9.jpg");

            JSONObject NailChild10 = new JSONObject();
            NailChild10.put("description", "For some people it is the biggest craving. All they want is to bite their nails and cuticle. But it is not healthy at all. It not only damages your nail but is also not good from the health point of view. If you feel like having too much desire to bite your nails, distract you mind by start chewing gum or any other thing. ");
            NailChild10.put("heading", "Avoid Nail Biting");
            NailChild10.put("imagePath", "nails/nail10.jpg");

            JSONObject NailChild11 = new JSONObject();
            NailChild11.put("description", "Some people prefer to cut the cuticles instead of pushing them back. It is a totally wrong practice. The cuticles protect the nails form many kinds of infections. The best time to push the cuticles back is after taking shower as at that time they get soft and easy to handle. ");
            NailChild11.put("heading", "Never Cut The Cuticle");
            NailChild11.put("imagePath", "nails/nail11.jpg");

            JSONObject NailChild12 = new JSONObject();
            NailChild12.put("description", "Some people too often use the nail hardeners to make their nails look strong. These are not the natural products and are not tested properly. So, instead of making your nails strong they can actually make them weak and fragile in the long run. The quality of the good nails is that they are flexible not brittle and the nail hardeners could make them brittle.");
            NailChild12.put("imagePath", "nails/nail12.jpg");
            NailChild12.put("heading", "Avoid Excessive Nail Hardeners");

            JSONObject NailChild13 = new JSONObject();
            NailChild13.put("description", "Vitamin B is very important for making the nails thick and strong. The biotin supplements are good option for those who have not sufficient intake of vitamin B. It makes your nails to break less and also save you from other kinds of the nail problems.");
            NailChild13.put("heading", "Use Supplements");
            NailChild13.put("imagePath", "nails/nail13.jpg");



            JSONObject NailChild14 = new JSONObject();
            NailChild14.put("description", "Taking manicures and pedicures may make you feel good, but as per the latest research in actual frequently going for the professional manicures make your nails weaker. Not only this, it also become the cause of many other nail related issues including nail and skin infections.");
            NailChild14.put("heading", "Avoid Frequent Salon Manicures");
            NailChild14.put("imagePath", "nails/nail14.jpg");

            JSONObject NailChild15 = new JSONObject();
            NailChild15.put("description", "While taking care of hygiene by washing your hands is a good thing but doing it excessively may damage your nails. It makes them weak and takes away all the softness and makes them dull and dry. It also results in too much nail breakage. If it is necessary to frequently wash the hands, use moisturizer every time you do it.  ");
            NailChild15.put("heading", "Do Not Wash Your Hands Too Much");
            NailChild15.put("imagePath", "nails/nail15.jpg");


            JSONObject NailChild16 = new JSONObject();
            NailChild16.put("description", "While choosing a certain shampoo, you take care of choosing the one right for your hairs and the one that makes them look healthy and beautiful. You may not be aware of the fact that these shampoos can also affect the nails. The shampoos that are especially designed for the oily hairs have certain products that make your nails dry. ");
            NailChild16.put("heading", "Use Shampoo That Is Good For The Nails As Well");
            NailChild16.put("imagePath", "nails/nail16.jpg");


            JSONObject NailChild17 = new JSONObject();
            NailChild17.put("description", "Using the nail extensions is extremely dangerous for the nails and can cause many different kinds of infections. But if it is so important to wear them, choose the extensions only for the tips. It can reduce the chances of complete nail damage. Try to avoid using these extensions as much as possible.");
            NailChild17.put("heading", "Do Not Use Full Extensions");
            NailChild17.put("imagePath", "nails/nail17.jpg");


            JSONObject NailChild18 = new JSONObject();
            NailChild18.put("description", "While many women focus only on making their hand nails look beautiful, they forget that the toe nails are equally important. Do not solely focus on making your hand nails strong and healthy, but also pay stress on making the toe nails shiny and healthy. They can also get fungal infections. So, take great care of them as well.");
            NailChild18.put("heading", "Focus On The Toe Nails As Well");
            NailChild18.put("imagePath", "nails/nail18.jpg");


            JSONObject NailChild19 = new JSONObject();
            NailChild19.put("description", "MMA is studied to be really dangerous for the nails and is actually banned. MMA stands for methyl methacrylate and it can cause many nail related allergies. It is less expensive and that is why it is still used in many nail related product. But, in order to make sure the health and safety of your nails, avoid any such products using MMA. ");
            NailChild19.put("heading", "Avoid Products With MMA In It");
            NailChild19.put("imagePath", "nails/nail19.jpg");


            JSONObject NailChild20 = new JSONObject();
            NailChild20.put("description", "Nail problems may arise because of the environmental pollution, too much sun exposure or using the chemical rich products, but the nails is also a window to your internal system. They can clearly indicate if you are facing any issue related to your health. You can watch them to see if you are facing any problem related to your lungs, liver or kidney etc.");
            NailChild20.put("heading", "Watch Nails For Identifying Health Issues");
            NailChild20.put("imagePath", "nails/nail20.jpg");


            // Array order follows the put calls below, so NailChild1 is index 0 and NailChild20 is
            // index 19.
            JSONArray nail = new JSONArray();
            nail.put(NailChild1);
            nail.put(NailChild2);
            nail.put(NailChild3);
            nail.put(NailChild4);
            nail.put(NailChild5);
            nail.put(NailChild6);
            nail.put(NailChild7);
            nail.put(NailChild8);
            nail.put(NailChild9);

            nail.put(NailChild10);
            nail.put(NailChild11);
            nail.put(NailChild12);
            nail.put(NailChild13);
            nail.put(NailChild14);
            nail.put(NailChild15);
            nail.put(NailChild16);
            nail.put(NailChild17);
            nail.put(NailChild18);
            nail.put(NailChild19);
            nail.put(NailChild20);


            // Logs under tag json the same compact text that is written to the file below.
            Log.d("json", nail.toString());


            /************* Save object to sdcard **********/

            try {


                // createNewFile creates the file only if it is absent. FileOutputStream opened
                // without append then truncates it, so the new array replaces any earlier content.
                // Any exception in this block, such as no write access to the path, is caught and
                // dropped, and the method returns normally.
                File myFile = new File("/sdcard/nailfile.txt");
                myFile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(myFile);
                OutputStreamWriter myOutWriter =
                        new OutputStreamWriter(fOut);
                myOutWriter.append(nail.toString());


                // Closing the writer flushes its buffered text into fOut, so it has to come before
                // fOut.close(). In the other order the flush would fail into the empty catch and
                // the text would be lost.
                myOutWriter.close();
                fOut.close();
            } catch (Exception e) {

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each line of assets/test.txt holds one or more entries separated by "naila", and each entry
     * is written heading@description. An IOException, such as a missing asset, or a JSONException
     * is printed and swallowed. Runtime exceptions from malformed text propagate to the caller.
     */
    public void createHairJson(Context context){

        AssetManager am = context.getAssets();
        String st;
        String[] separated;
        // Counts entries, not lines, and starts at 1 so the first image is hair/hair1.jpg.
        int counter=1;

        try {
            InputStream is = am.open("test.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            // Collects entries from every line; it is never reset inside the loop, so it grows
            // until the file ends.
            JSONArray nail = new JSONArray();

            while ((st = br.readLine()) != null) {

                // split takes a regex, here the plain text naila. Example: "H1@D1nailaH2@D2" gives
                // the pieces "H1@D1" and "H2@D2". Trailing empty pieces are dropped, so a line
                // that ends in naila adds no extra entry.
                separated = st.split("naila");
                // Every piece is kept, so the example above gives H1 and H2.
                for(int i=0;i<separated.length;i++){
                    // The text before the first @ becomes the heading and the text up to any
                    // second @ becomes the description; any further parts are ignored. A piece
                    // with no @, an empty line, or "H@" (whose empty trailing part is dropped)
                    // yields a single element. finalResult[1] then throws
                    // ArrayIndexOutOfBoundsException, which neither catch below handles.
                    String[] finalResult=separated[i].split("@");

                    JSONObject nailChild = new JSONObject();

                    nailChild.put("description", finalResult[1]);
                    nailChild.put("heading", finalResult[0]);
                    // The counter advances once per entry, so image numbers follow the entries.
                    nailChild.put("imagePath", "hair/hair"+counter+".jpg");
                    counter++;

                    nail.put(nailChild);


                }

                // Runs once per line and rewrites the whole file with every entry so far, so after
                // the last line the file holds the complete array. A failed write is dropped, and
                // reading goes on.
                try {


                    File myFile = new File("/sdcard/nailfile.txt");
                    myFile.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(myFile);
                    OutputStreamWriter myOutWriter =
                            new OutputStreamWriter(fOut);
                    myOutWriter.append(nail.toString());


                    myOutWriter.close();
                    fOut.close();
                } catch (Exception e) {

                }
            }
            // Reached only when reading ends without an exception. Closing the reader also closes
            // the asset stream under it.
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * Reads the same asset test.txt as createHairJson, but each line is exactly one
     * heading@description entry. Images are makeup/makeupN.jpg, where N is the line number counted
     * from 1. Exceptions are handled the same way as in createHairJson.
     */
    public void createLipJson(Context context){

        AssetManager am = context.getAssets();
        String st;
        int counter=1;

        try {
            InputStream is = am.open("test.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            JSONArray nail = new JSONArray();

            while ((st = br.readLine()) != null) {

                JSONObject nailChild = new JSONObject();

                // Example: "Matte Lips@Use a primer" gives the heading "Matte Lips" and the
                // description "Use a primer", and any text after a second @ is ignored. A line
                // with nothing after its @, or with no @ at all, leaves only index 0. result[1]
                // then throws ArrayIndexOutOfBoundsException, which escapes both catches.
                String[] result= st.split("@");
                nailChild.put("heading", result[0]);
                nailChild.put("description", result[1]);
                nailChild.put("imagePath", "makeup/makeup"+counter+".jpg");
                counter++;

                nail.put(nailChild);

                // Rewrites the file after every line, as createHairJson does, so the last write
                // holds every line read.
                try {


                    File myFile = new File("/sdcard/nailfile.txt");
                    myFile.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(myFile);
                    OutputStreamWriter myOutWriter =
                            new OutputStreamWriter(fOut);
                    myOutWriter.append(nail.toString());


                    myOutWriter.close();
                    fOut.close();
                } catch (Exception e) {

                }
            }
            // Reached only after the last line is read. Closing the reader also closes the asset
            // stream.
            br.close();


        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
