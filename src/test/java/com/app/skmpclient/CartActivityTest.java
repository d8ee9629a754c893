/*
 * Checks the cart screen's totals, the promo and first-order discounts, the row controls and the
 * checkout rules against the test backend. Carts are seeded straight into the Room cart table on a
 * worker thread, then the screen is opened and its static views are read. Every test starts with
 * outlet R05, a delivery charge of 30 and a minimum order of 200 stored as preferences. Orders
 * held in the backend for the signed-in phone decide whether the first-order discount applies, so
 * most tests add one with earlierOrder().
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.skmpclient.activity.CartActivity;
import com.app.skmpclient.activity.ThanksOrderActivity;
import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;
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

import java.util.concurrent.Executors;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CartActivityTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.signedIn("5550100200");
        AppUtils.savePreference(context, "branch_id", "R05");
        AppUtils.savePreference(context, "delivery_chargers", "30");
        AppUtils.savePreference(context, "min_order_amt", "200");
        // discountAmount is static and outlives a screen, so it is zeroed to keep one test's
        // discount out of the next test's totals.
        CartActivity.discountAmount = 0.0;
    }

    /** Cart rows: [product id, category, price, quantity]. */
    static void fill(Context context, String[]... rows) throws Exception {
        // The inserts run on a worker thread and get() waits for them, so the rows are in the
        // table before the screen is built, and an insert's exception is raised from get().
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String[] row : rows) {
                CartItem item = new CartItem();
                item.productId = row[0];
                item.productName = "Product " + row[0];
                item.category = row[1];
                item.price = row[2];
                item.quantity = row[3];
                item.categoryId = row[1].equals("CHICKEN") ? "1" : row[1].equals("OIL") ? "2" : row[1].equals("EGG") ? "3" : "5";
                AppDatabaseProvider.getInstance(context).database.menuItemDao().insert(item);
            }
        }).get();
    }

    private void earlierOrder() throws Exception {
        // An order on record for this phone means the cart is not a first order, so no first-order
        // discount is expected.
        server.data().getJSONArray("orders").put(new JSONObject().put("customer_phone", "5550100200").put("app_order_id", "1"));
    }

    static CartActivity open() throws Exception {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Waits for the first bound row, then pauses a full second so the background total and
        // order-count work has settled before values are read.
        assertTrue(TestBackend.waitFor(() -> CartActivity.cartRecyclerView.getChildCount() > 0));
        TestBackend.waitFor(() -> false, 1000);
        return cart;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theRowsAddUpAndPlusMinusAndDeleteChangeThem() throws Exception {
        earlierOrder();
        fill(context, new String[]{"C1", "CHICKEN", "220", "1.0"}, new String[]{"M1", "MASALA", "45", "1.0"});
        CartActivity cart = open();
        // Worked totals: 220 + 45 = 265 as the subtotal, plus delivery of 30 gives 295, and the
        // badge counts two rows.
        assertEquals("₹265", text(CartActivity.subtotalView));
        assertEquals("₹30.0", text(CartActivity.delivery_price));
        assertEquals("₹295", text(CartActivity.grandTotal));
        assertEquals(2, CartActivity.cartBadgeView.getBadgeValue());

        // Plus on the chicken row raises its quantity by 0.25, from 1.0 to 1.25, so the subtotal
        // is 220 × 1.25 + 45 = 320 and the grand total is 350.
        CartActivity.cartRecyclerView.getChildAt(0).findViewById(R.id.itemQuantityPlus).performClick();
        assertTrue(TestBackend.waitFor(() -> text(CartActivity.subtotalView).equals("₹320")));
        assertEquals("1.25", ProductSingleActivityTest.cart(context).get(0).quantity);
        assertEquals("₹350", text(CartActivity.grandTotal));

        assertTrue(TestBackend.waitFor(() -> CartActivity.cartRecyclerView.getChildCount() == 2));
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the second row toasts REMOVED and drops it from both the list and the database.
        CartActivity.cartRecyclerView.getChildAt(1).findViewById(R.id.itemDelete).performClick();
        assertTrue(TestBackend.waitFor(() -> "REMOVED".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestBackend.waitFor(() -> CartActivity.cartRecyclerView.getChildCount() == 1));
        assertEquals(1, ProductSingleActivityTest.cart(context).size());
    }

    @Test
    public void thePromoCodeTakesTenPercentOffThatOrderAlone() throws Exception {
        earlierOrder();
        fill(context, new String[]{"C1", "CHICKEN", "220", "1.0"}, new String[]{"M1", "MASALA", "45", "1.0"});
        open();
        // The checks run in order: an empty code, an unknown code, then pfc10, which takes 10%
        // off, so 265 + 30 − 26.5 = 268.5.
        CartActivity.applyPromoText.performClick();
        assertEquals("Enter the Promo Code.", ShadowToast.getTextOfLatestToast());
        CartActivity.promoEdit.setText("SAVE5");
        CartActivity.applyPromoText.performClick();
        assertEquals("Invalid Promo Code.", ShadowToast.getTextOfLatestToast());
        CartActivity.promoEdit.setText("pfc10");
        CartActivity.applyPromoText.performClick();
        assertTrue(TestBackend.waitFor(() -> text(CartActivity.grandTotal).equals("₹268.5")));
        assertEquals("26.5", text(CartActivity.discountPruc));
        // More chicken: the discount stays 10% of the new subtotal.
        shadowOf(Looper.getMainLooper()).idle();
        // The discount is worked out again from the new subtotal: 10% of 320 is 32, so 320 + 30 −
        // 32 = 318, and the stored discount_chargers follows.
        CartActivity.cartRecyclerView.getChildAt(0).findViewById(R.id.itemQuantityPlus).performClick();
        assertTrue(TestBackend.waitFor(() -> text(CartActivity.subtotalView).equals("₹320")));
        assertEquals("32", text(CartActivity.discountPruc));
        assertEquals("₹318", text(CartActivity.grandTotal));
        // Removing a trailing .0 lets the stored value match whether it was written as 32 or 32.0.
        assertEquals("32", AppUtils.getPreference(context, "discount_chargers", "").replace(".0", ""));

        // That order's thank-you empties the cart; the next cart, with no promo entered, has no discount.
        server.data().getJSONArray("orders").put(new JSONObject().put("app_order_id", "1001").put("customer_phone", "5550100200"));
        // The thank-you screen for order 1001, which the backend now holds, empties the cart
        // table; an exception while reading the cart counts as not yet empty.
        Robolectric.buildActivity(ThanksOrderActivity.class, new Intent(context, ThanksOrderActivity.class).putExtra("order_id", "1001")).setup();
        assertTrue(TestBackend.waitFor(() -> {
            try {
                return ProductSingleActivityTest.cart(context).isEmpty();
            } catch (Exception e) {
                return false;
            }
        }));
        fill(context, new String[]{"C1", "CHICKEN", "220", "1.0"});
        open();
        // New cart: 220 + 30 = 250 with a zero discount, both on screen and in the stored
        // preference.
        assertEquals("0", text(CartActivity.discountPruc));
        assertEquals("₹250", text(CartActivity.grandTotal));
        assertEquals("0", AppUtils.getPreference(context, "discount_chargers", "").replace(".0", ""));
    }

    @Test
    public void aFirstOrderGetsTheDiscountByItself() throws Exception {
        fill(context, new String[]{"C1", "CHICKEN", "200", "1.0"});
        // The discount is taken from the subtotal on screen, which the cart shows first.
        server.delay("api_vld_so", 1500);
        // With no orders in the backend, this is the customer's first order.
        server.data().put("orders", new org.json.JSONArray());
        open();
        // 10% of the 200 subtotal is off: 200 + 30 − 20 = 210.
        assertTrue(TestBackend.waitFor(() -> text(CartActivity.grandTotal).equals("₹210")));
        assertEquals("20", AppUtils.getPreference(context, "discount_chargers", "").replace(".0", ""));
    }

    @Test
    public void anyEarlierOrderInTheAnswerWithholdsTheFirstOrderDiscount() throws Exception {
        earlierOrder();
        fill(context, new String[]{"C1", "CHICKEN", "200", "1.0"});
        CartActivity cart = open();
        // Here the answer's counts are 2 and then 0; a non-zero count withholds the discount, so
        // the total stays 200 + 30 = 230.
        CartActivity.parseCartResponse(cart, "{\"items\":[{\"counts\":\"2\"},{\"counts\":\"0\"}]}");
        TestBackend.waitFor(() -> false, 500);
        assertEquals("₹230", text(CartActivity.grandTotal));
        assertEquals("0", text(CartActivity.discountPruc));
    }

    @Test
    public void checkoutNeedsChickenOrReadyFoodAndTheMinimumAmount() throws Exception {
        earlierOrder();
        // A 220 cart under a minimum of 500 shows the alert instead of leaving the cart.
        AppUtils.savePreference(context, "min_order_amt", "500");
        fill(context, new String[]{"C1", "CHICKEN", "220", "1.0"});
        CartActivity cart = open();
        cart.checkoutLayout.performClick();
        assertTrue(TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(" Your order amount should be above ₹500  only.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // At a minimum of 200 the same chicken cart goes on to shipping details; the preference is
        // read when the layout is clicked, not when the screen opens.
        AppUtils.savePreference(context, "min_order_amt", "200");
        shadowOf(Looper.getMainLooper()).idle();
        cart.checkoutLayout.performClick();
        assertEquals(ShippingdetailsActivity.class.getName(), TestBackend.nextStarted(cart).getComponent().getClassName());
    }
}
