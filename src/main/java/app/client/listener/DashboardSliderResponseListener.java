/*
 * Turns the banner reply into the dashboard's image slider. Each item's image becomes a NameValue
 * key and its product id becomes the value, appended to activity.branches. The new SliderAdapter
 * is then built over that list before the slider is configured and started. The list is shared
 * with the activity and rebuilt from scratch on every reply.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.DashboardActivity;
import com.smarteist.autoimageslider.SliderView;

import app.model2.NameValue;
import app.offers.ui.SliderAdapter;

import com.android.volley.Response;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardSliderResponseListener implements Response.Listener<String> {
    public final DashboardActivity activity;

    public DashboardSliderResponseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        try {
            // Cleared before parsing, so a reply that fails to parse or has no items still leaves
            // branches empty, while the slider keeps its previous adapter.
            activity.branches.clear();
            JSONObject jsonObject = new JSONObject(response);
            Log.i("Res", "" + jsonObject.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            // With zero items nothing below runs, so no adapter is created or attached.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    NameValue nameValue = new NameValue();
                    obj.optString("tbc_name");
                    // For example, an item with tbc_image "a.png" and tbc_prod_id "7" becomes key
                    // "a.png", value "7"; absent fields become empty strings through optString.
                    nameValue.key = obj.optString("tbc_image");
                    nameValue.value = obj.optString("tbc_prod_id");
                    activity.branches.add(nameValue);
                }
                activity.sliderAdapter = new SliderAdapter(activity.context, activity.branches);

                activity.imageSlider.setSliderAdapter(activity.sliderAdapter);

                activity.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                activity.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                activity.imageSlider.setAutoCycleDirection(2);
                // Each slide stays for 3 seconds before the slider moves on.
                activity.imageSlider.setScrollTimeInSec(3);
                activity.imageSlider.setAutoCycle(true);
                // Restart the slider's auto cycling.
                SliderView imageSlider = activity.imageSlider;
                // Leaves at most one pending run after repeated responses.
                imageSlider.startAutoCycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
