/*
 * Failure callback for LocationPickerActivity's location-update request. It logs the failure
 * message under the activity's tag and takes no other action. ApiException failures and all other
 * exceptions are logged the same way, with the exception's message.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.LocationPickerActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

public class LocationFailureListener implements OnFailureListener {

    private final LocationPickerActivity activity;

    public LocationFailureListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            Log.d(activity.tag, "startLocationUpdates: " + exception.getMessage());
        } else Log.d(activity.tag, "startLocationUpdates: " + e.getMessage());
    }
}
