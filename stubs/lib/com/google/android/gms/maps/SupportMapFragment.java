/* Stand-in for Google Maps (play-services-maps), which needs the Play services app and draws tiles from
 * the network: a plain fragment that hands a GoogleMap to getMapAsync and draws nothing. Only the members
 * this app calls. */
package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
