/*
 * Click listener for LocationAdapter that keeps the SearchlocationActivity and the location list
 * it was built with as public final fields.
 */
package app.client.listener;

import com.app.skmpclient.activity.SearchlocationActivity;

import app.offers.ui.LocationAdapter;

import java.util.ArrayList;

public class SearchlocationResultCallback implements LocationAdapter.OnLocationClickListener {

    public final SearchlocationActivity activity;
    public final ArrayList locations;

    public SearchlocationResultCallback(SearchlocationActivity activity, ArrayList list) {
        this.activity = activity;
        this.locations = list;
    }
}
