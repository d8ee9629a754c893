package com.app.skmpclient;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder for the tests and the start: it names every location by one postal code and
 * locality, as a phone's geocoder would for a place in that area; with no postal code it knows no
 * address there; with noService, as on a device with no geocoder service, it answers null.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    public static String postalCode = "600001";
    public static String locality = "Chennai";
    public static boolean noService;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (noService) {
            return null;
        }
        if (postalCode == null) {
            return addresses;
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setPostalCode(postalCode);
        address.setLocality(locality);
        address.setAdminArea("Tamil Nadu");
        address.setAddressLine(0, "1 Main Road, " + locality + " " + postalCode);
        addresses.add(address);
        return addresses;
    }
}
