/*
 * Tests the staff order-detail screen against a test backend seeded with one pending order that
 * has one line. open() starts the screen the way Android would, through an explicit Intent
 * carrying the order's extras, and waits until the cash status has loaded. choose() picks a status
 * by its index in the picker dialog, submits it, and returns the toast that follows. The order
 * JSONObject put into the backend's data stays referenced here, so the tests read the status that
 * the backend writes back into it.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.skmpclient.activity.SalesOrderDetailActivity;
import com.app.skmpclient.server.BackendServer;

import org.json.JSONObject;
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
@Config(qualifiers = "w360dp-h740dp")
public class SalesOrderDetailTest {
    private BackendServer server;
    private Context context;
    private JSONObject order;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.afterSplash();
        // Total 120 with delivery 30, and one line of 45 × 2; the ₹90.00 cart amount checked later
        // equals both 120 − 30 and 45 × 2.
        order = new JSONObject().put("app_order_id", "1001").put("customer_id", "DA00101").put("order_sta", "Pending")
                .put("order_status", "Pending").put("total_amount", "120").put("delivery_charges", "30");
        server.data().getJSONArray("orders").put(order);
        server.data().getJSONArray("order_lines").put(new JSONObject().put("app_order_id", "1001").put("app_product_id", "04MAS0001")
                .put("app_product_name", "Chicken masala 100 g").put("app_product_price", "45").put("app_product_quantity", "2"));
    }

    /** The staff screen as Android starts it: by an Intent with the order's extras. */
    private SalesOrderDetailActivity open() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(context, SalesOrderDetailActivity.class.getName())
                .putExtra("order_id", "1001").putExtra("customer_id", "DA00101").putExtra("order_total_amount", "120")
                .putExtra("delivery_charges", "30").putExtra("order_sta", "Pending").putExtra("ordertype", "Order Now");
        // Fails early if the manifest does not resolve this explicit intent to the screen.
        assertEquals(SalesOrderDetailActivity.class.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        SalesOrderDetailActivity staff = Robolectric.buildActivity(SalesOrderDetailActivity.class, intent).setup().get();
        // The cash status fills only after the backend answers, so clicks before this would race
        // the load.
        assertTrue(TestBackend.waitFor(() -> staff.textView_cash_status.getText().length() > 0));
        return staff;
    }

    private static String choose(SalesOrderDetailActivity staff, int status) {
        // Runs pending main-thread work so the status view and dialog are ready before the click.
        shadowOf(Looper.getMainLooper()).idle();
        staff.text_view_order_status.performClick();
        // Index 0 leads to "Picked" and index 1 to "Delivered", as the tests below show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(status);
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting the chosen status is what produces the toast read next.
        staff.btn_view_order_details.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theStaffSeeTheOrderAndMoveItOn() throws Exception {
        SalesOrderDetailActivity staff = open();
        assertEquals(1, staff.orderItems.size());
        assertEquals("₹90.00", staff.text_view_cart_amount.getText().toString());
        assertEquals("Asha", staff.customer_name.getText().toString());
        assertEquals("5550100200", staff.customerPhone);
        assertEquals("Cash Not Received", staff.textView_cash_status.getText().toString());

        // Picking index 0 moves order_sta from Pending to Picked and records one SMS on the
        // backend.
        choose(staff, 0);
        assertTrue(TestBackend.waitFor(() -> "Picked".equals(order.optString("order_sta"))));
        assertTrue(TestBackend.waitFor(() -> server.data().optJSONArray("sms").length() == 1));

        shadowOf(Looper.getMainLooper()).idle();
        staff.img_phone.performClick();
        // The phone icon starts a dial intent whose tel: URI carries the customer's phone.
        assertEquals("tel:5550100200", shadowOf(staff).getNextStartedActivity().getData().toString());
    }

    @Test
    public void deliveryWaitsForTheCash() throws Exception {
        SalesOrderDetailActivity staff = open();
        // Delivery is refused while the cash is not received, and the order stays Pending.
        assertEquals("Cash Not Received", choose(staff, 1));
        assertEquals("Pending", order.getString("order_sta"));

        shadowOf(Looper.getMainLooper()).idle();
        // Recording the cash finishes the screen, which the next line waits for.
        staff.image_cash_received_entry.performClick();
        assertTrue(TestBackend.waitFor(staff::isFinishing));
        assertEquals("Cash Received Successfully", ShadowToast.getTextOfLatestToast());

        // A fresh screen reloads the cash state from the backend.
        SalesOrderDetailActivity again = open();
        assertEquals("Cash Received", again.textView_cash_status.getText().toString());
        choose(again, 1);
        assertTrue(TestBackend.waitFor(() -> "Delivered".equals(order.optString("order_sta"))));
        // Submitting the same status a second time is rejected with a toast.
        assertEquals("Already selected the status.", choose(again, 1));
    }
}
