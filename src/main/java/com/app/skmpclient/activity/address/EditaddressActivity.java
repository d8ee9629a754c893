/*
 * Edits one saved address: loads it by id, prefills the form, follows the device location on a map
 * and posts the edited form. onCreate reads the "address_id" extra, GETs api_edit_address/<id>
 * when online and requests the map; fillAddressFields writes the matching customer's lines into
 * the fields. onMapReady stores the map and starts fused location updates, or first goes through
 * permission dialogs, with onRequestPermissionsResult starting them after a grant.
 * locationCallback keeps the public coordinate and geocoded fields current, and submit validates
 * the form before queuing an EditAddressRequest. onDestroy removes the callback.
 */
package com.app.skmpclient.activity.address;

import android.Manifest;
import android.content.pm.PackageManager;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import butterknife.ButterKnife;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.address.api.EditAddressCancelListener;
import app.address.api.EditAddressErrorListener;
import app.address.api.EditAddressErrorLogListener;
import app.address.api.EditAddressLocationSettingsListener;
import app.address.api.EditAddressRequest;
import app.address.api.EditAddressResponseListener;
import app.address.api.EditAddressUpdateListener;
import app.address.api.EditAddressLocationPermissionListener;
import app.network.NetworkChecker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditaddressActivity extends AppCompatActivity implements OnMapReadyCallback {
    public Activity activity;
    public NetworkChecker connectionDetector;
    public FusedLocationProviderClient locationClient;
    public TextView officeButton;
    public TextView homeButton;
    public TextView othersButton;
    public EditText houseNoField;
    public EditText landmarkField;
    public EditText pinCodeField;
    public EditText addressField;
    /**
     * Set by the Home, Office and Others buttons to "Home", "Office" or "Others"; stays "Home" if
     * none is tapped.
     */
    public String addressType = "Home";
    public TextView submitButton;
    /**
     * Assigned when an update request is queued; null until then.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Filled in only at submit time, as baseUrl plus "api_upd_address/".
     */
    public String updateUrl = "";
    /**
     * Drawn once in onCreate, between 1 and 50 inclusive.
     */
    public int randomNumber = 0;
    /**
     * latitude and longitude are written as soon as a fix arrives, before geocoding is tried.
     */
    public String latitude = "";
    public String longitude = "";
    public GoogleMap googleMap;
    public String locality = "";
    public String postalCode = "";
    public String subLocality = "";
    public String fullAddress = "";
    /**
     * Get the same coordinates as latitude and longitude, but only after the camera has moved.
     */
    public String latitudeText = "";
    public String longitudeText = "";
    /**
     * Taken from the intent extra and used to build the load URL.
     */
    public String addressId = "";
    public ImageView backArrow;
    public SupportMapFragment mapFragment;
    public String localityLabel;
    /**
     * Created in onMapReady, so location updates can only be requested once the map is ready.
     */
    public LocationRequest locationRequest;
    /**
     * Newest fix seen by locationCallback; null until the first one.
     */
    public Location lastLocation;
    public Marker mapReadyListener;
    /**
     * Calls googleMap.moveCamera, which relies on googleMap being set; that holds because updates
     * are registered only in onMapReady or in the permission result that follows it.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> list = locationResult.getLocations();
            Log.i("latitude", "" + EditaddressActivity.this.latitude);
            Log.i("longtitude", "" + EditaddressActivity.this.longitude);
            // An empty batch changes nothing but the logs.
            if (list.size() > 0) {
                // Batches are in time order, so the last entry is the newest fix.
                Location locationEntity = list.get(list.size() - 1);
                EditaddressActivity.this.lastLocation = locationEntity;
                EditaddressActivity.this.latitude = "" + EditaddressActivity.this.lastLocation.getLatitude();
                EditaddressActivity.this.longitude = "" + EditaddressActivity.this.lastLocation.getLongitude();
                // Removed from the map on each new fix when it is set.
                Marker callback = EditaddressActivity.this.mapReadyListener;
                if (callback != null) {
                    callback.remove();
                }
                Geocoder geocoder = new Geocoder(EditaddressActivity.this.activity, Locale.getDefault());
                // On IOException or no address the geocoded fields keep their earlier values, while the camera
                // and latitudeText below are still updated.
                try {
                    // At most one result; an empty list makes get(0) throw
                    // IndexOutOfBoundsException, which is caught below.
                    List<Address> addresses = geocoder.getFromLocation(locationEntity.getLatitude(), locationEntity.getLongitude(), 1);
                    String address = addresses.get(0).getAddressLine(0);
                    String administrativeArea = addresses.get(0).getAdminArea();
                    EditaddressActivity.this.locality = addresses.get(0).getLocality();
                    EditaddressActivity.this.subLocality = addresses.get(0).getSubLocality();
                    String address1_line1 = addresses.get(0).getAddressLine(1);
                    String address1_line2 = addresses.get(0).getAddressLine(2);
                    String administrative_area1 = addresses.get(0).getAdminArea();
                    EditaddressActivity.this.postalCode = addresses.get(0).getPostalCode();
                    Log.i("new location values ", " " + address1_line2 + " " + address1_line1);
                    Log.i("location: ", " " + EditaddressActivity.this.postalCode + " " + EditaddressActivity.this.subLocality + " " + EditaddressActivity.this.locality + " " + administrativeArea);
                    // String concatenation turns a null locality into the text "null".
                    EditaddressActivity.this.localityLabel = "" + EditaddressActivity.this.locality;
                    EditaddressActivity.this.fullAddress = address;
                    Log.i("****", "" + EditaddressActivity.this.locality);
                    Log.i("****", "" + EditaddressActivity.this.postalCode);
                    Log.i("****", "" + administrative_area1);
                } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
                LatLng latLng = new LatLng(locationEntity.getLatitude(), locationEntity.getLongitude());
                // Centred on the fix at zoom level 5, with no tilt and bearing 0.
                CameraPosition cameraPosition = new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), 5.0f, 0.0f, 0.0f);
                EditaddressActivity.this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // Set even when geocoding failed, so these can be newer than fullAddress.
                EditaddressActivity.this.latitudeText = "" + latLng.latitude;
                EditaddressActivity.this.longitudeText = "" + latLng.longitude;
                Log.i("****", "" + EditaddressActivity.this.latitudeText);
                Log.i("****", "" + EditaddressActivity.this.longitudeText);
            }
            Log.i("****", "" + EditaddressActivity.this.fullAddress);
        }
    };

    /**
     * Takes the api_edit_address response body; parse errors are printed and the fields keep what
     * they had. Every item whose customer_id matches the stored id, ignoring case, is written into
     * the same four fields, so with several matches the last one wins.
     */
    public static void fillAddressFields(EditaddressActivity activity, String response) {
        try {
            JSONObject root = new JSONObject(response);
            Log.i("Res", "" + root.toString());
            JSONArray items = root.getJSONArray("items");
            if (items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String ownCustomerId = activity.getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_id", "");
                    System.out.println(item.optString("customer_id"));
                    if (ownCustomerId.equalsIgnoreCase(item.optString("customer_id"))) {
                        item.optString("address_id");
                        item.optString("adress_line_one");
                        item.optString("address_line_two");
                        item.optString("address_line_three");
                        item.optString("city");
                        item.optString("pin_code");
                        item.optString("customer_id");
                        item.optString("address_type");
                        item.optString("address_model");
                        // Mapping: house number from address_line_two, address from
                        // adress_line_one, landmark from address_line_three, pin from pin_code;
                        // optString gives "" for a missing key, so that field is cleared.
                        activity.houseNoField.setText("" + item.optString("address_line_two"));
                        activity.addressField.setText("" + item.optString("adress_line_one"));
                        activity.landmarkField.setText("" + item.optString("address_line_three"));
                        activity.pinCodeField.setText("" + item.optString("pin_code"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "location" and "gps" are the LocationManager service and provider names; only the GPS
     * provider is checked, so network location being on does not stop the prompt.
     */
    public void enableGpsIfNeeded() {
        if (!((LocationManager) this.activity.getSystemService("location")).isProviderEnabled("gps")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // setCancelable(false) keeps back presses and outside taps from dismissing it, so the
            // user must pick Yes or No and the matching listener runs.
            builder.setMessage((CharSequence) "Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton((CharSequence) "Yes", new EditAddressLocationSettingsListener(this)).setNegativeButton((CharSequence) "No", new EditAddressCancelListener(this));
            builder.create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        this.activity = this;
        this.backArrow = (ImageView) findViewById(R.id.back_arrow_left);
        // Bound after setContentView so the layout's views exist; the fields below are still
        // looked up by hand.
        ButterKnife.bind((Activity) this);
        this.connectionDetector = new NetworkChecker(this);
        // Math.random() is in [0,1), so the value before the cast is in [1,51) and the int is 1 to
        // 50; e.g. 0.999 gives 50.98, cast to 50.
        this.randomNumber = (int) ((Math.random() * 50.0d) + 1.0d);
        System.out.println(new StringBuilder("Random Number: ").append(this.randomNumber).toString());
        this.homeButton = (TextView) findViewById(R.id.home);
        this.officeButton = (TextView) findViewById(R.id.office);
        this.othersButton = (TextView) findViewById(R.id.others);
        this.houseNoField = (EditText) findViewById(R.id.houseno);
        this.landmarkField = (EditText) findViewById(R.id.landmark);
        this.pinCodeField = (EditText) findViewById(R.id.pinaddress);
        this.addressField = (EditText) findViewById(R.id.addressEdit);
        this.submitButton = (TextView) findViewById(R.id.submitAddress);
        Bundle bundle = getIntent().getExtras();
        // Without extras the id falls back to "1".
        this.addressId = bundle == null ? "1" : bundle.getString("address_id");
        if (this.connectionDetector.isConnected()) {
            String url = AppController.baseUrl + "api_edit_address/" + this.addressId;
            System.out.println("url" + url);
            Request stringRequest = new StringRequest(Request.Method.GET, url, new EditAddressResponseListener(this), new EditAddressErrorListener(this));
            RequestQueue queue = AppUtils.getRequestQueue(this.activity);
            // 60 s first timeout and one retry, which Volley doubles to 120 s with multiplier 1.0.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            stringRequest.setShouldCache(false);
            queue.add(stringRequest);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT; the map and location setup below still run
            // offline.
            Toast.makeText(this.activity, getString(R.string.no_internet_connection), 0).show();
        }
        this.locationClient = LocationServices.getFusedLocationProviderClient((Activity) this);
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map is available; all location work waits for it.
        this.mapFragment.getMapAsync((OnMapReadyCallback) this);
        this.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditaddressActivity.this.finish();
            }
        });
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each type button marks itself selected and the other two unselected, so after
                // any tap exactly one looks chosen.
                EditaddressActivity.this.homeButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_selected));
                EditaddressActivity.this.officeButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_unselected));
                EditaddressActivity.this.othersButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_unselected));
                EditaddressActivity.this.addressType = "Home";
            }
        });
        this.officeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditaddressActivity.this.officeButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_selected));
                EditaddressActivity.this.homeButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_unselected));
                EditaddressActivity.this.othersButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_unselected));
                EditaddressActivity.this.addressType = "Office";
            }
        });
        this.othersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditaddressActivity.this.othersButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_selected));
                EditaddressActivity.this.homeButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_unselected));
                EditaddressActivity.this.officeButton.setBackground(EditaddressActivity.this.activity.getResources().getDrawable(R.drawable.yellow_unselected));
                EditaddressActivity.this.addressType = "Others";
            }
        });
        this.addressField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast;
                // Checks run in order house number, landmark, pin code, connectivity; the first
                // failure picks the toast shown below. The address field itself is not checked.
                if (EditaddressActivity.this.houseNoField.getText().toString().isEmpty()) {
                    toast = Toast.makeText(EditaddressActivity.this.activity, "Enter address", 0);
                } else if (EditaddressActivity.this.landmarkField.getText().toString().isEmpty()) {
                    toast = Toast.makeText(EditaddressActivity.this.activity, "Enter landmark", 0);
                } else if (EditaddressActivity.this.pinCodeField.getText().toString().isEmpty()) {
                    toast = Toast.makeText(EditaddressActivity.this.activity, "Enter pin code", 0);
                } else if (EditaddressActivity.this.connectionDetector.isConnected()) {
                    EditaddressActivity.this.progressDialog = AppUtils.showProgressDialog(EditaddressActivity.this.activity);
                    EditaddressActivity editAddressActivity = EditaddressActivity.this;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(AppController.baseUrl);
                    stringBuilder.append("api_upd_address/");
                    editAddressActivity.updateUrl = stringBuilder.toString();
                    Log.i("url", "" + EditaddressActivity.this.updateUrl);
                    // Method 1 is Request.Method.POST in Volley.
                    Request request = new EditAddressRequest(EditaddressActivity.this, 1, EditaddressActivity.this.updateUrl, new EditAddressUpdateListener(EditaddressActivity.this), new EditAddressErrorLogListener(EditaddressActivity.this));
                    RequestQueue queue = AppUtils.getRequestQueue(EditaddressActivity.this.activity);
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    request.setShouldCache(false);
                    queue.add(request);
                    // toast is left unassigned on this path, so the method must leave before
                    // toast.show().
                    return;
                } else {
                    toast = Toast.makeText(EditaddressActivity.this.activity, EditaddressActivity.this.getString(R.string.no_internet_connection), 0);
                }
                toast.show();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean z) {
        super.onPointerCaptureChanged(z);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.locationRequest = new LocationRequest();
        // Both intervals are 120000 ms, so fixes arrive no more often than every two minutes.
        this.locationRequest.setInterval(120000L);
        this.locationRequest.setFastestInterval(120000L);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        String finePermission = Manifest.permission.ACCESS_FINE_LOCATION;
        String networkPermission = Manifest.permission.ACCESS_NETWORK_STATE;
        String coarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION;
        // The runtime check applies only on API 23 and up, and only while fine location is
        // missing.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this.activity, finePermission) != PackageManager.PERMISSION_GRANTED) {
            // The sum is non-zero as soon as one of the three permissions is denied
            int fineAndNetwork = ContextCompat.checkSelfPermission(this.activity, networkPermission) + ContextCompat.checkSelfPermission(this.activity, finePermission);
            if (ContextCompat.checkSelfPermission(this.activity, coarsePermission) + fineAndNetwork != PackageManager.PERMISSION_GRANTED) {
                // If a rationale should be shown for any of the three, the explanation dialog
                // comes first and its OK listener takes over; otherwise the system request is made
                // directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, finePermission) || ActivityCompat.shouldShowRequestPermissionRationale(this.activity, networkPermission) || ActivityCompat.shouldShowRequestPermissionRationale(this.activity, coarsePermission)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setMessage("This app needs the Location permission, please accept to use location functionality");
                    builder.setTitle("Location Permission Needed");
                    builder.setPositiveButton("OK", new EditAddressLocationPermissionListener(this));
                    // A null listener means Cancel only dismisses the dialog, leaving updates
                    // unstarted.
                    builder.setNeutralButton("Cancel", null);
                    builder.create().show();
                } else {
                    // Code 99 is what onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(this.activity, new String[]{finePermission, networkPermission, coarsePermission}, 99);
                }
            } else {
                Toast.makeText(this.activity, "Permissions already granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached below API 23, or when finePermission is already granted, so updates
            // start without asking.
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.myLooper());
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int locationPermissionGroup = 99;
        String finePermission = Manifest.permission.ACCESS_FINE_LOCATION;
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted; e.g. granted, denied, granted sums to -1 and nothing happens.
        if (requestCode == locationPermissionGroup && grantResults.length > 0 && grantResults[0] + grantResults[1] + grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            // Fine location is checked again because requestLocationUpdates and
            // setMyLocationEnabled both need it.
            if (ContextCompat.checkSelfPermission(this.activity, finePermission) == PackageManager.PERMISSION_GRANTED) {
                this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.myLooper());
                this.googleMap.setMyLocationEnabled(true);
            } else {
                Toast.makeText(this.activity, "Permissions denied.", Toast.LENGTH_SHORT).show();
            }
            // Runs after a full grant even if the branch above showed the denial toast. Within
            // this class the GPS prompt is raised only here, so it does not appear when permission
            // was already held at map load.
            enableGpsIfNeeded();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes whichever registration onMapReady or onRequestPermissionsResult made, so no more
        // fixes reach this screen after it is gone.
        this.locationClient.removeLocationUpdates(this.locationCallback);
    }
}
