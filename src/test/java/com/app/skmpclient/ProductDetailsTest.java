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
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        context = TestBackend.atOutlet("5550100200");
    }

    private void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private ProductdetailsActivity details() throws Exception {
        Intent intent = new Intent(context, ProductdetailsActivity.class).putExtra("product_id", "01FGC2100040")
                .putExtra("product_name", "Chicken Curry Cut").putExtra("product_qty", "1.0").putExtra("product_prices", "220");
        ProductdetailsActivity screen = Robolectric.buildActivity(ProductdetailsActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> screen.product_descriptions.getText().toString().contains("cleaned and packed")));
        return screen;
    }

    @Test
    public void theChosenQuantityReplacesTheProductsRowAndOpensTheCart() throws Exception {
        ProductdetailsActivity screen = details();
        assertEquals("Packed today", screen.product_added_on.getText().toString());
        tap(screen.itemQuantityPlus);
        tap(screen.itemQuantityPlus);
        assertEquals("1.5", screen.itemQuantity.getText().toString());
        tap(screen.findViewById(R.id.linear_cart_layout_add));
        Intent cart = TestBackend.nextStarted(screen);
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());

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
        tap(screen.itemQuantityMinus);
        tap(screen.itemQuantityMinus);
        tap(screen.itemQuantityMinus);
        assertEquals("0.25", screen.itemQuantity.getText().toString());
        tap(screen.itemQuantityMinus);
        assertEquals("Minimum order quantity for 250gm", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBannerProductShowsItsPriceAndDescriptionAndGoesToTheCart() throws Exception {
        Intent intent = new Intent(context, ProductdtlSideActivity.class).putExtra("product_id", "01FGC2100041");
        ProductdtlSideActivity screen = Robolectric.buildActivity(ProductdtlSideActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> screen.product_descriptions.getText().length() > 0));
        assertEquals("Chicken Boneless", screen.product_name.getText().toString());
        assertEquals("₹320", screen.product_prices.getText().toString());

        tap(screen.itemQuantityPlus);
        tap(screen.findViewById(R.id.linear_cart_layout_add));
        assertEquals(CartActivity.class.getName(), TestBackend.nextStarted(screen).getComponent().getClassName());
        List<CartItem> rows = ProductSingleActivityTest.cart(context);
        assertEquals(1, rows.size());
        assertEquals("01FGC2100041", rows.get(0).productId);
        assertEquals("1.25", rows.get(0).quantity);
        assertEquals("320", rows.get(0).price);
    }
}
