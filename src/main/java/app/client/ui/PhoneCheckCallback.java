package app.client.ui;

import android.util.Log;

import b.x.t;

import d.b.d.a_2;
import d.b.f.f_2;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneCheckCallback implements f_2 {
        public final SignInFragment fragment;

        @Override
        public void a(a_2 error) {
            if (error.c != 0) {
                Log.d("", "onError errorCode : " + error.c);
                Log.d("", "onError errorBody : " + error.b);
                Log.d("", "onError errorDetail : " + error
                        .d);
            } else {
                Log.d("", "onError errorDetail : " + error
                        .d);
            }

        }

        public PhoneCheckCallback(SignInFragment fragment)
        {this.fragment = fragment;}

        @Override
        public void a(JSONObject response) {
            Log.i("Unit:--", response.toString());
            try {

                JSONObject responses = new JSONObject((response.toString()));
                System.out.println("response:" + response.toString());

                JSONArray itemsArray = responses.getJSONArray("items");

                if (itemsArray.length() > 0) {
                    // every entry has to be a JSON object
                    for (int i = 0; i < itemsArray.length(); i++) {
                        itemsArray.getJSONObject(i);
                    }

                    t.b(fragment
                            .h(), "customer_response", response.toString());

                    SignInFragment.sendOtp(fragment);
                } else {
                    t.c(fragment
                            .h(), "No Record found");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
