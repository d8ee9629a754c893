/*
 * Saves driver details from a JSON reply into preferences. Each object in the "items" array writes
 * its phone, name, code and supervisor number under fixed keys, and three of these are then read
 * back and logged.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import app.util.AppUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverDetailsResponseListener implements Response.Listener {
    public final ConfirmActivity activity;

    public DriverDetailsResponseListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String)response;

        try {
            Log.i("sss..:", responseStr.toString());
            JSONObject jo = new JSONObject(responseStr);
            // getJSONArray throws when "items" is missing or not an array, so the catch skips both
            // the saving and the logging.
            JSONArray ja = jo.getJSONArray("items");

            if (ja.length() > 0) {
                // Every object writes the same keys, so with several items only the last one's
                // values remain. With an empty array, the previously stored values stay.
                for (int j = 0; j < ja.length(); j++) {
                    JSONObject jobject = ja.getJSONObject(j);
                    // optString returns an empty string for an absent field, so a missing field
                    // overwrites the stored value with empty text.
                    AppUtils.savePreference(activity.contextActivity, "driver_phone", jobject.optString("dr_phone_number"));
                    AppUtils.savePreference(activity.contextActivity, "driver_name", jobject.optString("dr_name"));
                    AppUtils.savePreference(activity.contextActivity, "driver_id", jobject.optString("dr_code"));
                    AppUtils.savePreference(activity.contextActivity, "supervisor_number", jobject.optString("supervisor_number"));

                }
            }

            // Read back with an empty default, so a key that was never set logs as empty.
            Log.i("sss..:", AppUtils.getPreference(activity.contextActivity, "driver_phone", ""));
            Log.i("sss..:", AppUtils.getPreference(activity.contextActivity, "driver_name", ""));
            Log.i("sss..:", AppUtils.getPreference(activity.contextActivity, "driver_id", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
