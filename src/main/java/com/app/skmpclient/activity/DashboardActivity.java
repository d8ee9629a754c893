/*
 * Runs the home screen, which shows a banner slider, a map, the device or saved address and the
 * outlet that serves it, and lets the user open product categories. onCreate binds the views, sets
 * up the drawer, queues the banner request, copies fields from the saved login response into
 * preferences and then asks for the map. onMapReady checks location permissions and starts
 * periodic fixes; each fix is reverse-geocoded, moves the camera and sends a pin code to
 * validatePinCode. handlePinResponse and handleOutletsResponse parse an "items" array from a
 * server reply and store the chosen outlet in preferences. They also set branchSelected, which
 * openCategory requires before it starts any product screen. Both dialogs are stored in the one
 * shared dialog field, and OutletAdapter's static listener is replaced each time the outlet dialog
 * opens.
 */
package com.app.skmpclient.activity;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.androidnetworking.AndroidNetworking;
import android.Manifest;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.menulist.MyDetailsActivity;
import com.app.skmpclient.activity.products.ProductSingleActivity;
import com.app.skmpclient.welcome.WelcomeActivity;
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
import com.smarteist.autoimageslider.SliderView;

import app.offers.ui.OutletAdapter;
import app.offers.ui.SliderAdapter;
import app.client.listener.DashboardCancelClickListener;
import app.client.listener.DashboardDrawerClickListener;
import app.client.listener.DashboardDrawerToggle;
import app.client.listener.DashboardErrorCallback;
import app.client.listener.DashboardErrorListener;
import app.client.listener.DashboardResponseCallback;
import app.client.listener.DashboardResponseListener;
import app.client.listener.DashboardSliderResponseListener;
import app.client.main.listener.LocationPermissionClickListener;
import app.client.listener.LocationSettingsClickListener;
import app.model2.NameValue;
import app.model2.Outlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Holds this activity and is assigned in onCreate, so any method that uses it for dialogs,
     * preferences or requests must run after onCreate.
     */
    public Activity context;
    @BindView(R.id.Drawer)
    public DrawerLayout Drawer;
    public ActionBarDrawerToggle drawerToggle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.image_menu)
    public ImageView image_menu;
    @BindView(R.id.profile_icons)
    public ImageView profile_icons;
    @BindView(R.id.name_location)
    public TextView name_location;
    @BindView(R.id.oultes_location)
    public TextView oultes_location;
    /**
     * Shared by showOutletDialog and showProfileDialog; each call overwrites it, so the close and
     * select handlers dismiss whichever dialog was created most recently.
     */
    public AlertDialog dialog;
    @BindView(R.id.massala_image)
    public ImageView massala_image;
    @BindView(R.id.oil_image)
    public ImageView oil_image;
    @BindView(R.id.eggs_image)
    public ImageView eggs_image;

    public int selectedPosition;
    /**
     * Built in onCreate from AppController.baseUrl, whereas the shop and pin endpoints are built
     * from the "baseurl" preference.
     */
    public String bannersUrl;
    @BindView(R.id.view_close)
    public ImageView view_close;
    public SliderAdapter sliderAdapter;
    public SliderView imageSlider;
    /**
     * Null until onMapReady runs; location updates are started only from onMapReady or from the
     * permission result that it triggers, so the callback can move the camera without a null
     * check.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public List<NameValue> branches = new ArrayList<>();
    /**
     * Start empty and are overwritten on each successful geocode; Address getters can return null,
     * so these may hold null afterwards. postalCode keeps its previous value when geocoding fails.
     */
    public String locality = "", postalCode = "", subLocality = "", addressLine = "", mapLatitude = "", mapLongitude = "";
    public String currentLatitude = "", currentLongitude = "";
    public String city;

    /**
     * Removed at the start of each location fix when it is set.
     */
    public Marker locationListener;

    /**
     * Set only after a geocode succeeds, so both stay null until the first address lookup works.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Cleared and refilled by handleOutletsResponse; the outlet dialog's adapter is given this
     * same list.
     */
    public ArrayList<Outlet> branchItems = new ArrayList<>();
    /**
     * Gate checked by openCategory; it becomes true when a pin lookup or a manual selection stores
     * an outlet, and false when the server returns no outlet.
     */
    public Boolean branchSelected = false;

    // Picks the outlet serving the validated pin code from the server response.
    public static void handlePinResponse(DashboardActivity activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.i("Res", "" + jsonObject.toString());
            // getJSONArray throws when "items" is missing, which lands in the catch and shows the
            // same no-delivery text as an empty array does.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray.length() > 0) {
                String customerId = "";
                String name = "";
                String shopId = "";
                String supervisorNumber = "";
                String deliveryCharge = "";
                String minAmount = "";
                // Each pass overwrites the same locals, so with several items only the last one's
                // values are saved; with a single item, that item is saved.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    // optString returns "" for a missing key, so an absent field is saved as an
                    // empty string instead of failing the parse.
                    shopId = item.optString("shop_id");
                    // Joins the shop name and location with a hyphen, for example "Main" and
                    // "North" become "Main-North", which is the text later shown on the outlet
                    // label.
                    name = item.optString("shop_name") + "-" + item.optString("shop_loc");
                    supervisorNumber = item.optString("shop_number");
                    deliveryCharge = item.optString("shop_delivery_charger");
                    customerId = item.optString("shop_cust_id");
                    minAmount = item.optString("shop_min_amt");
                }
                activity.branchSelected = true;
                AppUtils.savePreference(activity.context, "branch_customer_id", customerId);
                AppUtils.savePreference(activity.context, "branch_name", name);
                AppUtils.savePreference(activity.context, "branch_id", shopId);
                AppUtils.savePreference(activity.context, "supervisor_number", supervisorNumber);
                // The delivery charge is stored under both "order_min_status" and
                // "delivery_chargers"; the outlet-dialog path writes the same keys, so both paths
                // leave identical stored state.
                AppUtils.savePreference(activity.context, "order_min_status", deliveryCharge);
                AppUtils.savePreference(activity.context, "delivery_chargers", deliveryCharge);
                AppUtils.savePreference(activity.context, "min_order_amt", "" + minAmount);
                activity.oultes_location.setText("" + name);
            } else {
                // Underlines the call to action on the outlet label; tapping that label runs
                // outlets_location, which lets the user pick an outlet by hand.
                activity.oultes_location.setText(Html.fromHtml("We currently do not deliver to this location.<u>Change the Outlet</u>"));
                activity.branchSelected = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.oultes_location.setText(Html.fromHtml("We currently do not deliver to this location.<u>Change the Outlet</u>"));
            activity.branchSelected = false;
        }
    }

    // Fills the outlet list from the server response and lets the user choose one.
    public static void handleOutletsResponse(DashboardActivity activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.i("Res", "" + jsonObject.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            // Clearing first keeps repeated taps on the outlet label from adding duplicate outlets
            // to the list.
            activity.branchItems.clear();
            // When the array is empty, the label shows the no-delivery text, yet the dialog below
            // still opens with an empty list.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    Outlet outlet = new Outlet();
                    String shopId = item.optString("shop_id");
                    String name = item.optString("shop_name") + "-" + item.optString("shop_loc");
                    String supervisorNumber = item.optString("shop_number");
                    String deliveryCharge = item.optString("shop_delivery_charger");
                    String customerId = item.optString("shop_cust_id");
                    String minAmount = item.optString("shop_min_amt");
                    outlet.customerId = customerId;
                    outlet.branchId = shopId;
                    outlet.deliveryCharge = deliveryCharge;
                    outlet.supervisorNumber = supervisorNumber;
                    outlet.name = name;
                    outlet.minAmount = minAmount;
                    activity.branchItems.add(outlet);
                }
            } else {
                activity.oultes_location.setText(Html.fromHtml("We currently do not deliver to this location.<u>Change the Outlet</u>"));
                activity.branchSelected = false;
            }
            // Runs after the list is filled; a parse failure skips it, so no dialog appears and
            // the label is left unchanged.
            activity.showOutletDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a non-cancellable list of branchItems; choosing a row stores that outlet, and the
     * close icon dismisses the dialog without storing anything.
     */
    public final void showOutletDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialogs_box_location, null);
        ImageView close_image = (ImageView) dialogView.findViewById(R.id.close_imageview);
        RecyclerView recyclerAddress = (RecyclerView) dialogView.findViewById(R.id.recyclerAddress);
        recyclerAddress.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerAddress.setAdapter(new OutletAdapter(context, branchItems));

        // selectListener is static on OutletAdapter, so it is reassigned on every show, and the
        // latest assignment handles all selections.
        OutletAdapter.selectListener = new OutletAdapter.AddressSelectListener() {
            @Override
            public void onAddressSelected(Outlet address) {
                // Saves the same preference keys as handlePinResponse, so a manual pick and a pin
                // match can be used interchangeably by later screens.
                branchSelected = true;
                AppUtils.savePreference(context, "branch_customer_id", address.customerId);
                AppUtils.savePreference(context, "branch_name", address.name);
                AppUtils.savePreference(context, "branch_id", address.branchId);
                AppUtils.savePreference(context, "supervisor_number", address.supervisorNumber);
                AppUtils.savePreference(context, "order_min_status", address.deliveryCharge);
                AppUtils.savePreference(context, "delivery_chargers", address.deliveryCharge);
                AppUtils.savePreference(context, "min_order_amt", "" + address.minAmount);
                oultes_location.setText("" + address.name);
                // Refers to the dialog field assigned below; a selection can only happen after
                // show, so the field is already set.
                dialog.dismiss();
            }
        };

        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);

        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        // The animation must be set on the window attributes before show for it to apply to the
        // opening transition.
        window.getAttributes().windowAnimations = R.style.DialogAnimation_2;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // With back-press cancel disabled, only the close icon or a selection dismisses the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homenew);
        // Must follow setContentView and come before any toolbar or Drawer use, otherwise the
        // @BindView fields would still be null.
        ButterKnife.bind(this);
        // Assigned early because the banner request, preferences and later callbacks all use
        // context.
        context = DashboardActivity.this;
        imageSlider = (SliderView) findViewById(R.id.imageSlider);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_96dp);
        // DashboardDrawerToggle receives the activity, the drawer and the toolbar; the open and
        // close strings are passed as accessibility descriptions.
        drawerToggle = new DashboardDrawerToggle(this, this, Drawer, toolbar, R.string.open, R.string.close);
        Drawer.setDrawerListener(drawerToggle);
        // Disabling the drawer indicator lets the custom menu icon set above stay visible, and
        // toolbar taps go to the listener attached next.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
        toolbar.setNavigationOnClickListener(new DashboardDrawerClickListener(this));

        bannersUrl = AppController.baseUrl + "api_banners/";
        System.out.println("url" + bannersUrl);
        Request<String> formStringRequest = new StringRequest(Request.Method.GET, bannersUrl, new DashboardSliderResponseListener(DashboardActivity.this), new DashboardErrorCallback(DashboardActivity.this));
        RequestQueue queue = AppUtils.getRequestQueue(context);
        // Volley's DefaultRetryPolicy arguments are a 60000 ms timeout, one retry and a backoff
        // multiplier of 1.0, so the retry also waits up to 60 seconds.
        formStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // Turning off caching makes each launch fetch the banners again instead of reusing a
        // cached reply.
        formStringRequest.setShouldCache(false);
        queue.add(formStringRequest);
        try {
            // Only a case-insensitive "IN" status copies the profile fields; any other value,
            // including the empty default, skips this block.
            String user_login_status = getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("sign_in_remenber_status_users", "");
            if (user_login_status.equalsIgnoreCase("IN")) {
                String login_response = AppUtils.getPreference(context, "customer_response", "");
                JSONObject jsonObject_login_des = new JSONObject(login_response);
                Log.i("rep:", "" + login_response.toString());
                // Each item overwrites the same four keys, so with several items the last one
                // wins; a missing or non-JSON saved response throws and is caught, and the screen
                // still loads.
                JSONArray jsonArray_des = jsonObject_login_des.getJSONArray("items");
                if (jsonArray_des.length() > 0) {
                    for (int i = 0; i < jsonArray_des.length(); i++) {
                        jsonObject_login_des = jsonArray_des.getJSONObject(i);
                        AppUtils.savePreference(context, "customer_id", "" + jsonObject_login_des.optString("customer_id"));
                        AppUtils.savePreference(context, "customer_name", "" + jsonObject_login_des.optString("customer_name"));
                        AppUtils.savePreference(context, "customer_phone", "" + jsonObject_login_des.optString("customer_phone"));
                        AppUtils.savePreference(context, "customer_email", "" + jsonObject_login_des.optString("customer_email"));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // AndroidNetworking must be initialized before validatePinCode builds an ANRequest, which
        // first happens once location fixes arrive after the map is ready.
        AndroidNetworking.initialize(getApplicationContext());
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Starts the location flow indirectly, because onMapReady is called later with the map and
        // is where permissions are checked.
        mapFragment.getMapAsync(this);
    }

    @OnClick(R.id.oultes_location)
    public void outlets_location(View v) {
        // Fetches the full outlet list from the "baseurl" preference plus "api_shop/", with the
        // same 60-second, one-retry policy as the banner request.
        String product_url = AppUtils.getPreference(context, "baseurl", "") + "api_shop/";
        System.out.println("url" + product_url);
        Request<String> formStringRequest = new StringRequest(Request.Method.GET, product_url, new DashboardResponseCallback(DashboardActivity.this), new DashboardErrorListener(DashboardActivity.this));
        RequestQueue queue = AppUtils.getRequestQueue(context);
        formStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        formStringRequest.setShouldCache(false);
        queue.add(formStringRequest);
    }

    /**
     * Checks only the GPS provider; when it is off, a non-cancellable dialog offers the location
     * settings or a cancel action through the two listeners.
     */
    public void checkGpsEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!providerEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new LocationSettingsClickListener(DashboardActivity.this))
                    .setNegativeButton("No", new DashboardCancelClickListener(DashboardActivity.this));

            builder.create().show();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        locationRequest = new LocationRequest();
        // Both intervals are 120000 ms, so fixes arrive at most about every two minutes, and each
        // fix triggers a geocode and a pin validation.
        locationRequest.setInterval(120000L);
        locationRequest.setFastestInterval(120000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // On API 23 and above without fine location, the permission path runs; on older APIs, or
        // when fine location is already granted, updates start at once in the else branch.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // checkSelfPermission returns PERMISSION_GRANTED (0) for granted and a negative value
            // for denied, so the sum is 0 only when all three are granted.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) + ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) + ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) != PackageManager.PERMISSION_GRANTED) {
                // When no rationale is needed for any of the three permissions, they are requested
                // directly with request code 99; otherwise an explanation dialog is shown, and its
                // OK listener takes over.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_NETWORK_STATE) && !ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("This app needs the Location permission, please accept to use location functionality");
                    builder.setTitle("Location Permission Needed");
                    builder.setPositiveButton("OK", new LocationPermissionClickListener(DashboardActivity.this));
                    builder.setNeutralButton("Cancel", null);
                    builder.create().show();
                }
            } else {
                Toast.makeText(context, "Permissions already granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Passing Looper.myLooper delivers callbacks on the current thread, which here is the
            // main thread, so the callback can update views directly.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            // These log the values from the previous fix, because they run before the new
            // coordinates are stored.
            Log.i("latitude", "" + currentLatitude);
            Log.i("longtitude", "" + currentLongitude);
            if (locationList.size() > 0) {
                // Takes the last location in the batch, which is the most recent fix.
                Location location = locationList.get(locationList.size() - 1);
                currentLocation = location;
                currentLatitude = "" + currentLocation.getLatitude();
                currentLongitude = "" + currentLocation.getLongitude();

                if (locationListener != null) {
                    locationListener.remove();
                }

                // getFromLocation with a maximum of 1 runs synchronously on this thread; a service
                // failure, an empty result or a null field is caught below, and the camera and pin
                // steps still run.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    String address = addresses.get(0).getAddressLine(0);
                    String data_country = addresses.get(0).getAdminArea();
                    locality = addresses.get(0).getLocality();
                    subLocality = addresses.get(0).getSubLocality();
                    String new_location = addresses.get(0).getAddressLine(1);
                    String new_location1 = addresses.get(0).getAddressLine(2);
                    String province = addresses.get(0).getAdminArea();
                    postalCode = addresses.get(0).getPostalCode();
                    Log.i("new location values ", " " + new_location1 + " " + new_location);
                    Log.i("location: ", " " + postalCode + " " + subLocality + " " + locality + " " + data_country);
                    // When locality is null, string concatenation makes city the text "null"
                    // rather than null.
                    city = "";
                    city += locality;

                    addressLine = address;
                    Log.i("****", "" + locality);
                    Log.i("****", "" + postalCode);
                    Log.i("****", "" + province);
                    name_location.setText("" + addressLine);
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                    // The label shows this text, and postalCode keeps the value from the earlier
                    // fix, or "" at first, which is what is validated below unless a saved address
                    // applies.
                    name_location.setText("No Location detected");
                }

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The arguments are target, zoom 5, tilt 0 and bearing 0, so the camera shows a
                // wide regional view centred on the fix.
                CameraPosition cameraPosition = new CameraPosition(latLng, 5, 0, 0);
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                mapLatitude = "" + latLng.latitude;
                mapLongitude = "" + latLng.longitude;
                // A saved address wins over the geocoded one, so the label only follows the device
                // while "address_status" is not "YES". A saved address keeps its own pin code too.
                String pin = postalCode;
                if (AppUtils.getPreference(context, "address_status", "").equalsIgnoreCase("YES")) {
                    name_location.setText("" + AppUtils.getPreference(context, "address_name", ""));
                    pin = AppUtils.getPreference(context, "address_postcode", "");
                } else {
                    name_location.setText("" + addressLine);
                }
                // Runs on every fix, about every two minutes, with either the saved pin or the
                // geocoded one, so the stored outlet can change while the screen is open.
                validatePinCode(pin);
                Log.i("****", "" + mapLatitude);
                Log.i("****", "" + mapLongitude);
                Log.i("****", "" + addressLine);
            } else {
                // An empty batch leaves the coordinates, camera and outlet unchanged.
                name_location.setText("No Location detected");
                Log.i("****", "" + addressLine);
            }
        }
    };
    /**
     * The latest fix, set by the callback; it stays null until the first location arrives.
     */
    public Location currentLocation;

    public final void validatePinCode(String pin) {
        // Appends the pin as a path segment; for example, pin "600001" gives baseurl +
        // "api_pin_vld/600001", and an empty pin ends the URL at the slash.
        String login_url = AppUtils.getPreference(context, "baseurl", "") + "api_pin_vld/" + pin;
        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder(login_url)
                .setPriority(Priority.MEDIUM);
        // The request is asynchronous with medium priority, and its JSON result goes to
        // DashboardResponseListener, so calls from onResume and the location callback may be in
        // flight together.
        new ANRequest(builder).getAsJSONObject(new DashboardResponseListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 99 is the request code passed in onMapReady, so only that request is handled here.
        if (requestCode == 99) {
            // The same sum test as in onMapReady: granted results are 0 and denied ones are
            // negative, so the sum is 0 only when all three are granted.
            if (grantResults.length > 0 && grantResults[0] + grantResults[1] + grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    // The map was set in onMapReady, which issued this permission request, so it
                    // is available here.
                    map.setMyLocationEnabled(true);
                } else {
                    Toast.makeText(context, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
                // GPS is checked only after permissions are granted, so the settings prompt
                // appears only when location can actually be used.
                checkGpsEnabled();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the saved address on every resume, including the first one after onCreate and
        // returns from other screens, and validates its pin right away instead of waiting for the
        // next fix.
        if (AppUtils.getPreference(context, "address_status", "").equalsIgnoreCase("YES")) {
            String address = AppUtils.getPreference(context, "address_name", "");
            String postalCode1 = AppUtils.getPreference(context, "address_postcode", "");
            name_location.setText(address);
            validatePinCode(postalCode1);
            Log.i("postal code", "" + postalCode1);
        }

    }

    public final void openCategory(String main_category_id) {
        String category_id = "";
        // No product screen opens until an outlet has been stored, whether by pin match or by
        // manual choice.
        if (branchSelected) {
            if (main_category_id.equalsIgnoreCase("1")) {
                Intent intent = new Intent(context, ProductSingleActivity.class);
                category_id = "1";
                intent.putExtra("category_id", category_id);
                intent.putExtra("positions", category_id);
                startActivity(intent);
            } else if (main_category_id.equalsIgnoreCase("1.1")) {
                Intent intent = new Intent(context, ProductSingleActivity.class);
                category_id = "1.1";
                intent.putExtra("category_id", category_id);
                intent.putExtra("positions", "1");
                startActivity(intent);
            } else if (main_category_id.equalsIgnoreCase("2")) {
                Intent intent = new Intent(context, ProductSingleActivity.class);
                category_id = "2";
                intent.putExtra("category_id", category_id);
                intent.putExtra("positions", category_id);
                startActivity(intent);
            } else if (main_category_id.equalsIgnoreCase("3")) {
                Intent intent = new Intent(context, ProductSingleActivity.class);
                category_id = "3";
                intent.putExtra("category_id", category_id);
                intent.putExtra("positions", category_id);
                startActivity(intent);
            } else if (main_category_id.equalsIgnoreCase("4")) {
                Intent intent = new Intent(context, ProductSingleActivity.class);
                category_id = "4";
                intent.putExtra("category_id", category_id);
                intent.putExtra("positions", category_id);
                startActivity(intent);
            }
        } else {
            Toast.makeText(context, "Outlet Not Found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the stored name, phone and email from the "SKM_STALL_DRIVER" preferences, with an edit
     * action, a logout action and a close icon.
     */
    public final void showProfileDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_box_report_layouts, null);
        ImageView close_image = (ImageView) dialogView.findViewById(R.id.close_imageview);
        ImageView view_edit = (ImageView) dialogView.findViewById(R.id.view_edit);

        TextView phone_number_txtview = (TextView) dialogView.findViewById(R.id.phone_number_txtview);
        TextView email_number_txtview = (TextView) dialogView.findViewById(R.id.email_number_txtview);
        TextView updated_address = (TextView) dialogView.findViewById(R.id.address_number_txtview);
        TextView profile_name = (TextView) dialogView.findViewById(R.id.profile_name);
        LinearLayout linear_out = (LinearLayout) dialogView.findViewById(R.id.linear_out);
        String current_name = getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_name", "");
        profile_name.setText("" + "Welcome" + " " + current_name);
        phone_number_txtview.setText("" + getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_phone", ""));
        email_number_txtview.setText("" + getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_email", ""));
        // The address row is always blank in this dialog.
        updated_address.setText("");


        view_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyDetailsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                // Dismisses the profile dialog through the shared field after the details screen
                // has started.
                dialog.dismiss();
            }
        });

        linear_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you want to Logout this application ?");
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Here dialog is the confirmation dialog passed to onClick,
                                    // which shadows the activity's field.
                                    dialog.cancel();
                                    // Stores "OUT" under the same key name that onCreate compares
                                    // with "IN".
                                    AppUtils.savePreference(context, "sign_in_remenber_status_users", "OUT");
                                    Intent intent = new Intent(context, WelcomeActivity.class);
                                    startActivity(intent);
                                    // Finishing the dashboard keeps the back button from returning
                                    // to it after logout.
                                    finish();
                                }
                            });

                    builder.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);

        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation_2;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping updates keeps the callback from touching this activity's views and map after it
        // is destroyed.
        locationClient.removeLocationUpdates(locationCallback);
    }
}
