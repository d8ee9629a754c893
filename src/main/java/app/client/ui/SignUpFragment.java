/*
 * Drives the sign-up screen. onCreateView wires the form, terms link and page switch, samples
 * connectivity once and requests the map. onMapReady then asks for location permission and starts
 * two-minute fused location updates, each of which is reverse-geocoded into the address fields and
 * pin code box and re-centres the camera. registerUser posts the collected values, and
 * handleRegisterResponse returns to sign-in on success. The public fields are state shared with
 * the listener classes.
 */
package app.client.ui;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.androidnetworking.AndroidNetworking;
import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.network.NetworkChecker;

import androidx.fragment.app.Fragment;
import app.util.AppUtils;

import com.app.skmpclient.SignInUp.Signin_SignupActivity;
import com.app.skmpclient.activity.TermsconditionsActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends Fragment implements OnMapReadyCallback
{

public TextView signUpButton;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText pinCodeInput;
    public CheckBox acceptCheckBox;
    public TextView switchSignInView;
    /**
     * The location and address strings start empty and are filled by locationCallback; city, name,
     * email and customerCode stay null until assigned.
     */
    public String extraText="",latitude="",longitude="",phoneNumber="",locality="",postalCode="",subLocality="",addressLine="",latitudeText="",longitudeText="",city,
    name,email, customerCode;
    public Boolean acceptTerms = false;
    public ProgressDialog progressDialog = null;
    public NetworkChecker networkChecker;
    /**
     * Sampled once in onCreateView and never refreshed here, so it reflects connectivity when the
     * view was created.
     */
    public boolean internetConnected=false;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    public Location lastLocation;
    public Marker locationListener;
    public LocationRequest locationRequest;
    public FusedLocationProviderClient locationClient;

    public String deviceId = "";
    public Date today;
    public String createDate = "";
    /**
     * Day-month-year pattern: day 7 of month 3 formats as 07-03 followed by the four-digit year.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    public String customerId = "";
    /**
     * Runs once the map requested by getMapAsync is ready. It builds the location request and
     * either starts updates at once or first asks for location permission.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
         map = googleMap;

         locationRequest = new LocationRequest();
        // 2 * 60 * 1000 = 120000 ms, so updates come about every two minutes, and the equal
        // fastest interval stops them arriving more often.
        locationRequest.setInterval(2 * 60 * 1000);
        locationRequest.setFastestInterval(2 * 60 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Below API 23 permissions are granted at install, so only newer devices that lack fine
        // location take the permission path; all others start updates directly.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // three are granted; one denial gives -1 and two give -2.
            int permissionSum = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_NETWORK_STATE)
                    + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionSum != PackageManager.PERMISSION_GRANTED)
            {
                // When none of the three needs a rationale, as on a first request, the system
                // prompt is shown with request code 99. Otherwise an explanation dialog comes
                // first, and its OK goes to PermissionRationaleOkListener.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_NETWORK_STATE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION))
                {
                    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission
                            .ACCESS_COARSE_LOCATION};
                    requestPermissions(permissions, 99);
                } else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setMessage(
                            "This app needs the Location permission, please accept to use location " +
                                    "functionality");

                    builder.setTitle("Location Permission Needed");
                    builder.setPositiveButton("OK", new PermissionRationaleOkListener(this));

                    builder.setNeutralButton("Cancel", null);

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            } else
            {
                Toast.makeText(getActivity(), "Permissions already granted", Toast.LENGTH_SHORT).show();

            }
        } else
        {

            // Callbacks arrive on the current thread's looper, which is the main thread in
            // onMapReady, so locationCallback can update views directly.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

            map.setMyLocationEnabled(true);
        }

    }
    /**
     * Handles only request code 99 from onMapReady. The results are summed the same way, so all
     * three must be granted (sum 0) before updates start and the GPS check runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults)
    {
        if (requestCode == 99 && grantResults.length > 0
                && grantResults[0] + grantResults[1] + grantResults[2] == PackageManager.PERMISSION_GRANTED)
        {
            // requestLocationUpdates and setMyLocationEnabled need fine location, so it is checked
            // again right before they run.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

                map.setMyLocationEnabled(true);
            } else
            {

                Toast.makeText(getActivity(), "Permissions denied.", Toast.LENGTH_SHORT).show();
            }

            checkGpsEnabled();
        }
    }

    /**
     * Handles each batch of fused locations. The newest fix becomes lastLocation and the latitude
     * and longitude text; it is then reverse-geocoded into the address fields and pin code box and
     * used to re-centre the map.
     */
    public LocationCallback locationCallback = new LocationCallback()
    {
        @Override
        public void onLocationResult(LocationResult locationResult)
        {

            List<Location> locationList = locationResult.getLocations();

            Log.i("latitude", "" + latitude);
            Log.i("longtitude", "" + longitude);
            // An empty batch changes no state; only the log lines run.
            if (locationList.size() > 0)
            {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                lastLocation = location;
                latitude = lastLocation.getLatitude()+"";
                longitude= lastLocation.getLongitude()+"";

                if (locationListener != null)
                {
                    locationListener.remove();
                }
                Geocoder geocoder = new Geocoder(SignUpFragment.this.getActivity(), Locale.getDefault());
                List<Address> addresses = null;
                try
                {
                    // Asks for at most one address. getFromLocation can throw IOException, an
                    // empty list makes get(0) throw IndexOutOfBoundsException, and a null list
                    // throws NullPointerException; all three are caught, so the camera still
                    // moves.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    String address = addresses.get(0).getAddressLine(0);
                    String cityName = addresses.get(0).getAdminArea();

                    String localtyName = addresses.get(0).getLocality();
                    locality = localtyName;
                    String locality_name = addresses.get(0).getSubLocality();
                    subLocality = locality_name;
                    String arealocality = addresses.get(0).getAddressLine(1);
                    String others = addresses.get(0).getAddressLine(2);
                    String stateName = addresses.get(0).getAdminArea();

                    String zipCode = addresses.get(0).getPostalCode();
                    postalCode = zipCode;
                    Log.i("new location values ", " " + others + " " + arealocality);
                    Log.i("location: ", " " + postalCode +" "+subLocality+ " "+  locality + " " + cityName);
                    // String concatenation turns a null locality into the text null instead of
                    // leaving city null.
                    city = "" + locality;
                    addressLine = address;

                    Log.i("****", "" + locality);
                    Log.i("****", "" + postalCode);
                    Log.i("****", "" + stateName);
                    // The found postal code overwrites the pin code box on every update, and a
                    // null code shows up as the text null.
                    pinCodeInput.setText(postalCode+"");

                } catch (IOException | IndexOutOfBoundsException | NullPointerException e)
                {
                    e.printStackTrace();
                }

                LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng updatedLatLng = new LatLng(newLatLng.latitude, newLatLng.longitude);
                // Targets the fix with zoom 5, tilt 0 and bearing 0; moveCamera jumps there
                // without animation.
                CameraPosition cameraPosition = new CameraPosition(updatedLatLng, 5,0,0);
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                latitudeText = newLatLng.latitude+"";
                longitudeText = newLatLng.longitude+"";

                Log.i("****", ""+latitudeText );

                Log.i("****", ""+longitudeText );

            }

            Log.i("****", ""+ addressLine );

        }
    };
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(com.app.skmpclient.R.layout.fragment_sign_up, container,
                false);
        // The networking library must be initialised before any ANRequest is sent, so this runs
        // before the click listeners are attached.
        AndroidNetworking.initialize(getActivity());
        networkChecker = new NetworkChecker(getActivity())
;
        internetConnected = networkChecker.isConnected();
        signUpButton = (TextView) view.findViewById(com.app.skmpclient.R.id.signUp);
        nameInput = (EditText) view.findViewById(com.app.skmpclient.R.id.name);
        emailInput = (EditText) view.findViewById(com.app.skmpclient.R.id.email);
        phoneInput = (EditText) view.findViewById(com.app.skmpclient.R.id.phone);
        pinCodeInput = (EditText) view.findViewById(com.app.skmpclient.R.id.pincode);
        acceptCheckBox = (CheckBox) view.findViewById(com.app.skmpclient.R.id.chkAccept);
        switchSignInView = (TextView) view.findViewById(com.app.skmpclient.R.id.switchSignIn);

        today = Calendar.getInstance().getTime();


        // Formatting today and parsing the text back drops the time of day, so createDate ends up
        // as just today's date in dateFormat.
        String todayText = dateFormat.format(today);
        Date todayDate = null;
        try {
            todayDate = dateFormat.parse(todayText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // format receives the long millisecond value, which DateFormat accepts as a Number; a null
        // todayDate from a failed parse would throw here.
        long seconds = todayDate.getTime();
        createDate = dateFormat.format(seconds);

        acceptCheckBox.setOnCheckedChangeListener(
                new AcceptTermsListener(this));


        signUpButton.setOnClickListener(
                new SignUpClickListener(this));
        switchSignInView.setOnClickListener(
                new SignInSwitchListener(this));
        view.findViewById(com.app.skmpclient.R.id.accept_terms_link).setOnClickListener(
                link -> startActivity(new Intent(getActivity(), TermsconditionsActivity.class)));

        // The client is created before getMapAsync so that onMapReady, which runs later, can use
        // it.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(com.app.skmpclient.R.id.map);
        mapFragment.getMapAsync(this);

        return view;
    }
    /**
     * Checks only the GPS provider. If it is off, a dialog that cannot be cancelled by tapping
     * outside offers the location settings (Yes) or closes (No).
     */
    public void checkGpsEnabled()
    {
        LocationManager locationmanager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = locationmanager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps_enabled == false)
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new PositiveGpsDialogListener(this))
                    .setNegativeButton("No", new NegativeGpsDialogListener(this));

            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static void goToSignIn(SignUpFragment fragment) {
        fragment.showSignInPage();
    }
    public final void showSignInPage() {
        // viewPager is a static field of the hosting activity: page 0 is sign-in and page 1 is
        // sign-up, the page SwitchToSignUpListener selects.
        Log.i("Current Up",Signin_SignupActivity.viewPager.getCurrentItem()+"");
        Signin_SignupActivity.viewPager.setCurrentItem(0);
    }
    /**
     * Parses the reply text, dismisses the progress dialog, and treats an xxreturnmsg of FAILURE,
     * in any letter case, as an error. Any other value, including a missing key, counts as success
     * and moves to the sign-in page.
     */
    public static void handleRegisterResponse (SignUpFragment fragment, String response){
        try {
            // A parse error skips the dismiss below, so the progress dialog stays open and only
            // the stack trace is printed.
            JSONObject jsonObject = new JSONObject((response.toString()));
            String status = jsonObject.optString("xxreturnmsg");
            fragment.progressDialog.dismiss();
            Log.i("res:--", ""+response);
            if (status.equalsIgnoreCase("FAILURE")) {
                AppUtils.showMessage(fragment.getActivity(), "ERROR OCCURRED!!");
            } else {
                AppUtils.showMessage(fragment.getActivity(), "Signed Up Successfully!!");
                fragment.showSignInPage();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a customer id from the name and device id, collects the form and location values into
     * a JSON body, and posts it at IMMEDIATE priority to api_stall_signup/ under the stored base
     * URL; the reply goes to SignUpApiCallback.
     */
    public static void registerUser(final SignUpFragment fragment, String otpResponse) {



        String url =  AppUtils.getPreference(fragment.getActivity(), "baseurl", "") + "api_stall_signup/";
        Log.i("SignUp", url);
        JSONObject postParams = new JSONObject();
        try {
            String android_id = Settings.Secure.getString(fragment.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            fragment.deviceId = android_id;
            // Keeps the last three characters, so an id ending in 9c2 gives 9c2. A null or shorter
            // id throws, and the catch leaves customerId as it was.
            String replace_str = fragment.deviceId.substring(fragment.deviceId.length() - 3);

            fragment.deviceId = replace_str;
            Log.i("Device ID:", "" + fragment.deviceId);

            // customer id: "D" + first letter of the name + "00" + last 3 characters of the device id
            String customerPrefix = "D";


            String Deviceidpart = fragment.deviceId;

            String namepart = fragment.nameInput.getText().toString();
            // charAt(0) needs a non-empty name, which SignUpClickListener checks; a name starting
            // with K and device part 9c2 give DK009c2.
            String namepartedited = namepart.charAt(0) + "";
            fragment.customerId = customerPrefix + namepartedited + "00" + Deviceidpart;
            fragment.customerId.replaceAll("[^0-9]", "");

            Log.i("Customer id:", fragment.customerId);


        } catch (Exception e) {

            e.printStackTrace();
        }


        try {


            // customer_code gets the three-character device part rather than the pin code held in
            // customerCode, and the coordinates stay empty until the first location fix arrives.
            postParams.put("customer_id", fragment.customerId);

            postParams.put("customer_name", fragment.nameInput.getText().toString());
            postParams.put("customer_email", fragment.emailInput.getText().toString());
            postParams.put("customer_phone", fragment.phoneInput.getText().toString());
            postParams.put("customer_type", "app_mobile_user");
            postParams.put("password", "**********");
            postParams.put("branch_id", "null");
            postParams.put("branch_name", "null");
            postParams.put("branch_location", "null");
            postParams.put("xxreturnmsg", "addsuccess");
            postParams.put("create_date", fragment.createDate);
            postParams.put("customer_code", fragment.deviceId );
            postParams.put("geo_latitude", fragment.latitude);
            postParams.put("geo_longtitude", fragment.longitude);
            postParams.put("geo_longtitude", fragment.longitude);
            postParams.put("pin_code", fragment.pinCodeInput.getText().toString());




        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("sss", postParams.toString() + "");
        ANRequest.PostRequestBuilder postRequestBuilder = new ANRequest.PostRequestBuilder<>(url);
        postRequestBuilder.addJSONObjectBody(postParams);
        postRequestBuilder.setPriority(Priority.IMMEDIATE);
        new ANRequest<>(postRequestBuilder).getAsJSONObject(new SignUpApiCallback(fragment));


    }


    /**
     * Stops location updates when the view goes away, so the callback no longer writes to released
     * views or the map.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationClient.removeLocationUpdates(locationCallback);
    }
}
