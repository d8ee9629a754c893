/*
 * Checks the category list screen ProductSingleActivity, whose rows add to a cart stored in the
 * app database and counted on a badge. The static cart helper reads that database on a worker
 * thread and is also used by the other screen tests. open waits for rows to show. add taps a row,
 * waits for either a toast or a larger cart, then advances the main looper so the badge is counted
 * again. Tests cover stock, the rule that oil needs fresh chicken in the cart, search, load
 * failures, prices under another locale and duplicate cart rows.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.skmpclient.activity.CartActivity;
import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;
import com.app.skmpclient.activity.products.ProductSingleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Executors;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ProductSingleActivityTest {
    private com.app.skmpclient.server.BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.atOutlet("5550100200");
    }

    /**
     * The read runs on its own worker thread and get() blocks for the list; a failing read is
     * rethrown as an ExecutionException.
     */
    static List<CartItem> cart(Context context) throws Exception {
        return Executors.newSingleThreadExecutor().submit(
                () -> AppDatabaseProvider.getInstance(context).database.menuItemDao().getMenuItems()).get();
    }

    /**
     * Returns only once at least one row is on screen, so title and getChildAt can be used right
     * away.
     */
    private ProductSingleActivity open(String category) throws Exception {
        Intent intent = new Intent(context, ProductSingleActivity.class).putExtra("category_id", category);
        ProductSingleActivity screen = Robolectric.buildActivity(ProductSingleActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> screen.productsList.getChildCount() > 0));
        return screen;
    }

    /** Taps a row's add button, waits for the cart to be saved and the badge to be counted again. */
    private void add(ProductSingleActivity screen, int row) throws Exception {
        // Both counts are taken before the tap, so either a refusal toast or a new cart row ends
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        int before = cart(context).size();
        // Scrolling brings rows past the visible ones into view, so their holder exists.
        screen.productsList.scrollToPosition(row);
        TestBackend.waitFor(() -> screen.productsList.findViewHolderForAdapterPosition(row) != null);
        screen.productsList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitle_add_cart).performClick();
        // This wait is not asserted; a tap that neither toasts nor saves just uses up the wait.
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts || safeSize() > before);
        // One second of looper time lets delayed work such as the badge update run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Returns -1 when the read fails; -1 is never larger than the size taken before, so the wait
     * keeps polling.
     */
    private int safeSize() {
        try {
            return cart(context).size();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads the title of an on-screen child, which matches the adapter position only while the
     * list is not scrolled.
     */
    private static String title(ProductSingleActivity screen, int row) {
        return ((TextView) screen.productsList.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void chickenInStockGoesToTheCartAndTheBadgeCountsIt() throws Exception {
        ProductSingleActivity screen = open("1");
        // The chicken category loads three products, the first being the curry cut.
        assertEquals(3, screen.products.size());
        assertEquals("Chicken Curry Cut", title(screen, 0));

        add(screen, 0);
        // The badge is updated after the save, so the test waits for it before reading the cart.
        TestBackend.waitFor(() -> screen.ibv_icon_cart_top.getBadgeValue() == 1);
        List<CartItem> rows = cart(context);
        assertEquals(1, rows.size());
        assertEquals("01FGC2100040", rows.get(0).productId);
        assertEquals("CHICKEN", rows.get(0).category);
        assertEquals("1.0", rows.get(0).quantity);
        assertEquals("220", rows.get(0).price);
        assertEquals(1, screen.ibv_icon_cart_top.getBadgeValue());
        // The screen also records that fresh chicken is now in the cart, which the oil test needs.
        assertTrue(screen.freshChickenInCart);

        screen.ibv_icon_cart_top.performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outOfStockChickenIsRefused() throws Exception {
        ProductSingleActivity screen = open("1");
        // The third chicken row is out of stock; it is refused with a toast and the cart stays
        // empty.
        add(screen, 2);
        assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart(context).size());
    }

    @Test
    public void oilWaitsForFreshChickenInTheCart() throws Exception {
        ProductSingleActivity oils = open("2");
        add(oils, 0);
        // Oil is refused while the cart holds no fresh chicken.
        assertEquals("ADD TO CART FRESH CHICKEN MUST !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart(context).size());

        // After a chicken row is added, a new oil screen must see it before the add goes through
        // as the second row.
        add(open("1"), 0);
        ProductSingleActivity again = open("2");
        TestBackend.waitFor(() -> again.freshChickenInCart);
        add(again, 0);
        assertEquals(2, cart(context).size());
        assertEquals("OIL", cart(context).get(1).category);
    }

    @Test
    public void eggRowsShowWithTheirStock() throws Exception {
        ProductSingleActivity eggs = open("3");
        assertEquals("Eggs 6 pcs", title(eggs, 0));
        // The first egg row shows its in-stock mark and the second its out-of-stock mark.
        assertEquals(View.VISIBLE, eggs.productsList.getChildAt(0).findViewById(R.id.stock_in).getVisibility());
        assertEquals(View.VISIBLE, eggs.productsList.getChildAt(1).findViewById(R.id.stock_out).getVisibility());
    }

    @Test
    public void searchFiltersByName() throws Exception {
        ProductSingleActivity screen = open("1");
        screen.search_edit_text.setText("bone");
        // Filtering leaves only the boneless row; clearing the text brings back all three.
        TestBackend.waitFor(() -> screen.productsList.getAdapter().getItemCount() == 1);
        assertEquals("Chicken Boneless", title(screen, 0));
        screen.search_edit_text.setText("");
        assertTrue(TestBackend.waitFor(() -> screen.productsList.getAdapter().getItemCount() == 3));
        // Shown again and again, the list keeps one spacing between its items.
        screen.search_edit_text.setText("bone");
        // One more filter and clear; the list must keep a single item decoration, not one per
        // showing.
        screen.search_edit_text.setText("");
        assertEquals(1, screen.productsList.getItemDecorationCount());
    }

    @Test
    public void attaAloneInTheCartChecksOutOverTheMinimum() throws Exception {
        // A delivery charge of 30 and a minimum order of 200 are stored before the atta row is
        // added.
        AppUtils.savePreference(context, "delivery_chargers", "30");
        AppUtils.savePreference(context, "min_order_amt", "200");
        add(open("4"), 1);
        assertEquals("04ATA0002", cart(context).get(0).productId);
        CartActivity cart = CartActivityTest.open();
        // With only atta in the cart, checkout must go on to the shipping details screen.
        cart.checkoutLayout.performClick();
        assertEquals(ShippingdetailsActivity.class.getName(), TestBackend.nextStarted(cart).getComponent().getClassName());
    }

    @Test
    public void aListThatFailsToLoadClosesItsDialogAndSaysSo() throws Exception {
        // Pairs of a category id and the request that loads it; each request is set to fail once
        // before its screen opens.
        String[][] lists = {{"1", "api_prd_stk_dtl_test"}, {"2", "api_prdoth_stk_dtl"}, {"4", "api_prdata_stk_dtl"}};
        for (String[] list : lists) {
            server.failNext(list[1], 1);
            Intent intent = new Intent(context, ProductSingleActivity.class).putExtra("category_id", list[0]);
            ProductSingleActivity screen = Robolectric.buildActivity(ProductSingleActivity.class, intent).setup().get();
            TestBackend.assertFailureShown(screen.progressDialog);
        }
    }

    @Test
    public void aPriceWithPaiseShowsItsOfferPriceInAnyLocale() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // GERMANY uses a comma as the decimal mark, so the assertion shows the price does not
        // follow the default locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // The first product's price becomes 150.5, which the row must show as the offer price
            // ₹130.5, with a dot.
            server.data().getJSONArray("products").getJSONObject(0).put("price", "150.5");
            ProductSingleActivity screen = open("1");
            android.view.View row = screen.productsList.getChildAt(0);
            assertEquals("Chicken Curry Cut", title(screen, 0));
            assertEquals("₹130.5", ((TextView) row.findViewById(R.id.tvsp_prices)).getText().toString());
        } finally {
            // The previous default locale is restored even when an assertion fails, so later tests
            // run under it.
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void theBadgeDropsRowsThatRepeatAProduct() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            // Inserts three rows, two of them for the same product id.
            for (String id : new String[]{"01FGC2100040", "01FGC2100040", "04MAS0001"}) {
                CartItem item = new CartItem();
                item.productId = id;
                item.category = "CHICKEN";
                item.quantity = "1.0";
                item.price = "220";
                AppDatabaseProvider.getInstance(context).database.menuItemDao().insert(item);
            }
        }).get();
        ProductSingleActivity screen = open("1");
        // The badge must count two distinct products; the repeated row is gone from the database,
        // and the count is also stored under other_product_count.
        TestBackend.waitFor(() -> screen.ibv_icon_cart_top.getBadgeValue() == 2);
        assertEquals(2, cart(context).size());
        assertEquals("2", AppUtils.getPreference(context, "other_product_count", ""));
    }
}
