package app.client.listener;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.SearchActivity;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the raw products response under "products_response", which parseProducts then reads for
 * the category given to the constructor.
 */
public class SearchProductsResponseListener implements Response.Listener<String> {

    private final SearchActivity activity;
    private final String json;

    public SearchProductsResponseListener(SearchActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so it closes whether parsing succeeds or fails.
        activity.progressDialog.dismiss();
        try {
            //Check that the response is valid JSON
            new JSONObject(response);
            System.out.println("response:" + response);
            AppUtils.savePreference(activity.activity, "products_response", response.toString());
            SearchActivity.parseProducts(activity, json);
        } catch (JSONException e) {
            e.printStackTrace();
            Activity context = activity.activity;
            Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
