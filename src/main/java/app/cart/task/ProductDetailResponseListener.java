/*
 * Handles the product detail response for ProductdtlSideActivity. It dismisses the progress
 * dialog, parses the body as JSON and writes each item's pro_desc2 and pro_desc3 into the
 * description and added-on text views as rendered HTML. The views are set on every pass of the
 * loop, so when there are several items, the last item's text is what remains.
 */
package app.cart.task;

import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductdtlSideActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailResponseListener implements Response.Listener {
    public final ProductdtlSideActivity activity;


    public ProductDetailResponseListener(final ProductdtlSideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;
        activity.progressDialog.dismiss();

        try {
            JSONObject jsonResponse = new JSONObject(response);
            System.out.println("response:" + response);

            try {
            // A missing "items" key throws here and is caught by the inner catch, so it is only
            // printed and shows no toast. The toast below is reached only when the body is not
            // valid JSON.
            JSONArray itemsArray = jsonResponse.getJSONArray("items");

                if (itemsArray.length() > 0) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        // optString returns an empty string for a missing key, so an item without
                        // these fields blanks both views.
                        JSONObject jSingleData = itemsArray.getJSONObject(i);
                        // Markup is rendered on every version: from N through the mode-taking
                        // Html.fromHtml, below N through the older one.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                            Log.i("N", jSingleData.optString("pro_desc2"));
                            Log.i("N", jSingleData.optString("pro_desc3"));

                            activity.product_descriptions.setText(Html.fromHtml(jSingleData.optString("pro_desc2"), Html.FROM_HTML_MODE_LEGACY));
                            activity.product_added_on.setText(Html.fromHtml(jSingleData.optString("pro_desc3"), Html.FROM_HTML_MODE_LEGACY));

                        } else {
                            Log.i("1N", jSingleData.optString("pro_desc2"));
                            Log.i("1N", jSingleData.optString("pro_desc3"));

                            activity.product_descriptions.setText(Html.fromHtml(jSingleData.optString("pro_desc2")));
                            activity.product_added_on.setText(Html.fromHtml (jSingleData.optString("pro_desc3")));
                        }
                    }
                }
            }

            catch (Exception e){
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.context , "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
