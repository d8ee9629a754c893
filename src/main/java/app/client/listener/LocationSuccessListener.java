/*
 * Success callback for starting LocationPickerActivity's location updates; it writes one debug log
 * line under the activity's tag and changes no state.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.LocationPickerActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener implements OnSuccessListener<Void> {

    private final LocationPickerActivity activity;

    public LocationSuccessListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.d(activity.tag, "startLocationUpdates: onSuccess: ");
    }
}
