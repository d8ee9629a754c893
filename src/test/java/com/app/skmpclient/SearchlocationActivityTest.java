/*
 * Tests the place-search screen for a signed-in user, with a map_key preference that the backend's
 * geocoder checks. Typing a query fills a list of places. Tapping a place stores its name,
 * postcode and status as preferences and finishes the screen. The dashboard opened afterwards uses
 * that stored place to show an outlet and save its branch_id.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.skmpclient.activity.DashboardActivity;
import com.app.skmpclient.activity.SearchlocationActivity;
import com.app.skmpclient.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model2.InfoTriple;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchlocationActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.signedIn("5550100200");
        // The geocoder answers only for this key; the last test overwrites it to see the refusal.
        AppUtils.savePreference(TestBackend.afterSplash(), "map_key", "local-geocoder-key");
    }

    @Test
    public void aChosenPlaceIsStoredAndItsPinPicksTheOutlet() throws Exception {
        SearchlocationActivity search = Robolectric.buildActivity(SearchlocationActivity.class).setup().get();
        search.search_edit_text.setText("adyar");
        // Exactly one row appears for "adyar".
        assertTrue(TestBackend.waitFor(() -> search.location_list.getChildCount() == 1));

        search.location_list.getChildAt(0).performClick();
        assertEquals("Adyar, Chennai 600020", AppUtils.getPreference(search, "address_name", ""));
        assertEquals("600020", AppUtils.getPreference(search, "address_postcode", ""));
        assertEquals("YES", AppUtils.getPreference(search, "address_status", ""));
        assertTrue(search.isFinishing());

        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard fills the outlet name only after the backend answers, so the check waits.
        assertTrue(TestBackend.waitFor(() -> home.oultes_location.getText().toString().equals("ACME Mart-Adyar")));
        assertEquals("Adyar, Chennai 600020", home.name_location.getText().toString());
        assertEquals("R07", AppUtils.getPreference(home, "branch_id", ""));
    }

    @Test
    public void onlyPlacesWithAPostcodeAreListed() throws Exception {
        SearchlocationActivity search = Robolectric.buildActivity(SearchlocationActivity.class).setup().get();
        search.search_edit_text.setText("anna");
        // "anna" yields places, but only the one that has a postcode is kept.
        assertTrue(TestBackend.waitFor(() -> search.locations.size() > 0));
        assertEquals(1, search.locations.size());
        // The triple's third field holds the postcode.
        assertEquals("600040", search.locations.get(0).third);
    }

    @Test
    public void theGeocoderRefusesAnotherKey() throws Exception {
        AppUtils.savePreference(TestBackend.afterSplash(), "map_key", "wrong");
        SearchlocationActivity search = Robolectric.buildActivity(SearchlocationActivity.class).setup().get();
        search.search_edit_text.setText("adyar");
        // The result is ignored here, because the list is expected to stay empty; the wait only
        // gives a late answer time to arrive.
        TestBackend.waitFor(() -> search.locations.size() > 0);
        assertEquals(0, search.locations.size());
    }
}
