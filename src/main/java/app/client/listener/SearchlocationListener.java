/*
 * Handles a geocoding search reply for SearchlocationActivity. Each entry in the "features" array
 * becomes an InfoTriple of formatted name, first address line and postcode. These are added to the
 * activity's shared locations list, which is then passed to showLocations. Features without a
 * postcode are left out, and failed requests are only logged.
 */
package app.client.listener;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.app.skmpclient.activity.SearchlocationActivity;

import app.model2.InfoTriple;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchlocationListener implements JSONObjectRequestListener {

    private final SearchlocationActivity activity;

    public SearchlocationListener(SearchlocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", response.toString());
        try {
            // The reply is reparsed from its text into a new object. A missing "features" key
            // throws on the next line, and the catch skips showLocations, so the screen keeps its
            // old list.
            JSONObject jsonObject = new JSONObject(response.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("features");
            if (jsonArray.length() > 0) {
                // The list is cleared in both branches, so an empty features array shows an empty
                // list, not old results.
                activity.locations.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject feature = jsonArray.getJSONObject(i);
                    JSONObject properties = feature.getJSONObject("properties");
                    JSONObject geometry = feature.getJSONObject("geometry");
                    String name = properties.optString("formatted");
                    String country = properties.optString("address_line1");
                    String city = properties.optString("city");
                    String postcode = properties.optString("postcode");
                    String street = properties.optString("street");
                    // Coordinates are read in GeoJSON order, with longitude at index 0 and
                    // latitude at index 1; both are only printed. A feature missing properties,
                    // geometry or coordinates throws and ends the whole loop, leaving the list
                    // partly filled and not shown.
                    double latitude = geometry.getJSONArray("coordinates").getDouble(1);
                    double longitude = geometry.getJSONArray("coordinates").getDouble(0);

                    //Only results with a postcode are listed
                    if (!postcode.isEmpty()) {
                        InfoTriple triple = new InfoTriple();
                        triple.first = "" + name;
                        triple.second = "" + country;
                        triple.third = "" + postcode;

                        activity.locations.add(triple);

                        System.out.println("Name: " + name);
                        System.out.println("Country: " + country);
                        System.out.println("City: " + city);
                        System.out.println("Postcode: " + postcode);
                        System.out.println("Street: " + street);
                        System.out.println("Latitude: " + latitude);
                        System.out.println("Longitude: " + longitude);
                        System.out.println("----------------------------------");
                    }
                }
            } else {
                activity.locations.clear();
            }
            SearchlocationActivity.showLocations(activity, activity.locations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() != 0) {
            Log.d("", "onError errorCode : " + anError.getErrorCode());
            Log.d("", "onError errorBody : " + anError.getErrorBody());
            Log.d("", "onError errorDetail : " + anError.getErrorDetail());
        } else Log.d("", "onError errorDetail : " + anError.getErrorDetail());
    }
}
