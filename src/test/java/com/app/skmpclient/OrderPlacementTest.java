/*
 * Runs the order flow for a signed-in customer whose preferences set a branch, charges, an address
 * and a payment type, and whose cart holds a chicken line and a masala line. The payment screen
 * saves the chosen mode and starts the confirm screen. That screen must report the address as
 * deliverable and have an order number and a total before checkLayout is tapped. Placing the order
 * stores one order row and one row per cart line on the server, loads an SMS URL and then starts
 * the thank-you screen, which empties the cart and records the driver on the order. Other tests
 * cover the order type and advance-hour checks, a refused line being placed again, and an address
 * that no outlet serves.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.skmpclient.activity.ThanksOrderActivity;
import com.app.skmpclient.activity.confirms.ConfirmActivity;
import com.app.skmpclient.activity.confirms.PaymentActivity;
import com.app.skmpclient.activity.orders.liveOrderActivity;
import com.app.skmpclient.server.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OrderPlacementTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.signedIn("5550100200");
        // These are the preferences that earlier screens would save. The confirm and thank-you
        // screens start from them.
        String[][] prefs = {{"branch_id", "R05"}, {"branch_name", "ACME Mart-Anna Nagar"}, {"delivery_chargers", "30"},
                {"discount_chargers", "0.0"}, {"address_id", "DA0010117"}, {"payment_type", "Cash On Delivery"}};
        for (String[] pref : prefs) {
            AppUtils.savePreference(context, pref[0], pref[1]);
        }
        // Chicken is 1.25 at 220 = 275 and masala is 2 at 45 = 90, so the goods total 365. With
        // delivery at 30 and no discount, the payable total is 395.
        CartActivityTest.fill(context, new String[]{"01FGC2100040", "CHICKEN", "220", "1.25"}, new String[]{"04MAS0001", "MASALA", "45", "2.0"});
    }

    private ConfirmActivity confirm() throws Exception {
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        // The confirm screen fills these three fields from asynchronous calls, so the helper polls
        // until all of them are set.
        assertTrue(TestBackend.waitFor(() -> confirm.deliverable && !confirm.orderNo.isEmpty() && !confirm.totalAmountText.isEmpty()));
        return confirm;
    }

    /**
     * Counts toasts before the tap so it returns only a toast this tap showed. It returns null
     * when the order passed every check without a message.
     */
    private String place(ConfirmActivity confirm) {
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.checkLayout.performClick();
        return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** Moves the picker by half hours until its time falls in the given hour. */
    private static void pickHour(ConfirmActivity confirm, int hour) {
        // 48 half-hour steps cover a whole day, so any hour is reached. The second child shows the
        // time as text, parsed here with a US pattern, and the third child moves it forward. The i
        // > 0 guard makes sure at least one step is taken before the hour can match.
        for (int i = 0; i < 48; i++) {
            String shown = ((TextView) confirm.dateTimePicker.getChildAt(1)).getText().toString();
            java.util.Calendar time = java.util.Calendar.getInstance();
            try {
                time.setTime(new java.text.SimpleDateFormat("EEE d MMM h:mm a", java.util.Locale.US).parse(shown));
            } catch (java.text.ParseException e) {
                throw new AssertionError(e);
            }
            if (i > 0 && time.get(java.util.Calendar.HOUR_OF_DAY) == hour) {
                return;
            }
            confirm.dateTimePicker.getChildAt(2).performClick();
        }
    }

    @Test
    public void anOrderIsPlacedWithEveryLineAndOneThankYou() throws Exception {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.addressSelected_upi.setChecked(true);
        assertEquals("UPI", AppUtils.getPreference(context, "payment_type", ""));
        payment.checkLayout.performClick();
        assertEquals(ConfirmActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());

        ConfirmActivity confirm = confirm();
        assertEquals("1001", confirm.orderNo);
        assertTrue(confirm.restaurantAddress.getText().toString().contains("12 Second Avenue"));
        // ₹395 is the 365 for goods plus the 30 delivery charge.
        assertEquals("₹395", confirm.payableTotalView.getText().toString());
        // setUp saves no driver_phone, so the confirm screen stored this value while it loaded.
        assertEquals("5550100501", AppUtils.getPreference(context, "driver_phone", ""));
        confirm.orderTypeGroup.check(R.id.order_now);
        // Null means no toast appeared: the order passed every check.
        assertEquals(null, place(confirm));

        // The lines are sent after the order, asynchronously, so the test polls until both are on
        // the server.
        assertTrue(TestBackend.waitFor(() -> lines("1001") == 2));
        JSONObject order = server.matching("orders", "app_order_id", "1001").getJSONObject(0);
        assertEquals("UPI", order.getString("payment_mode"));
        // The server's total_amount is the 365 for goods, without the delivery charge.
        assertEquals("365", order.getString("total_amount"));
        assertEquals("Order Now", order.getString("order_type"));
        assertEquals("DA0010117", order.getString("address_id"));
        JSONArray lines = server.matching("order_lines", "app_order_id", "1001");
        java.util.Map<String, String> quantities = new java.util.HashMap<>();
        for (int i = 0; i < lines.length(); i++) {
            quantities.put(lines.getJSONObject(i).getString("app_product_id"), lines.getJSONObject(i).getString("app_product_quantity"));
        }
        // Quantities reach the server in their cart form except that "2.0" arrives as "2", while
        // "1.25" keeps its decimals.
        assertEquals("1.25", quantities.get("01FGC2100040"));
        assertEquals("2", quantities.get("04MAS0001"));
        assertEquals(2, lines.length());

        // Once the SMS URL has loaded, six seconds of main-looper time run the delayed start of
        // the thank-you screen. The null check below shows it starts only once.
        assertTrue(TestBackend.waitFor(() -> shadowOf(confirm.smsWebView).getLastLoadedUrl() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent thanks = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ThanksOrderActivity.class.getName(), thanks.getComponent().getClassName());
        assertEquals("1001", thanks.getStringExtra("order_id"));
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
        // The SMS URL carries the customer's phone number.
        assertTrue(shadowOf(confirm.smsWebView).getLastLoadedUrl().contains("numbers=5550100200"));
    }

    @Test
    public void theThankYouEmptiesTheCartAssignsTheDriverAndShowsTheAddress() throws Exception {
        // The thank-you screen is opened directly, with an order row seeded on the server and the
        // driver saved in preferences.
        server.data().getJSONArray("orders").put(new JSONObject().put("app_order_id", "1001").put("customer_phone", "5550100200"));
        AppUtils.savePreference(context, "driver_name", "Kumar");
        AppUtils.savePreference(context, "driver_phone", "5550100501");
        Intent intent = new Intent(context, ThanksOrderActivity.class).putExtra("order_id", "1001");
        ThanksOrderActivity thanks = Robolectric.buildActivity(ThanksOrderActivity.class, intent).setup().get();

        assertTrue(TestBackend.waitFor(() -> thanks.deliveryAddressView.getText().toString().contains("Flat 4B")));
        // A waitFor whose condition is always false is a fixed one-second wait. It gives the
        // background work time to empty the cart before the cart is read.
        TestBackend.waitFor(() -> false, 1000);
        assertEquals(0, ProductSingleActivityTest.cart(context).size());
        // Five seconds of looper time let the delayed work run before the order row is polled for
        // its new status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        JSONObject order = server.matching("orders", "app_order_id", "1001").getJSONObject(0);
        assertTrue(TestBackend.waitFor(() -> "Order Picked Up".equals(order.optString("order_status"))));
        assertEquals("Kumar", order.getString("order_assign_driver_name"));
        assertEquals("Yes", order.getString("driver_assign_status"));
        assertTrue(shadowOf(thanks.webView).getLastLoadedUrl().startsWith("https://sms."));

        thanks.continueMyOrderButton.performClick();
        assertEquals(liveOrderActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOrderTypeAndTheAdvanceHoursAreChecked() throws Exception {
        ConfirmActivity confirm = confirm();
        // The checks run in this order: order type, then the date and time for an advance order,
        // then the hour.
        assertEquals("Please select order type", place(confirm));
        confirm.orderTypeGroup.check(R.id.advance_order);
        assertEquals("Please select the date and time.", place(confirm));
        // An hour of 21 brings up the your_order_time message. An hour of 10 passes, and the
        // stored dt_advance keeps the 10 o'clock time.
        pickHour(confirm, 21);
        assertEquals(context.getString(R.string.your_order_time), place(confirm));
        pickHour(confirm, 10);
        assertEquals(null, place(confirm));
        // matching throws a checked exception, so the lambda catches it and returns false to keep
        // polling.
        assertTrue(TestBackend.waitFor(() -> {
            try {
                return server.matching("orders", "order_type", "Advance Order").length() == 1;
            } catch (Exception e) {
                return false;
            }
        }));
        assertTrue(server.matching("orders", "order_type", "Advance Order").getJSONObject(0).getString("dt_advance").contains("10:"));
    }

    @Test
    public void aLineTheServerRefusesIsReportedAndPlacingAgainFinishesTheOrder() throws Exception {
        ConfirmActivity confirm = confirm();
        confirm.orderTypeGroup.check(R.id.order_now);
        // With one failure queued on the line endpoint, the first attempt stores the order and one
        // of its two lines and then shows the error. Placing again must finish with two lines, not
        // three.
        server.failNext("api_cust_ord_product_dtl", 1);
        place(confirm);
        assertTrue(TestBackend.waitFor(() -> "***Error Occurred please try again".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestBackend.waitFor(() -> lines(confirm.orderNo) == 1));
        place(confirm);
        assertTrue(TestBackend.waitFor(() -> shadowOf(confirm.smsWebView).getLastLoadedUrl() != null));
        assertEquals(2, lines(confirm.orderNo));
    }

    /**
     * Wraps the JSONException from matching in an AssertionError so this count can be used inside
     * the polling lambdas.
     */
    private int lines(String orderNo) {
        try {
            return server.matching("order_lines", "app_order_id", orderNo).length();
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anAddressNoOutletServesCannotBeOrderedTo() throws Exception {
        // The first address gets a pin code that no outlet serves. The toast must refuse the
        // order, and no order row is stored.
        server.data().getJSONArray("addresses").getJSONObject(0).put("pin_code", "999999");
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> !confirm.orderNo.isEmpty()));
        // deliverable stays false here and cannot be polled for, so a fixed half-second wait lets
        // the deliverability check finish before placing.
        TestBackend.waitFor(() -> false, 500);
        confirm.orderTypeGroup.check(R.id.order_now);
        assertTrue(place(confirm).startsWith("We currently do not deliver to this Address."));
        assertEquals(0, server.matching("orders", "app_order_id", confirm.orderNo).length());
    }
}
