/*
 * Tests the oil screens for a customer at an outlet. Choosing the sunflower group starts the pack
 * screen with group 0260, and its spinner fills with a placeholder and two packs. The add button
 * checks, in this order, for chicken already in the cart, then a quantity, then a weight. A pack
 * that has stock then becomes a cart row of category OIL. The saved branch changes which stock
 * label shows, and a recreated pack screen loads its packs again.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.skmpclient.activity.products.ProductOilCategories;
import com.app.skmpclient.activity.products.ProductOilItems;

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
public class OilsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        context = TestBackend.atOutlet("5550100200");
    }

    /**
     * Builds the group screen, taps sunflower and builds the pack screen from the started intent.
     * It then polls until the spinner holds three entries, the placeholder plus two packs, because
     * they load asynchronously.
     */
    private ProductOilItems sunflowerOil() throws Exception {
        ProductOilCategories groups = Robolectric.buildActivity(ProductOilCategories.class).setup().get();
        groups.sunfloweroil.performClick();
        Intent intent = shadowOf(groups).getNextStartedActivity();
        assertEquals("0260", intent.getStringExtra("prod_group_id"));
        ProductOilItems packs = Robolectric.buildActivity(ProductOilItems.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> packs.spinner.getCount() == 3));
        return packs;
    }

    /**
     * Idles first so the handlers for the last selection have run, then returns the latest toast.
     * That is the validation message when the tap showed one.
     */
    private String addToCart(ProductOilItems packs) {
        shadowOf(Looper.getMainLooper()).idle();
        packs.linear_cart_layout_add.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPackWithStockGoesToTheCartOnceChickenIsThere() throws Exception {
        // The chicken row is inserted on a background thread, and get() blocks until the insert
        // ends, so the row exists before the pack screen looks for chicken.
        Executors.newSingleThreadExecutor().submit(() -> {
            CartItem chicken = new CartItem();
            chicken.productId = "01FGC2100040";
            chicken.category = "CHICKEN";
            chicken.quantity = "1.0";
            AppDatabaseProvider.getInstance(context).database.menuItemDao().insert(chicken);
        }).get();
        ProductOilItems packs = sunflowerOil();
        // The screen sets isSelected once it has found the chicken row. The placeholder sits at
        // index 0.
        assertTrue(TestBackend.waitFor(() -> packs.isSelected));
        assertEquals("-Select-", packs.spinner.getItemAtPosition(0).toString());

        packs.spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, packs.stock_in.getVisibility());
        assertTrue(packs.linear_cart_layout_add.isEnabled());
        packs.qty_edit.setText("2");
        addToCart(packs);
        // The cart write is asynchronous, so the badge is polled. The oil row lands at index 1,
        // after the chicken row.
        assertTrue(TestBackend.waitFor(() -> packs.ibv_icon_cart.getBadgeValue() == 2));
        List<CartItem> rows = ProductSingleActivityTest.cart(context);
        assertEquals("ACME SUNFLOWER OIL ACME SUNFLOWER  1 L", rows.get(1).productName);
        assertEquals("2", rows.get(1).quantity);
        assertEquals("OIL", rows.get(1).category);
    }

    @Test
    public void theAddChecksChickenQuantityAndWeightInTurn() throws Exception {
        ProductOilItems packs = sunflowerOil();
        assertEquals("ADD TO CART FRESH CHICKEN MUST !", addToCart(packs));
        // Setting isSelected by hand passes the chicken check. The next two messages are then
        // reached: first the empty quantity, then the spinner still on its placeholder.
        packs.isSelected = true;
        assertEquals("Enter the Quantity..", addToCart(packs));
        packs.qty_edit.setText("1");
        assertEquals("Select the Weight.", addToCart(packs));
    }

    @Test
    public void thePlaceholderShowsNoStockAndAnEmptyPackIsOut() throws Exception {
        ProductOilItems packs = sunflowerOil();
        // Position 0 is the placeholder, so neither the in-stock label nor the out-of-stock label
        // shows.
        packs.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, packs.stock_in.getVisibility());
        assertEquals(View.GONE, packs.stock_out.getVisibility());

        // With branch_id saved as R07 before a fresh screen is built, the second pack shows as out
        // of stock and the add button is disabled.
        AppUtils.savePreference(context, "branch_id", "R07");
        ProductOilItems atAdyar = sunflowerOil();
        atAdyar.spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, atAdyar.stock_out.getVisibility());
        assertTrue(!atAdyar.linear_cart_layout_add.isEnabled());
    }

    @Test
    public void aTurnedScreenShowsItsGroupsPacksAgain() throws Exception {
        ProductOilCategories groups = Robolectric.buildActivity(ProductOilCategories.class).setup().get();
        groups.sunfloweroil.performClick();
        Intent intent = shadowOf(groups).getNextStartedActivity();
        // recreate() rebuilds the activity with the same intent, as a rotation does. The brand
        // name must still come from the prod_group_name extra, and the packs must load again.
        ProductOilItems packs = Robolectric.buildActivity(ProductOilItems.class, intent).setup().recreate().get();
        assertEquals(intent.getStringExtra("prod_group_name"), packs.prod_brand_name.getText().toString());
        assertTrue(TestBackend.waitFor(() -> packs.spinner.getCount() == 3));
    }
}
