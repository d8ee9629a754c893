/* Stand-in for Google Maps (play-services-maps), which needs the Play services app and draws tiles from
 * the network: a plain fragment that hands a GoogleMap to getMapAsync and draws nothing. Only the members
 * this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
