/*
 * Collects a delivery address and posts it to the server, while a map and periodic location
 * updates fill in coordinates and reverse-geocoded address parts. The three type views act as a
 * single choice that sets addressType. Submit checks house number, landmark and pin code in that
 * order, checks connectivity, then queues a Volley POST whose response and error go to listener
 * classes given this activity. The map loads asynchronously; onMapReady builds the location
 * request and either asks for permissions or starts fused location updates.
 * onRequestPermissionsResult starts the updates once permission is granted. Each update moves the
 * camera and stores latitude, longitude, locality, postal code and address line in public fields.
 * Updates are removed in onDestroy.
 */
package com.app.skmpclient.activity.address;

import com.google.android.gms.maps.model.Marker;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import app.util.AppUtils;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.address.api.AddAddressCancelListener;
import app.address.api.AddAddressErrorListener;
import app.address.api.AddAddressLocationSettingsListener;
import app.address.api.AddAddressRequest;
import app.address.api.AddAddressResponseListener;
import app.address.api.LocationPermissionListener;
import app.network.NetworkChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddaddressActivity extends AppCompatActivity implements OnMapReadyCallback {
    public Activity activity;
    public TextView homeView, officeView, othersView,submitView;
    public Marker mapReadyListener;
    public EditText  houseNoField, landmarkField, pinCodeField,addressField;
    /**
     * Defaults to "Home"; the three type views switch it between "Home", "Office" and "Others".
     */
    public String addressType = "Home";
    public ImageView backArrowView;
    /**
     * Used only for the connectivity check before the address POST.
     */
    public NetworkChecker addressHelper;
    public ProgressDialog progressDialog = null;
    public String requestUrl = "";
    public int randomNumber = 0;


    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public Location currentLocation;
    public LocationCallback locationCallback;
    /**
     * Coordinates stay empty strings until the first location result arrives.
     */
    public String latitude = "", longitude = "";
    public String locality="";
    public String postalCode="";


    public String subLocality="";
    public String addressLine = "";

    public String localityLabel,latitudeText="",longitudeText="";
    /**
     * Holds the latest reverse-geocoding result, replaced on each location update.
     */
    List<Address> addresses=new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        activity = AddaddressActivity.this;

        backArrowView = (ImageView) findViewById(R.id.back_arrow_left);
        // ButterKnife binds against the inflated layout, so this call must come after
        // setContentView.
        ButterKnife.bind(AddaddressActivity.this);

        addressHelper = new NetworkChecker(this);

        // Math.random() returns a value from 0 up to but not including 1, so the result runs from
        // 1 to 50. For example, 0.999 gives 50.95, which truncates to 50.
        randomNumber = (int) (Math.random() * 50 + 1);
        System.out.println("Random Number: " + randomNumber);

        homeView = (TextView) findViewById(R.id.home);
        officeView = (TextView) findViewById(R.id.office);
        othersView = (TextView) findViewById(R.id.others);
        houseNoField = (EditText) findViewById(R.id.houseno);
        landmarkField = (EditText) findViewById(R.id.landmark);
        pinCodeField = (EditText) findViewById(R.id.pinaddress);
        addressField=(EditText)findViewById(R.id.addressEdit);
        submitView=(TextView)findViewById(R.id.submitAddress);


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, and location updates are only requested from there or after a
        // permission grant. googleMap is therefore set before the location callback can use it.
        mapFragment.getMapAsync(AddaddressActivity.this);


        backArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each type view marks itself selected and the other two unselected, so exactly
                // one appears chosen after any tap.
                homeView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_selected));
                officeView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_unselected));
                othersView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_unselected));
                addressType = "Home";
            }
        });

        officeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                officeView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_selected));
                homeView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_unselected));
                othersView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_unselected));
                addressType = "Office";
            }
        });

        othersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                othersView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_selected));
                homeView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_unselected));
                officeView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_unselected));
                addressType = "Others";
            }
        });

        addressField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are checked in order, and only the first empty one is reported. Text is
                // not trimmed, so a field holding spaces passes.
                if(houseNoField.getText().toString().isEmpty()){

                    Toast.makeText(activity,"Enter address",Toast.LENGTH_SHORT).show();

                }else{


                    if(landmarkField.getText().toString().isEmpty()){

                        Toast.makeText(activity,"Enter landmark",Toast.LENGTH_SHORT).show();

                    }else{


                        if(pinCodeField.getText().toString().isEmpty()){

                            Toast.makeText(activity,"Enter pin code",Toast.LENGTH_SHORT).show();
                        }else{

                            // No request is built while offline; only a toast is shown.
                            if(addressHelper.isConnected()){


                                // API Calling For Post Address

                                progressDialog = AppUtils.showProgressDialog(activity);
                                // The endpoint path is appended to AppController.baseUrl, so that
                                // base must end with a slash.
                                requestUrl = AppController.baseUrl+"api_post_address/";

                                    Log.i("url", requestUrl);
                                AddAddressRequest addAddressRequest = new AddAddressRequest(AddaddressActivity.this, Request.Method.POST,
                                        requestUrl, new AddAddressResponseListener(AddaddressActivity.this),
                                        new AddAddressErrorListener(AddaddressActivity.this));
                                RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
                                // With a 60000 ms timeout, 1 retry and a backoff multiplier of 1,
                                // Volley waits 60000 ms on the first try. The retry then gets
                                // 60000 + 60000 × 1 = 120000 ms.
                                addAddressRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                                // The POST is neither stored in nor answered from Volley's cache.
                                addAddressRequest.setShouldCache(false);
                                requestQueue.add(addAddressRequest);




                            }else{

                                Toast.makeText(activity,
                                        activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }

            }
        });




        // initialisation for map
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locationList = locationResult.getLocations();
                // These logs run before the update below, so they print the previous fix's values,
                // or empty strings the first time.
                Log.i("latitude", "" + latitude);
                Log.i("longtitude", "" + longitude);

                if (locationList.size() > 0) {

                    //The last location in the list is the newest
                    Location location = locationList.get(locationList.size() - 1);
                    // The newest location is stored in currentLocation and as string coordinates
                    // for other code to read.
                    currentLocation = location;
                    latitude = "" + currentLocation.getLatitude();
                    longitude = "" + currentLocation.getLongitude();
                    // Any marker held in mapReadyListener is removed before the camera moves.
                    if (mapReadyListener != null) {
                        mapReadyListener.remove();
                    }

                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

                    try {


                        // Asks for at most one address for the fix.
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                         // An empty result list throws IndexOutOfBoundsException here, and a null
                         // one throws NullPointerException; both are caught below.
                         addressLine = addresses.get(0).getAddressLine(0);
                        // city and state both come from getAdminArea, so they always hold the same
                        // value.
                        String city = addresses.get(0).getAdminArea();
                          locality = addresses.get(0).getLocality();
                         subLocality=addresses.get(0).getSubLocality();
                        String line1 = addresses.get(0).getAddressLine(1);
                        String line2 = addresses.get(0).getAddressLine(2);
                        String state = addresses.get(0).getAdminArea();
                          postalCode = addresses.get(0).getPostalCode();

                        Log.i("new location values "," "+line2+" "+line1);
                        Log.i("location: "," "+postalCode+ " "+subLocality+" "+locality+" "+city);

                        localityLabel=""+locality;
                        Log.i("****",""+locality);
                        Log.i("****",""+postalCode);
                        Log.i("****",""+state);

                    } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                        // On any caught failure, the address fields keep their earlier values, and
                        // the camera still moves below.
                        e.printStackTrace();
                    }


                    LatLng cameraLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    // Centers on the fix at zoom 5 with no tilt and no bearing.
                    CameraPosition cameraPosition = new CameraPosition(cameraLocation, 5, 0, 0);
                    googleMap.moveCamera(
                            CameraUpdateFactory.newCameraPosition(cameraPosition));

                    // These equal the fix's coordinates because cameraLocation is built from them.
                    latitudeText = cameraLocation.latitude + "";
                    longitudeText = cameraLocation.longitude + "";


                        Log.i("****",""+latitudeText);
                        Log.i("****",""+longitudeText);

                }
                Log.i("****",""+addressLine);
            }
        };


    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    //Callback is called within if map is ready
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;



        // Requests a balanced-power fix every 120000 ms (two minutes), and the fastest interval is
        // equal, so updates come no more often than that.
        locationRequest = new LocationRequest();

        locationRequest.setInterval(120000);

        locationRequest.setFastestInterval(120000);

        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Permission prompts apply only on API 23 and above when fine location is missing.
        // Otherwise updates start directly in the else branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // checkSelfPermission returns 0 for granted and -1 for denied, so the sum equals
            // PERMISSION_GRANTED (0) only when all three are granted. For example, -1 + 0 + 0 =
            // -1.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    + ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE)
                    + ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Asks directly when no rationale is needed for any of the three permissions.
                // Request code 99 is the value onRequestPermissionsResult matches.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_NETWORK_STATE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    //Ask for the permissions directly
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_NETWORK_STATE,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            99);
                } else {
                    //Explain why the permission is needed before asking again

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("This app needs the Location permission, please accept to use location functionality");
                    builder.setTitle("Location Permission Needed");
                    builder.setPositiveButton("OK", new LocationPermissionListener(AddaddressActivity.this));
                    // A null listener on the neutral button just closes the dialog.
                    builder.setNeutralButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else {
                Toast.makeText(activity, "Permissions already granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Updates are delivered on the calling thread's looper. setMyLocationEnabled needs
            // location permission, which this branch has.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {  //Location Permission
            // Reads three results, matching the three permissions requested with code 99. A sum of
            // 0 means all were granted; any other sum leaves the method with no action.
            if (grantResults.length > 0 && grantResults[0] + grantResults[1] + grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    googleMap.setMyLocationEnabled(true);
                } else {
                    Toast.makeText(activity, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
                // Runs after a full grant whatever the fine-location recheck shows, so a disabled
                // GPS is reported even if updates were not started.
                checkGpsEnabled();
            }
        }
    }

    public void checkGpsEnabled() {
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked, and the dialog cannot be dismissed except through its
        // Yes or No listener.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new AddAddressLocationSettingsListener(AddaddressActivity.this))
                    .setNegativeButton("No", new AddAddressCancelListener(AddaddressActivity.this));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to locationCallback so it no longer runs after the activity is destroyed.
        // This is also reached when updates were never requested.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }
}
