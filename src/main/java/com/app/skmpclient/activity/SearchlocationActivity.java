/*
 * Lets the user search for a place by typed text. Each edit of the search box either restores the
 * full held list (when the box is cleared) or, if a connection was found at start-up, sends the
 * text to an autocomplete geocoding service using the key saved under "map_key", handing the JSON
 * reply to a SearchlocationListener. showLocations builds a new LocationAdapter for a result list
 * and points the adapter's shared click listener at that same list. filterLocations later swaps
 * the adapter's items in place without rebuilding it.
 */
package com.app.skmpclient.activity;

import com.app.skmpclient.AppController;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.offers.ui.LocationAdapter;
import app.client.listener.SearchlocationListener;
import app.client.listener.SearchlocationResultCallback;
import app.model2.InfoTriple;
import app.network.NetworkChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.app.skmpclient.R;

import app.util.AppUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchlocationActivity extends AppCompatActivity {

    public Activity activity;
    @BindView(R.id.location_list)
    public RecyclerView location_list;
    @BindView(R.id.noreord_found)
    public TextView noreord_found;
    /**
     * Source list for filterLocations; showLocations does not write to it and builds its adapter
     * only from its own argument.
     */
    public ArrayList<InfoTriple> locations=new ArrayList<>();
    @BindView(R.id.search_edit_text)
    public EditText search_edit_text;
    public LocationAdapter adapter;
    public NetworkChecker connectionDetector;
    /**
     * Read once in onCreate and never rechecked, so a connection gained or lost later does not
     * change which branch afterTextChanged takes.
     */
    public boolean internetAvailable=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);

        activity=SearchlocationActivity.this;
        connectionDetector=new NetworkChecker(activity);
        internetAvailable=connectionDetector.isConnected();


        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty query matches every item, since any string contains "", so clearing the
                // box puts all of locations back into the adapter.
                if(s.toString().isEmpty()){
                    filterLocations(SearchlocationActivity.this,s.toString());
                }else{
                    try {
                            // Every non-empty edit sends its own request; nothing waits for or
                            // cancels an earlier one.
                            if (internetAvailable) {
                                searchPlaces(SearchlocationActivity.this, s.toString());
                            } else {
                                Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public static void searchPlaces(final SearchlocationActivity screen, String str) {
        try{
            String mapKey= AppUtils.getPreference(screen.activity,"map_key","");
            // The typed text is URL-encoded as UTF-8 (a space becomes "+") before being appended,
            // and the key comes from the "map_key" preference that the splash version check
            // stores.
            String url = AppController.serverUrl("https://api.geoapify.com/v1/geocode/autocomplete?text=")+URLEncoder.encode(str, "UTF-8")+"&apiKey="+mapKey+"";
            ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
            builder.setPriority(Priority.MEDIUM);
            ANRequest request = new ANRequest<>(builder);
            // The request runs asynchronously and this method returns at once; the JSON reply goes
            // to a SearchlocationListener built around this screen.
            request.getAsJSONObject(new SearchlocationListener(screen));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Matches case-insensitively on each item's first field, e.g. query "par" keeps an item whose
     * first is "Park Road". When nothing matches, the adapter keeps its previous items rather than
     * showing an empty list. If an item matches before showLocations has created an adapter, the
     * resulting NullPointerException is caught and only printed.
     */
    public static void filterLocations(SearchlocationActivity screen, String s) {
        try{
            ArrayList<InfoTriple> searchString=new ArrayList<>();
            for(InfoTriple item:screen.locations){
                if(item.first.toLowerCase().contains(s.toLowerCase())){
                    searchString.add(item);
                }
            }
            if(searchString.size()>0){
                screen.adapter.items=searchString;
                screen.adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Each non-empty result replaces the layout manager and adapter outright instead of updating
     * the old adapter. With an empty list only visibility changes, so the earlier adapter and its
     * items stay attached but hidden.
     */
    public static void showLocations(SearchlocationActivity screen, final ArrayList locations){
        if(locations.size()>0){
            screen.location_list.setVisibility(View.VISIBLE);
            screen.noreord_found.setVisibility(View.GONE);
            screen.location_list.setLayoutManager(new LinearLayoutManager(screen.activity, RecyclerView.VERTICAL, false));
            screen.location_list.setNestedScrollingEnabled(true);

            screen.adapter=new LocationAdapter(screen.activity,locations);
            screen.location_list.setAdapter(screen.adapter);

            // The click listener is shared by all adapter instances
            LocationAdapter.itemListener = new SearchlocationResultCallback(screen,locations);
        }else{
            screen.noreord_found.setVisibility(View.VISIBLE);
            screen.location_list.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back_arrow_left})
    public void view_back_arrow_left(View view) {
        finish();
    }
}
