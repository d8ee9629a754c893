/*
 * Completion callback for a location-settings check made by LocationPickerActivity. When the
 * settings already meet the request, it logs the reported states and starts location updates
 * through the activity's static startLocationUpdates. When they don't but the failure can be
 * resolved, it launches the system's resolution dialog with startIntentSenderForResult. The
 * outcome comes back to the activity's onActivityResult under request code 2.
 */
package app.client.listener;

import android.content.IntentSender;
import android.util.Log;

import com.app.skmpclient.activity.LocationPickerActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationSettingsResultListener implements OnCompleteListener<LocationSettingsResponse> {

    private final LocationPickerActivity activity;

    public LocationSettingsResultListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        try {
            //Extract result from completed task.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            if (response != null) {
                LocationSettingsStates settings = response.getLocationSettingsStates();
                Log.d(activity.tag, "getSettingsLocation: " + settings);
                LocationPickerActivity.startLocationUpdates(activity);
            }
        } catch (ApiException e) {
            Log.d(activity.tag, "getSettingsLocation: " + e);
            switch (e.getStatusCode()) {
                // Only RESOLUTION_REQUIRED is acted on; every other code is only logged.
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    //The result object could be cast into ResolvableApiException,
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        Status status = resolvable.getStatus();
                        if (status.hasResolution()) {
                            // Request code 2 lets the activity tell this result apart; the null
                            // and the three zeros add no fill-in intent and no flags.
                            activity.startIntentSenderForResult(status.getResolution().getIntentSender(), 2, null, 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException | ClassCastException ex) {
                        //The resolution could not be started
                    }
                    break;
            }
        }
    }
}
