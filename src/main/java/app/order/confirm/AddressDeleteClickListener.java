/*
 * Handles the confirm button of an address-delete dialog. It opens a progress dialog on the
 * shipping screen, posts the address id and customer id to the delete endpoint through an
 * AddressDeleteRequest, and then closes the dialog. The reply goes to
 * AddressDeleteResponseListener and failures go to ShippingErrorLogListener, and both dismiss the
 * progress dialog stored on the activity here, so that dialog has to be set before the request is
 * queued.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import app.util.AppUtils;
import android.content.DialogInterface;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.app.skmpclient.AppController;
import app.model2.AddressItem;

public class AddressDeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the shipping activity, which holds the progress dialog and the context used
     * for the queue.
     */
    public final ShippingCallbacks owner;
    public final AddressItem address;

    public AddressDeleteClickListener(ShippingCallbacks callbacks, AddressItem address) {
        owner = callbacks;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        Log.i("Address ID", "" + address.addressId);

        String addressId = address.addressId;
        String custId = address.customerId;

        ShippingdetailsActivity shippingActivity = owner.activity;

        // Stored on the activity rather than kept locally, because the response and error
        // listeners dismiss it from there.
        shippingActivity.progressDialog = AppUtils.showProgressDialog(shippingActivity.activity);
        String url = AppController.baseUrl + "api_ptdelete_adr/";
        Log.i("url", url);


        AddressDeleteRequest sr = new AddressDeleteRequest(
                shippingActivity, Request.Method.POST, url,
                new AddressDeleteResponseListener(shippingActivity),
                new ShippingErrorLogListener(shippingActivity),
                addressId, custId
        );
        RequestQueue queue = AppUtils.getRequestQueue(shippingActivity.activity);
        int socketTimeout = 60000;

        // The first attempt waits up to 60000 ms. Volley retries once and grows the timeout by
        // timeout times the multiplier, so the retry waits 60000 + 60000 × 1 = 120000 ms.
        RetryPolicy policy =
                new DefaultRetryPolicy(socketTimeout, 1, 1f);
        sr.setRetryPolicy(policy);
        boolean shouldCache = false;
        sr.setShouldCache(shouldCache);
        queue.add(sr);

        // The dialog closes right after queuing, and the request's outcome arrives later through
        // the listeners.
        dialog.cancel();
    }
}
