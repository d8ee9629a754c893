package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.activity.SearchActivity;
import com.app.skmpclient.activity.DashboardActivity;
import com.app.skmpclient.activity.products.ProductdetailsActivity;
import com.app.skmpclient.activity.menulist.OfferActivity;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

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
public class OtherProductListsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        context = TestBackend.atOutlet("5550100200");
    }

    private void chickenInCart() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            CartItem chicken = new CartItem();
            chicken.productId = "01FGC2100040";
            chicken.category = "CHICKEN";
            chicken.quantity = "1.0";
            AppDatabaseProvider.getInstance(context).database.menuItemDao().insert(chicken);
        }).get();
    }

    /** Taps the add button of a row and waits until the cart holds the given number of rows. */
    private static void add(Context context, RecyclerView list, int row, int expectedRows) throws Exception {
        assertTrue(TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitle_add_cart).performClick();
        TestBackend.waitFor(() -> {
            try {
                return ProductSingleActivityTest.cart(context).size() == expectedRows;
            } catch (Exception e) {
                return false;
            }
        });
    }

    private <T extends android.app.Activity> T open(Class<T> type, String category) {
        Intent intent = new Intent(context, type);
        if (category != null) {
            intent.putExtra("category_id", category);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void hotSellingOpensAnItemInStockAndAddsChickenAndMasalaOnceChickenIsIn() throws Exception {
        ProductSingleOilActivity hot = open(ProductSingleOilActivity.class, null);
        assertTrue(TestBackend.waitFor(() -> hot.products.size() == 2));
        // The list names no outlet: an item in stock at any outlet opens its details.
        assertTrue(TestBackend.waitFor(() -> hot.productsList.findViewHolderForAdapterPosition(0) != null));
        shadowOf(Looper.getMainLooper()).idle();
        hot.productsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        assertEquals(ProductdetailsActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
        add(context, hot.productsList, 0, 1);
        assertEquals("CHICKEN", ProductSingleActivityTest.cart(context).get(0).category);

        ProductSingleOilActivity masala = open(ProductSingleOilActivity.class, "4");
        assertTrue(TestBackend.waitFor(() -> masala.canAddToCart && masala.products.size() == 2));
        add(context, masala.productsList, 0, 2);
        List<CartItem> rows = ProductSingleActivityTest.cart(context);
        assertEquals("MASALA", rows.get(1).category);
        assertEquals("04MAS0001", rows.get(1).productId);
    }

    @Test
    public void offersAddEggsWithTheQuantityAndCategoryInTheirOwnFields() throws Exception {
        chickenInCart();
        OfferActivity offers = open(OfferActivity.class, "3");
        assertTrue(TestBackend.waitFor(() -> offers.hasChickenInCart && offers.products.size() == 2));
        add(context, offers.productsRecycler, 0, 2);
        CartItem egg = ProductSingleActivityTest.cart(context).get(1);
        assertEquals("EGG", egg.category);
        assertEquals("1.0", egg.quantity);
        assertEquals("3", egg.categoryId);
    }

    @Test
    public void theDrawersOffersAreTheOffersZoneOfReadyToEatFoodAndGoToTheCart() throws Exception {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.drawer_offers).performClick();
        Intent row = shadowOf(home).getNextStartedActivity();
        while (!OfferActivity.class.getName().equals(row.getComponent() == null ? null : row.getComponent().getClassName())) {
            row = shadowOf(home).getNextStartedActivity();
        }
        OfferActivity offers = Robolectric.buildActivity(OfferActivity.class, row).setup().get();
        assertEquals("Offers Zone", offers.product_title.getText().toString());
        assertTrue(TestBackend.waitFor(() -> offers.products.size() == 1));
        add(context, offers.productsRecycler, 0, 1);
        CartItem item = ProductSingleActivityTest.cart(context).get(0);
        assertEquals("READYTOEAT", item.category);
        assertEquals("Chicken nuggets 500 g", item.productName);
    }

    @Test
    public void searchListsEverythingFiltersAndRefusesWhatIsOut() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        assertTrue(TestBackend.waitFor(() -> search.products.size() == 12));
        search.search_edit_text.setText("wings");
        assertTrue(TestBackend.waitFor(() -> search.productsList.getAdapter().getItemCount() == 1));
        add(context, search.productsList, 0, 0);
        assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());

        search.search_edit_text.setText("boneless");
        assertTrue(TestBackend.waitFor(() -> search.productsList.getAdapter().getItemCount() == 1));
        add(context, search.productsList, 0, 1);
        assertEquals("01FGC2100041", ProductSingleActivityTest.cart(context).get(0).productId);
    }
}
