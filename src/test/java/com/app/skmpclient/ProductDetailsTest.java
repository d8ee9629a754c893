/*
 * Checks the two product detail screens. The list-side screen opens with name, quantity and price
 * extras; the banner screen gets only a product id and reads its name and price from the backend.
 * Both load a description, step the quantity in quarter units and, on add, replace the product's
 * cart row and start the cart screen. Load failures and HTML in descriptions are set up through
 * the server's failNext and its edited data, and cart contents are read through
 * ProductSingleActivityTest.cart.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.skmpclient.activity.CartActivity;
import com.app.skmpclient.activity.products.ProductdetailsActivity;
import com.app.skmpclient.activity.products.ProductdtlSideActivity;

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

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
    private com.app.skmpclient.server.BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.atOutlet("5550100200");
    }

    /**
     * Idles the main looper before clicking, so pending binding and listeners are in place.
     */
    private void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Opens the list-side details for the curry cut at quantity 1.0 and price 220, and returns
     * only after the description has loaded.
     */
    private ProductdetailsActivity details() throws Exception {
        Intent intent = new Intent(context, ProductdetailsActivity.class).putExtra("product_id", "01FGC2100040")
                .putExtra("product_name", "Chicken Curry Cut").putExtra("product_qty", "1.0").putExtra("product_prices", "220");
        ProductdetailsActivity screen = Robolectric.buildActivity(ProductdetailsActivity.class, intent).setup().get();
        // The description arrives from the backend after setup, so waiting for it makes later
        // reads of loaded fields stable.
        assertTrue(TestBackend.waitFor(() -> screen.product_descriptions.getText().toString().contains("cleaned and packed")));
        return screen;
    }

    @Test
    public void theChosenQuantityReplacesTheProductsRowAndOpensTheCart() throws Exception {
        ProductdetailsActivity screen = details();
        assertEquals("Packed today", screen.product_added_on.getText().toString());
        // Each plus tap adds 0.25: 1.0 goes to 1.25, then 1.5.
        tap(screen.itemQuantityPlus);
        tap(screen.itemQuantityPlus);
        assertEquals("1.5", screen.itemQuantity.getText().toString());
        tap(screen.findViewById(R.id.linear_cart_layout_add));
        // Adding starts the cart screen; nextStarted reads the intent the screen started.
        Intent cart = TestBackend.nextStarted(screen);
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());

        // A second screen adds the same product at the default 1.0; the cart must still hold one
        // row, now with 1.0, not a second row.
        ProductdetailsActivity again = details();
        tap(again.findViewById(R.id.linear_cart_layout_add));
        TestBackend.nextStarted(again);
        List<CartItem> rows = ProductSingleActivityTest.cart(context);
        assertEquals(1, rows.size());
        assertEquals("1.0", rows.get(0).quantity);
        assertEquals("CHICKEN", rows.get(0).category);
    }

    @Test
    public void theStepperStopsAtTheBranchsMinimum() throws Exception {
        ProductdetailsActivity screen = details();
        // Three minus taps go from 1.0 to 0.75, 0.5 and 0.25; a fourth would go below the minimum.
        tap(screen.itemQuantityMinus);
        tap(screen.itemQuantityMinus);
        tap(screen.itemQuantityMinus);
        assertEquals("0.25", screen.itemQuantity.getText().toString());
        tap(screen.itemQuantityMinus);
        // The fourth tap leaves the value as it is and shows this toast instead.
        assertEquals("Minimum order quantity for 250gm", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBannerProductShowsItsPriceAndDescriptionAndGoesToTheCart() throws Exception {
        // The banner screen gets only a product id and must load the name and the ₹320 price
        // itself.
        Intent intent = new Intent(context, ProductdtlSideActivity.class).putExtra("product_id", "01FGC2100041");
        ProductdtlSideActivity screen = Robolectric.buildActivity(ProductdtlSideActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> screen.product_descriptions.getText().length() > 0));
        assertEquals("Chicken Boneless", screen.product_name.getText().toString());
        assertEquals("₹320", screen.product_prices.getText().toString());

        tap(screen.itemQuantityPlus);
        // One plus tap from 1 gives 1.25, stored with the price 320.
        tap(screen.findViewById(R.id.linear_cart_layout_add));
        assertEquals(CartActivity.class.getName(), TestBackend.nextStarted(screen).getComponent().getClassName());
        List<CartItem> rows = ProductSingleActivityTest.cart(context);
        assertEquals(1, rows.size());
        assertEquals("01FGC2100041", rows.get(0).productId);
        assertEquals("1.25", rows.get(0).quantity);
        assertEquals("320", rows.get(0).price);

        // Added again, the product's row is replaced, not repeated.
        ProductdtlSideActivity again = Robolectric.buildActivity(ProductdtlSideActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> again.product_descriptions.getText().length() > 0));
        tap(again.findViewById(R.id.linear_cart_layout_add));
        TestBackend.nextStarted(again);
        rows = ProductSingleActivityTest.cart(context);
        assertEquals(1, rows.size());
        // The replaced row holds the start quantity written as "1", unlike the "1.0" of the
        // list-side screen.
        assertEquals("1", rows.get(0).quantity);
    }

    @Test
    public void markupInADescriptionIsShownAsText() throws Exception {
        // Puts HTML into the first product's description field before either screen loads.
        server.data().getJSONArray("products").getJSONObject(0).put("pro_desc2", "<p>Chicken, cleaned and packed <b>today</b></p>");
        ProductdetailsActivity screen = details();
        // Tags must be gone from the shown text; trim ignores any whitespace left at either end.
        assertEquals("Chicken, cleaned and packed today", screen.product_descriptions.getText().toString().trim());
        ProductdtlSideActivity side = Robolectric.buildActivity(ProductdtlSideActivity.class,
                new Intent(context, ProductdtlSideActivity.class).putExtra("product_id", "01FGC2100040")).setup().get();
        assertTrue(TestBackend.waitFor(() -> side.product_descriptions.getText().length() > 0));
        assertEquals("Chicken, cleaned and packed today", side.product_descriptions.getText().toString().trim());
    }

    @Test
    public void detailsThatFailToLoadCloseTheirDialogAndSaySo() throws Exception {
        // The next details request fails once, so the first screen's load fails.
        server.failNext("api_prod_dtl", 1);
        Intent intent = new Intent(context, ProductdetailsActivity.class).putExtra("product_id", "01FGC2100040").putExtra("product_prices", "220");
        TestBackend.assertFailureShown(Robolectric.buildActivity(ProductdetailsActivity.class, intent).setup().get().progressDialog);

        server.failNext("api_prod_dtl", 1);
        ProductdtlSideActivity side = Robolectric.buildActivity(ProductdtlSideActivity.class,
                new Intent(context, ProductdtlSideActivity.class).putExtra("product_id", "01FGC2100040")).setup().get();
        // The banner screen creates its dialog after setup, so the test waits for it before
        // checking it.
        assertTrue(TestBackend.waitFor(() -> side.progressDialog != null));
        TestBackend.assertFailureShown(side.progressDialog);
    }

    @Test
    public void aTurnedScreenShowsTheProductAndItsStepperWorks() throws Exception {
        Intent intent = new Intent(context, ProductdetailsActivity.class).putExtra("product_id", "01FGC2100040")
                .putExtra("product_name", "Chicken Curry Cut").putExtra("product_qty", "1.0").putExtra("product_prices", "220");
        // recreate rebuilds the screen as a rotation does; the name must come back from the
        // intent.
        ProductdetailsActivity screen = Robolectric.buildActivity(ProductdetailsActivity.class, intent).setup().recreate().get();
        assertEquals("Chicken Curry Cut", screen.product_name.getText().toString());
        tap(screen.itemQuantityPlus);
        assertEquals("1.25", screen.itemQuantity.getText().toString());
        // One plus tap gives 1.25, and the price follows: 1.25 × 220 = 275.
        assertEquals("275", screen.itemPrice.getText().toString());
    }
}
