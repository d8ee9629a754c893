/*
 * Receives the outlet the user picks in OutletAdapter and saves its name, branch id and supervisor
 * number as preferences. This replaces the default that OutletsResponseListener stores from the
 * first outlet.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.OutletsActivity;

import app.model2.Outlet;
import app.offers.ui.OutletAdapter;
import app.util.AppUtils;

public class OutletBranchSelectListener implements OutletAdapter.AddressSelectListener {

    private final OutletsActivity activity;

    public OutletBranchSelectListener(OutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(Outlet outlet) {

        AppUtils.savePreference(activity.activity, "branch_name", outlet.name);
        AppUtils.savePreference(activity.activity, "branch_id", outlet.branchId);
        AppUtils.savePreference(activity.activity, "supervisor_number", outlet.supervisorNumber);

        // Each value is turned into text by concatenation, so a null field logs as "null".
        Log.i("BR ID", "" + outlet.name);
        Log.i("BR NAME", "" + outlet.branchId);
    }
}
