/*
 * Turns the outlets reply into the list shown on OutletsActivity. onResponse closes the progress
 * dialog and hands the text to getAddresses, which refills the activity's shared outlets list from
 * the "items" array. getAddresses also stores the first outlet as the default branch in
 * preferences. It then attaches a new OutletAdapter to the recycler, plus a static
 * OutletBranchSelectListener that overwrites that default when the user picks another outlet.
 */
package app.client.listener;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.app.skmpclient.activity.OutletsActivity;

import app.model2.Outlet;
import app.offers.ui.OutletAdapter;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutletsResponseListener implements Response.Listener<String> {

    private final OutletsActivity activity;

    public OutletsResponseListener(OutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        activity.progressDialog.dismiss();

        getAddresses(activity, response);

    }

    private void getAddresses(OutletsActivity activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            Log.i("Res", "" + jsonObject.toString());
            // A missing "items" key or non-JSON text throws before the clear below, so the old
            // list stays; the exception is only printed.
            JSONArray addressArray = jsonObject.getJSONArray("items");
            activity.outlets.clear();

            // An empty array clears the list, but no new adapter is set and the saved branch is
            // not changed.
            if (addressArray.length() > 0) {
                for (int i = 0; i < addressArray.length(); i++) {
                    JSONObject object = addressArray.getJSONObject(i);

                    Outlet outlet = new Outlet();

                    String customerAddress1 = object.optString("address1");
                    String customerAddress2 = object.optString("address2");
                    String customerAddress3 = object.optString("address3");

                    // optString yields an empty string for a missing key, so an outlet with absent
                    // fields is still added.
                    outlet.branchId = object.optString("branch_id");
                    outlet.name = object.optString("brname");
                    outlet.supervisorNumber = object.optString("phoneno");
                    String bup_website1 = object.optString("bup_website1");
                    String bup_website2 = object.optString("bup_website2");

                    activity.outlets.add(outlet);
                    //The first branch is stored as the default selection
                    AppUtils.savePreference(activity.activity, "branch_name", addressArray.getJSONObject(0).optString("brname"));
                    AppUtils.savePreference(activity.activity, "branch_id", addressArray.getJSONObject(0).optString("branch_id"));
                    AppUtils.savePreference(activity.activity, "supervisor_number", addressArray.getJSONObject(0).optString("phoneno"));

                }

                GridLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
                activity.recyclerAddress.setLayoutManager(layoutManager);

                OutletAdapter adapter = new OutletAdapter(activity.activity, activity.outlets);
                activity.recyclerAddress.setAdapter(adapter);
                OutletAdapter.selectListener = new OutletBranchSelectListener(activity);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
