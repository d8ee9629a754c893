/*
 * Drives the address screens against an in-process test backend in a fixed 360x740 dp window with
 * the geocoder shadowed: the saved-address list, the add and edit forms, and the checkout address
 * list. Each test signs in, builds a screen with Robolectric, waits for its background load, then
 * clicks views directly. It then checks the toasts, the started Intent and the rows the backend
 * holds for the signed-in customer. The tests start from a backend holding one address, DA0010117,
 * for customer DA00101, and rely on the address_id preference that the list screens store when
 * they load.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.skmpclient.activity.address.AddaddressActivity;
import com.app.skmpclient.activity.address.AddressActivity;
import com.app.skmpclient.activity.address.EditaddressActivity;
import com.app.skmpclient.activity.confirms.PaymentActivity;
import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;
import com.app.skmpclient.server.BackendServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class, qualifiers = "w360dp-h740dp")
public class AddressesTest {
    /**
     * A fresh backend per test; its data() and matching() let tests seed rows and read back the
     * rows the screens write.
     */
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The backend's addresses for this signed-in phone belong to customer DA00101, which
        // stored() filters on.
        context = TestBackend.signedIn("5550100200");
    }

    /**
     * Queried at call time, so the count follows the screens' writes, for example 1 before an add
     * and 2 after it.
     */
    private JSONArray stored() throws Exception {
        return server.matching("addresses", "customer_id", "DA00101");
    }

    /**
     * Runs the work queued on the main looper, such as adapter binding and posted callbacks,
     * before clicking, so the click lands on a view in its settled state.
     */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void myAddressesListSelectsAndOpensEditAndAdd() throws Exception {
        // With one address in the backend there is exactly one row, and loading the list also
        // stores that row's id as the selected address_id.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> list.recyclerView.getChildCount() == 1));
        assertEquals("DA0010117", AppUtils.getPreference(context, "address_id", ""));
        View row = list.recyclerView.getChildAt(0);
        assertTrue(((android.widget.TextView) row.findViewById(R.id.addressText)).getText().toString().contains("Flat 4B"));

        // The edit icon starts the edit screen with the row's id as the address_id extra;
        // getNextStartedActivity pops each Intent, so the next check sees only the add button's.
        tap(row.findViewById(R.id.edit_imageview));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditaddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("DA0010117", edit.getStringExtra("address_id"));
        tap(list.addAddressButton);
        assertEquals(AddaddressActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewAddressIsCheckedThenStoredWithTheDevicesLocation() throws Exception {
        // The device is placed at pin 600020, and the form is given time to fill its postalCode
        // from that location before any tap.
        TestBackend.deviceAt("600020");
        AddaddressActivity add = Robolectric.buildActivity(AddaddressActivity.class).setup().get();
        TestBackend.waitFor(() -> !add.postalCode.isEmpty());
        // Validation stops at the first failing check and toasts it, in a fixed order: an empty
        // house-number field gives 'Enter address', then comes landmark, then pin code.
        tap(add.submitView);
        assertEquals("Enter address", ShadowToast.getTextOfLatestToast());
        add.houseNoField.setText("No 7");
        tap(add.submitView);
        assertEquals("Enter landmark", ShadowToast.getTextOfLatestToast());
        add.landmarkField.setText("Opposite the bank");
        // Cleared explicitly because the pin field may already hold the located postal code, which
        // would let the pin check pass.
        add.pinCodeField.setText("");
        tap(add.submitView);
        assertEquals("Enter pin code", ShadowToast.getTextOfLatestToast());

        add.addressField.setText("4 Lattice Bridge Road");
        add.pinCodeField.setText("600020");
        // Tapping the office view makes the saved address_model 'Office'.
        tap(add.officeView);
        tap(add.submitView);
        assertTrue(TestBackend.waitFor(() -> "Added Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // Two rows now: the existing address plus the new one at index 1, whose city is not typed
        // into any field here.
        assertEquals(2, stored().length());
        org.json.JSONObject saved = stored().getJSONObject(1);
        assertEquals("4 Lattice Bridge Road", saved.getString("adress_line_one"));
        assertEquals("Office", saved.getString("address_model"));
        assertEquals("Chennai", saved.getString("city"));
        assertEquals("600020", saved.getString("address_pincode"));
    }

    @Test
    public void anEditedAddressReplacesTheOldOne() throws Exception {
        Intent intent = new Intent(context, EditaddressActivity.class).putExtra("address_id", "DA0010117");
        EditaddressActivity edit = Robolectric.buildActivity(EditaddressActivity.class, intent).setup().get();
        // Waits until the form is filled from the stored address before changing a field.
        assertTrue(TestBackend.waitFor(() -> edit.houseNoField.getText().toString().equals("Flat 4B")));
        edit.houseNoField.setText("Flat 9C");
        tap(edit.findViewById(R.id.submitAddress));
        assertTrue(TestBackend.waitFor(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // Still one row: the update rewrites address_line_two in place rather than adding a second
        // address.
        assertEquals(1, stored().length());
        assertEquals("Flat 9C", stored().getJSONObject(0).getString("address_line_two"));
    }

    @Test
    public void checkoutAddressesDeleteAndAskForOneWhenNoneIsLeft() throws Exception {
        ShippingdetailsActivity shipping = Robolectric.buildActivity(ShippingdetailsActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> shipping.addressList.getChildCount() == 1));
        // With an address present, the check layout moves on to payment.
        tap(shipping.checkLayout);
        assertEquals(PaymentActivity.class.getName(), shadowOf(shipping).getNextStartedActivity().getComponent().getClassName());

        // Only the next delete call fails; after the dialog is confirmed the looper is idled so
        // the failure callback runs, and the row stays in the backend.
        server.failNext("api_ptdelete_adr", 1);
        tap(shipping.addressList.getChildAt(0).findViewById(R.id.delete_imageview));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.assertFailureShown(shipping.progressDialog);
        assertEquals(1, stored().length());
        // The second attempt succeeds, so the backend row is gone and the list view is hidden once
        // it is empty.
        tap(shipping.addressList.getChildAt(0).findViewById(R.id.delete_imageview));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.waitFor(() -> "Delete Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, stored().length());
        assertTrue(TestBackend.waitFor(() -> shipping.addressList.getVisibility() == View.GONE));

        // With no address left, checkout toasts and sends the user to the add form instead of to
        // payment.
        tap(shipping.checkLayout);
        assertEquals("Kindly Create the Address!", ShadowToast.getTextOfLatestToast());
        assertEquals(AddaddressActivity.class.getName(), shadowOf(shipping).getNextStartedActivity().getComponent().getClassName());

        // A row added straight to the backend appears only after fetchAddresses reloads, which
        // makes the list visible again.
        server.data().getJSONArray("addresses").put(new org.json.JSONObject().put("address_id", "DA0010120")
                .put("customer_id", "DA00101").put("address_line_two", "No 1"));
        shipping.fetchAddresses();
        assertTrue(TestBackend.waitFor(() -> shipping.addressList.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theStoredAddressIsTheCustomersOwnAndARecycledRowChoosesNothing() throws Exception {
        // An answer in the server's shape whose first item belongs to another customer, DB00200,
        // and whose second belongs to the signed-in one.
        String answer = "{\"items\":[{\"address_id\":\"DB0020001\",\"customer_id\":\"DB00200\"},"
                + "{\"address_id\":\"DA0010117\",\"customer_id\":\"DA00101\"}]}";
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> list.recyclerView.getChildCount() == 1));
        // Each screen's parser must keep the customer's own id, DA0010117, rather than the first
        // item's id.
        AddressActivity.parseAddresses(list, answer);
        assertEquals("DA0010117", AppUtils.getPreference(context, "address_id", ""));
        ShippingdetailsActivity shipping = Robolectric.buildActivity(ShippingdetailsActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> shipping.addressList.getChildCount() == 1));
        ShippingdetailsActivity.parseAddresses(shipping, answer);
        assertEquals("DA0010117", AppUtils.getPreference(context, "address_id", ""));

        // With two of the customer's own and none tapped, both lists store the first, the row shown checked.
        server.data().getJSONArray("addresses").put(new org.json.JSONObject().put("address_id", "DA0010120").put("customer_id", "DA00101"));
        AddressActivity two = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> two.recyclerView.getChildCount() == 2));
        assertEquals("DA0010117", AppUtils.getPreference(context, "address_id", ""));
        ShippingdetailsActivity shippingTwo = Robolectric.buildActivity(ShippingdetailsActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> shippingTwo.addresses.size() == 2));
        assertEquals("DA0010117", AppUtils.getPreference(context, "address_id", ""));
        // The unchecked second row, recycled for the checked first, chooses nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the adapter's bind directly with the holder from position 1 and the data for
        // position 0, which is how a recycled view is bound again.
        app.address.api.AddressAdapter addresses = (app.address.api.AddressAdapter) two.recyclerView.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = two.recyclerView.findViewHolderForAdapterPosition(1);
        addresses.onBindViewHolder(row, 0);
        assertEquals("DA0010117", AppUtils.getPreference(context, "address_id", ""));
    }

    @Test
    public void anAddressTheServerCannotSaveClosesTheDialogAndSaysSo() throws Exception {
        // All four fields are valid, so the submit reaches the backend, whose next post call is
        // made to fail; the progress dialog must then show the failure.
        AddaddressActivity add = Robolectric.buildActivity(AddaddressActivity.class).setup().get();
        add.addressField.setText("4 Lattice Bridge Road");
        add.houseNoField.setText("No 7");
        add.landmarkField.setText("Opposite the bank");
        add.pinCodeField.setText("600020");
        server.failNext("api_post_address", 1);
        tap(add.submitView);
        TestBackend.assertFailureShown(add.progressDialog);

        Intent intent = new Intent(context, EditaddressActivity.class).putExtra("address_id", "DA0010117");
        EditaddressActivity edit = Robolectric.buildActivity(EditaddressActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> edit.houseNoField.getText().toString().equals("Flat 4B")));
        // The edit screen's update call fails the same way, and the backend still holds exactly
        // one address afterwards.
        server.failNext("api_upd_address", 1);
        tap(edit.findViewById(R.id.submitAddress));
        TestBackend.assertFailureShown(edit.progressDialog);
        assertEquals(1, stored().length());
    }

    @Test
    public void aPlaceTheGeocoderCannotNameLeavesTheFormUpAndLeavingStopsTheUpdates() throws Exception {
        TestBackend.deviceAt(null);
        org.robolectric.android.controller.ActivityController<AddaddressActivity> add;
        org.robolectric.android.controller.ActivityController<EditaddressActivity> edit;
        try {
            add = Robolectric.buildActivity(AddaddressActivity.class).setup();
            edit = Robolectric.buildActivity(EditaddressActivity.class,
                    new Intent(context, EditaddressActivity.class).putExtra("address_id", "DA0010117")).setup();
            // A waitFor whose condition never holds serves as a fixed 500 ms pause for the
            // background location work.
            TestBackend.waitFor(() -> false, 500);
        } finally {
            // Set back in finally, so the static postal code returns to 600001 for later code even
            // if building a screen throws.
            DeviceGeocoder.postalCode = "600001";
        }
        // The form stays up with an empty postalCode and still has its location listeners
        // registered.
        assertEquals("", add.get().postalCode);
        android.location.LocationManager manager = (android.location.LocationManager) add.get().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(!shadowOf(manager).getLocationUpdateListeners().isEmpty());
        // A further location update without a geocoder result leaves postalCode empty.
        TestBackend.movesWithoutGeocoder();
        assertEquals("", add.get().postalCode);
        // Destroying both screens must unregister every listener they added to the location
        // manager.
        add.pause().stop().destroy();
        edit.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }
}
