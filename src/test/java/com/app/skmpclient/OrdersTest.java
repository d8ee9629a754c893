/*
 * Tests the live and past order lists and the order details screen against orders the backend
 * holds. placed adds an order row and one masala line in the shape that placing an order stores,
 * timestamped a given number of minutes ago so the cancel window applies. details taps a list's
 * single row, opens the started screen and waits for its lines and address. cancel presses cancel
 * and confirms the dialog if one is showing. The tests cover totals and line layout, a failed
 * cancel followed by a successful one, the refusal for a delivered order, map directions and the
 * status steps.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.skmpclient.activity.DashboardActivity;
import com.app.skmpclient.activity.orders.OrderDetailsActivity;
import com.app.skmpclient.activity.orders.PastOrderActivity;
import com.app.skmpclient.activity.orders.liveOrderActivity;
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

import java.text.SimpleDateFormat;
import java.util.Date;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OrdersTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.signedIn("5550100200");
    }

    /** An order as placing one stores it, placed the given minutes ago. */
    private void placed(String id, int minutesAgo) throws Exception {
        // The millisecond product is computed as a long. For example, 1 minute ago is the current
        // time minus 60000 ms, formatted in the default locale.
        String when = new SimpleDateFormat("dd-MM-yyyy HH:mm a").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
        server.data().getJSONArray("orders").put(new JSONObject().put("app_order_id", id).put("customer_id", "DA00101")
                .put("customer_name", "Asha").put("payment_mode", "UPI").put("order_status", "Pending").put("order_sta", "Pending")
                .put("total_amount", "395").put("order_placed_date_time", when).put("canceled_reason", "null")
                .put("driver_assign_status", "No").put("order_type", "Order Now").put("delivery_charges", "30").put("discount", "0"));
        // Each placed order gets one line: 2 masala at 45, which is 90.
        server.data().getJSONArray("order_lines").put(new JSONObject().put("app_order_id", id).put("app_product_id", "04MAS0001")
                .put("app_product_name", "Chicken masala 100 g").put("app_product_price", "45").put("app_product_quantity", "2")
                .put("app_product_group_name", "MASALA"));
    }

    /** Taps a list's only row's "view details", as the customer does, and opens what it starts, with its order's lines. */
    private static OrderDetailsActivity details(Activity list, androidx.recyclerview.widget.RecyclerView rows, int lines) throws Exception {
        // The list loads asynchronously, so exactly one row must show before its
        // view_order_details is tapped.
        assertTrue(TestBackend.waitFor(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).findViewById(R.id.view_order_details).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Polls until the details screen shows the expected number of line rows and its address
        // list is not empty.
        assertTrue(TestBackend.waitFor(() -> details.recyclerView.getChildCount() == lines && !details.addresses.isEmpty()));
        return details;
    }

    private static String cancel(OrderDetailsActivity details) {
        shadowOf(Looper.getMainLooper()).idle();
        int toasts = ShadowToast.shownToastCount();
        details.button_cancel.performClick();
        // When the cancel is refused by a toast, no new dialog opens. The isShowing check makes
        // sure only a dialog still open gets confirmed.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (confirm != null && confirm.isShowing()) {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
    }

    @Test
    public void aNewOrderIsLiveAndCancelledWithinFiveMinutes() throws Exception {
        placed("1001", 1);
        // A second line, 1 chicken at 220, joins the masala 90. That gives 310 for goods and 340
        // with the 30 delivery charge.
        server.data().getJSONArray("order_lines").put(new JSONObject().put("app_order_id", "1001").put("app_product_id", "01FGC2100040")
                .put("app_product_name", "Chicken Curry Cut").put("app_product_price", "220").put("app_product_quantity", "1"));
        liveOrderActivity live = Robolectric.buildActivity(liveOrderActivity.class).setup().get();
        OrderDetailsActivity details = details(live, live.recyclerView, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Both lines show, one below the other, within the list's height.
        assertEquals("Chicken Curry Cut", ((android.widget.TextView) details.recyclerView.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(details.recyclerView.getChildAt(1).getTop() > 0 && details.recyclerView.getChildAt(1).getBottom() <= details.recyclerView.getHeight());
        assertEquals("Order No -#1001", details.textView_order_number.getText().toString());
        assertEquals("₹310", details.text_view_cart_amount.getText().toString());
        assertEquals("₹340", details.text_view_total_amount.getText().toString());
        // substring(0, 16) compares only the first 16 characters, which is exactly "12 Second
        // Avenue".
        assertEquals("12 Second Avenue", details.address_name_one.getText().toString().substring(0, 16));
        // This card stays hidden for this pending order with no driver. In the status test it
        // shows for a picked-up order that has a driver.
        assertEquals(View.GONE, details.cardview_three.getVisibility());

        // One queued failure on the status update makes the first cancel show the failure, so
        // order_sta stays Pending. The second cancel shows no toast, sets the row to Canceled and
        // finishes the screen.
        server.failNext("update_orders_status_live", 1);
        cancel(details);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.assertFailureShown(details.progressDialog);
        assertEquals("Pending", server.matching("orders", "app_order_id", "1001").getJSONObject(0).getString("order_sta"));
        assertEquals(null, cancel(details));
        JSONObject order = server.matching("orders", "app_order_id", "1001").getJSONObject(0);
        assertTrue(TestBackend.waitFor(() -> "Canceled".equals(order.optString("order_sta"))));
        assertTrue(TestBackend.waitFor(details::isFinishing));

        // A fresh live list then shows its no-record text, because the only order has been
        // cancelled.
        liveOrderActivity again = Robolectric.buildActivity(liveOrderActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> again.textView_record_found.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aFinishedOrderIsPastAndCannotBeCancelled() throws Exception {
        // No order is seeded here. The past list's single row is order 900 from the server's data,
        // with 440 for goods and 470 with delivery.
        PastOrderActivity past = Robolectric.buildActivity(PastOrderActivity.class).setup().get();
        OrderDetailsActivity details = details(past, past.recyclerView, 1);
        assertEquals("₹440", details.text_view_cart_amount.getText().toString());
        assertEquals("₹470", details.text_view_total_amount.getText().toString());
        assertEquals(View.VISIBLE, details.linear_thankyou.getVisibility());
        assertEquals("Kumar", details.driver_name.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.img_location).performClick();
        // The directions URL ends with the delivery address, URL-encoded, as the destination.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().endsWith("&daddr=12%20Second%20Avenue%2C%20Chennai"));

        // The delivered order is past the five-minute window, so cancelling only shows the refusal
        // and order_sta stays Delivered.
        assertEquals("You can cancel the order within 5 minutes after placing it.", cancel(details));
        assertEquals("Delivered", server.matching("orders", "app_order_id", "900").getJSONObject(0).getString("order_sta"));

        shadowOf(Looper.getMainLooper()).idle();
        details.button_new_order.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStatusStepsFollowTheOrder() throws Exception {
        placed("1001", 1);
        server.matching("orders", "app_order_id", "1001").getJSONObject(0).put("order_sta", "Picked").put("driver_assign_status", "Yes")
                .put("order_assign_driver_name", "Kumar");
        liveOrderActivity live = Robolectric.buildActivity(liveOrderActivity.class).setup().get();
        OrderDetailsActivity details = details(live, live.recyclerView, 1);
        // For a picked-up order the picked-up step is checked, the delivery step is unchecked, and
        // the driver card shows.
        assertEquals(View.VISIBLE, details.linear_positive.getVisibility());
        assertEquals(R.drawable.ic_check_circle_black_24dp, shadowOf(details.picked_up_image_view.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unchecked_img, shadowOf(details.delivery_image_view.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, details.cardview_three.getVisibility());

        // Setting the status fields and calling updateOrderStatus directly switches to the
        // cancelled layout with no server round trip. The reason view shows the canceledStatus
        // text.
        details.orderStatus = "Canceled";
        details.canceledStatus = "Canceled";
        details.updateOrderStatus();
        assertEquals(View.VISIBLE, details.linear_nagivate.getVisibility());
        assertEquals("Canceled", details.reason_text_view.getText().toString());
    }
}
