/*
 * Covers the home screen with a shadowed geocoder and the test backend. The areas are picking an
 * outlet from the device's pin, the outlet picker, a saved address taking precedence, removal of
 * the location listeners, and navigation from the category images, the profile dialog and the
 * drawer. home() places the device at a pin, builds the screen and waits until the outlet label
 * has settled. Navigation checks read the next started Intent after each click, idling the main
 * looper first so the previous click's work is done.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.activity.DashboardActivity;
import com.app.skmpclient.activity.LocationPickerActivity;
import com.app.skmpclient.activity.OutletsActivity;
import com.app.skmpclient.activity.SearchlocationActivity;
import com.app.skmpclient.activity.TermsconditionsActivity;
import com.app.skmpclient.activity.menulist.AboutUsActivity;
import com.app.skmpclient.activity.menulist.FeedbackActivity;
import com.app.skmpclient.activity.menulist.HelpSupportActivity;
import com.app.skmpclient.activity.menulist.MyAccount;
import com.app.skmpclient.activity.menulist.MyDetailsActivity;
import com.app.skmpclient.activity.menulist.OfferActivity;
import com.app.skmpclient.activity.menulist.ReceiptsActivity;
import com.app.skmpclient.activity.orders.PastOrderActivity;
import com.app.skmpclient.activity.products.ProductOilCategories;
import com.app.skmpclient.activity.products.ProductSingleActivity;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;
import com.app.skmpclient.activity.products.ProductdtlSideActivity;
import com.app.skmpclient.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class DashboardActivityTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.signedIn("5550100200");
    }

    /**
     * Waits until the outlet label shows either an outlet name or the no-delivery notice;
     * waitFor's result is ignored, so the test's own assertions report a label that never settles.
     */
    private DashboardActivity home(String pin) throws Exception {
        TestBackend.deviceAt(pin);
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestBackend.waitFor(() -> home.oultes_location.getText().toString().startsWith("ACME")
                || home.oultes_location.getText().toString().startsWith("We currently"));
        return home;
    }

    /** The drawer slides as the screen is drawn, frame by frame. */
    private static void drawFrames(DashboardActivity home) {
        // Each of the 60 passes advances the main looper clock by 16 ms and draws the window into
        // a 320x470 bitmap, about 960 ms in all, which lets the drawer animation that runs on
        // drawing finish.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(new android.graphics.Canvas(bitmap));
        }
    }

    private static String started(android.app.Activity activity) {
        // Returns null when nothing was started, so a missing navigation fails the assertEquals
        // instead of throwing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theDevicesPinPicksTheOutletAndTheBannersShow() throws Exception {
        // Pin 600001 selects outlet R05 with delivery 30 and minimum 200, and signing in has
        // stored customer id DA00101.
        DashboardActivity home = home("600001");

        assertEquals("ACME Mart-Anna Nagar", home.oultes_location.getText().toString());
        assertEquals("R05", AppUtils.getPreference(home, "branch_id", ""));
        assertEquals("30", AppUtils.getPreference(home, "delivery_chargers", ""));
        assertEquals("200", AppUtils.getPreference(home, "min_order_amt", ""));
        assertEquals("DA00101", AppUtils.getPreference(home, "customer_id", ""));
        // The slider shows one page view at a time while its adapter holds two banners; clicking
        // the page opens the product detail for that banner's product_id.
        assertTrue(TestBackend.waitFor(() -> home.imageSlider.getChildCount() == 1));
        assertEquals(2, home.sliderAdapter.getCount());

        home.imageSlider.getChildAt(0).performClick();
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductdtlSideActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("01FGC2100040", banner.getStringExtra("product_id"));
    }

    @Test
    public void aPinNoOutletServesAsksForAnotherAndKeepsTheCategoriesShut() throws Exception {
        // Pin 999999 matches no outlet, so the label shows the notice and a category image only
        // toasts instead of opening products.
        DashboardActivity home = home("999999");
        assertTrue(home.oultes_location.getText().toString().startsWith("We currently do not deliver to this location."));
        home.oil_image.performClick();
        assertEquals("Outlet Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOutletPickerStoresTheChosenOutlet() throws Exception {
        DashboardActivity home = home("600001");
        home.oultes_location.performClick();
        // Waits for the picker dialog and its three outlet rows before choosing the second one.
        assertTrue(TestBackend.waitFor(() -> home.dialog != null && home.dialog.isShowing()));
        RecyclerView list = home.dialog.findViewById(R.id.recyclerAddress);
        TestBackend.waitFor(() -> list.getChildCount() == 3);

        // Choosing R07 stores its delivery charge of 40, renames the label and closes the dialog.
        list.getChildAt(1).findViewById(R.id.addressSelected).performClick();
        assertEquals("R07", AppUtils.getPreference(home, "branch_id", ""));
        assertEquals("40", AppUtils.getPreference(home, "delivery_chargers", ""));
        assertEquals("ACME Mart-Adyar", home.oultes_location.getText().toString());
        assertTrue(!home.dialog.isShowing());

        // A row bound again to another outlet, as a recycled row is, reports no choice of its own.
        app.offers.ui.OutletAdapter outlets = (app.offers.ui.OutletAdapter) list.getAdapter();
        // With selectedPosition set to 2, the holder at position 0 is bound to position 2; the
        // stored branch stays R07, so binding alone stores no choice.
        outlets.selectedPosition = 2;
        outlets.onBindViewHolder(list.findViewHolderForAdapterPosition(0), 2);
        assertEquals("R07", AppUtils.getPreference(home, "branch_id", ""));
    }

    @Test
    public void aSavedAddressKeepsItsOutletAsTheDeviceMoves() throws Exception {
        // A saved address with status YES and postcode 600020 is stored before the screen opens at
        // device pin 600001.
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "address_status", "YES");
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "address_name", "Adyar, Chennai 600020");
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "address_postcode", "600020");
        DashboardActivity home = home("600001");
        android.location.LocationManager manager = (android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Every provider reports the same new position and 1.5 s passes; the label keeps the saved
        // address's outlet and name instead of following the device.
        for (String provider : manager.getAllProviders()) {
            android.location.Location moved = new android.location.Location(provider);
            moved.setLatitude(13.09);
            moved.setLongitude(80.28);
            shadowOf(manager).simulateLocation(moved);
        }
        TestBackend.waitFor(() -> false, 1500);
        assertEquals("ACME Mart-Adyar", home.oultes_location.getText().toString());
        assertEquals("Adyar, Chennai 600020", home.name_location.getText().toString());
    }

    @Test
    public void aPlaceTheGeocoderCannotNameLeavesTheScreenUpAndLeavingStopsTheUpdates() throws Exception {
        org.robolectric.android.controller.ActivityController<DashboardActivity> shown;
        // The screen is built inside try so that finally restores the static postal code 600001
        // for later tests even if setup throws.
        TestBackend.deviceAt(null);
        try {
            shown = Robolectric.buildActivity(DashboardActivity.class).setup();
            TestBackend.waitFor(() -> false, 500);
        } finally {
            DeviceGeocoder.postalCode = "600001";
        }
        android.location.LocationManager manager = (android.location.LocationManager) shown.get().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Listeners are registered while the screen is shown, a further move without a geocoder
        // result is made, and destroying the screen must remove every listener.
        assertTrue(!shadowOf(manager).getLocationUpdateListeners().isEmpty());
        TestBackend.movesWithoutGeocoder();
        shown.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theCategoryImagesOpenTheirProducts() throws Exception {
        DashboardActivity home = home("600001");
        // The oil, eggs and masala images open the product list with category_id 2, 3 and 4 in
        // that order.
        View[] images = {home.oil_image, home.eggs_image, home.massala_image};
        for (int i = 0; i < images.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            images[i].performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ProductSingleActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 2), next.getStringExtra("category_id"));
        }
    }

    @Test
    public void theProfileEditsOrLogsOut() throws Exception {
        DashboardActivity home = home("600001");
        // The profile icon opens a dialog held in home.dialog, whose edit entry goes to
        // MyDetailsActivity.
        home.profile_icons.performClick();
        home.dialog.findViewById(R.id.view_edit).performClick();
        assertEquals(MyDetailsActivity.class.getName(), started(home));

        shadowOf(Looper.getMainLooper()).idle();
        home.profile_icons.performClick();
        // Log out asks for confirmation; confirming finishes the screen, stores OUT in the sign-in
        // status preference and returns to the welcome screen.
        home.dialog.findViewById(R.id.linear_out).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> home.isFinishing());
        assertEquals("OUT", AppUtils.getPreference(home, "sign_in_remenber_status_users", ""));
        assertEquals(WelcomeActivity.class.getName(), started(home));
    }

    @Test
    public void theDrawerLeadsToEveryOtherScreen() throws Exception {
        DashboardActivity home = home("600001");
        // The menu view opens the drawer and the close view shuts it, each checked after the
        // animation frames have run.
        home.image_menu.performClick();
        drawFrames(home);
        assertTrue(home.Drawer.isDrawerOpen(GravityCompat.START));
        home.view_close.performClick();
        drawFrames(home);
        assertTrue(!home.Drawer.isDrawerOpen(GravityCompat.START));
        // Each drawer entry id is paired with the screen it must start.
        Object[][] rows = {
                {R.id.drawer_my_account, MyAccount.class}, {R.id.drawer_offers, OfferActivity.class},
                {R.id.drawer_search, com.app.skmpclient.activity.SearchActivity.class}, {R.id.drawer_past_orders, PastOrderActivity.class},
                {R.id.drawer_recipes, ReceiptsActivity.class}, {R.id.drawer_feedback, FeedbackActivity.class},
                {R.id.drawer_help, HelpSupportActivity.class}, {R.id.drawer_about, AboutUsActivity.class},
                {R.id.drawer_terms, TermsconditionsActivity.class}, {R.id.drawer_oils, ProductOilCategories.class},
                {R.id.drawer_hot_selling, ProductSingleOilActivity.class}, {R.id.drawer_outlets, OutletsActivity.class},
                {R.id.drawer_pick_location, LocationPickerActivity.class}};
        // Idling first runs the previous click's queued work, so the Intent read is the one this
        // click started.
        for (Object[] row : rows) {
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), started(home));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the location name opens the location search screen.
        home.name_location.performClick();
        assertEquals(SearchlocationActivity.class.getName(), started(home));
    }
}
