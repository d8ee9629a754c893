/*
 * Drives the hot-selling, offers, drawer-offers and search screens through Robolectric against the
 * test backend started in setUp, and checks what reaches the cart database. Screens are built with
 * open, which can pass a category_id extra. Rows are tapped with add, which waits for the row's
 * view holder and then for the cart row count that ProductSingleActivityTest.cart reads on a
 * worker thread. Several tests slow, fail or edit the served data through server before opening a
 * screen, so each such change must come before that screen's first load. chickenInCart seeds one
 * chicken row for the offers that need chicken first.
 */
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
import app.offers.ui.ProductAdapter;

@RunWith(RobolectricTestRunner.class)
public class OtherProductListsTest {
    /**
     * Backend from TestBackend.start; tests use it to delay or fail a named request, or to edit
     * the served JSON before a screen loads.
     */
    private com.app.skmpclient.server.BackendServer server;
    /**
     * Context from TestBackend.atOutlet, used for intents and for reading the cart.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.atOutlet("5550100200");
    }

    /**
     * Seeds the cart with one chicken row, so screens that need chicken in the cart accept further
     * items.
     */
    private void chickenInCart() throws Exception {
        // The insert runs on a worker thread and get() blocks until it ends, so the row exists
        // before a screen opens; a failed insert surfaces here as an ExecutionException.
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
        // The row must be bound before its button exists; if the wait runs out, the test fails
        // here.
        assertTrue(TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        // Running pending main-looper work lets the adapter finish binding and setting listeners
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitle_add_cart).performClick();
        // This wait is not asserted, so callers check the cart themselves. With expectedRows 0 the
        // condition holds while the cart stays empty, which the search test uses for an item that
        // must be refused.
        TestBackend.waitFor(() -> {
            try {
                return ProductSingleActivityTest.cart(context).size() == expectedRows;
            } catch (Exception e) {
                // A read that throws counts as not done yet, so the wait keeps polling instead of
                // failing.
                return false;
            }
        });
    }

    /**
     * Builds and fully sets up an activity of the given type; with a null category the intent
     * carries no category_id extra.
     */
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
        // Waits for the two hot-selling items before any row can be tapped.
        assertTrue(TestBackend.waitFor(() -> hot.products.size() == 2));
        // The list names no outlet: an item in stock at any outlet opens its details.
        assertTrue(TestBackend.waitFor(() -> hot.productsList.findViewHolderForAdapterPosition(0) != null));
        shadowOf(Looper.getMainLooper()).idle();
        hot.productsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        // The image tap starts the details screen, read back from the shadow's queue of started
        // activities.
        assertEquals(ProductdetailsActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
        // The first row then goes to the cart as its only row, and that row's category must be
        // CHICKEN.
        add(context, hot.productsList, 0, 1);
        assertEquals("CHICKEN", ProductSingleActivityTest.cart(context).get(0).category);

        // Category 4 opens the masala list, which may only add once canAddToCart is true, now that
        // chicken is in the cart.
        ProductSingleOilActivity masala = open(ProductSingleOilActivity.class, "4");
        assertTrue(TestBackend.waitFor(() -> masala.canAddToCart && masala.products.size() == 2));
        // Expected count 2: the chicken row from above plus the masala row, which lands at index
        // 1.
        add(context, masala.productsList, 0, 2);
        List<CartItem> rows = ProductSingleActivityTest.cart(context);
        assertEquals("MASALA", rows.get(1).category);
        assertEquals("04MAS0001", rows.get(1).productId);
    }

    @Test
    public void offersAddEggsWithTheQuantityAndCategoryInTheirOwnFields() throws Exception {
        // Egg offers need chicken in the cart, so one chicken row is seeded first and the egg
        // becomes the second row.
        chickenInCart();
        OfferActivity offers = open(OfferActivity.class, "3");
        // hasChickenInCart must be seen true before tapping, or the add would be refused.
        assertTrue(TestBackend.waitFor(() -> offers.hasChickenInCart && offers.products.size() == 2));
        add(context, offers.productsRecycler, 0, 2);
        CartItem egg = ProductSingleActivityTest.cart(context).get(1);
        assertEquals("EGG", egg.category);
        // The egg row keeps quantity and category id in separate fields: quantity "1.0" and
        // categoryId "3".
        assertEquals("1.0", egg.quantity);
        assertEquals("3", egg.categoryId);
    }

    @Test
    public void theDrawersOffersAreTheOffersZoneOfReadyToEatFoodAndGoToTheCart() throws Exception {
        // Opens the home screen and idles the main looper so the drawer views accept a click.
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.drawer_offers).performClick();
        Intent row = shadowOf(home).getNextStartedActivity();
        // Each call pops the next started intent; intents whose component is null compare as null
        // and are skipped until the offers screen turns up.
        while (!OfferActivity.class.getName().equals(row.getComponent() == null ? null : row.getComponent().getClassName())) {
            row = shadowOf(home).getNextStartedActivity();
        }
        // The intent the drawer started is reused, so its extras decide the title "Offers Zone"
        // and the single ready-to-eat product.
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
        // With no category the search screen loads all twelve products.
        assertTrue(TestBackend.waitFor(() -> search.products.size() == 12));
        search.search_edit_text.setText("wings");
        // Typing filters the adapter, not products, so the count is read from the adapter.
        assertTrue(TestBackend.waitFor(() -> search.productsList.getAdapter().getItemCount() == 1));
        // The wings row is out of stock: expected rows 0 keeps the cart empty, and the refusal
        // shows as a toast.
        add(context, search.productsList, 0, 0);
        assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());

        search.search_edit_text.setText("boneless");
        assertTrue(TestBackend.waitFor(() -> search.productsList.getAdapter().getItemCount() == 1));
        // The boneless row is in stock and becomes the only cart row.
        add(context, search.productsList, 0, 1);
        assertEquals("01FGC2100041", ProductSingleActivityTest.cart(context).get(0).productId);
    }

    @Test
    public void typingBeforeAListIsShownFiltersNothingAndWaitsForIt() throws Exception {
        // The delay keeps the list request open while text is typed, so the filter runs before any
        // list exists and must not drop the later result.
        server.delay("api_prdall_stk_dtl", 1000);
        SearchActivity search = open(SearchActivity.class, null);
        search.search_edit_text.setText("bone");
        // All twelve products still arrive; the text typed early filtered nothing.
        assertTrue(TestBackend.waitFor(() -> search.products.size() == 12));

        // The same check for the chicken offers list, which has three products.
        server.delay("api_prd_stk_dtl_test", 1000);
        OfferActivity offers = open(OfferActivity.class, "1");
        offers.search_edit_text.setText("bone");
        assertTrue(TestBackend.waitFor(() -> offers.products.size() == 3));

        // No chicken is selling hot: the answer comes back empty.
        for (int i = 0; i < 3; i++) {
            // Clears the hot flag on the first three served products, so the hot-selling request
            // answers with none.
            server.data().getJSONArray("products").getJSONObject(i).put("hot", false);
        }
        ProductSingleOilActivity hot = open(ProductSingleOilActivity.class, null);
        // currentCategory set to Chicken shows the answer has been handled, so the empty list is
        // final before typing.
        assertTrue(TestBackend.waitFor(() -> "Chicken".equals(hot.currentCategory)));
        hot.search_edit_text.setText("bone");
        // Read at once, with no wait: filtering an empty answer leaves it empty.
        assertEquals(0, hot.products.size());
    }

    @Test
    public void clearingTheSearchAgainKeepsOneSpacingBetweenItems() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        OfferActivity offers = open(OfferActivity.class, "1");
        ProductSingleOilActivity hot = open(ProductSingleOilActivity.class, null);
        // All three lists must be loaded before typing, so each text change filters a full list.
        assertTrue(TestBackend.waitFor(() -> search.products.size() == 12 && offers.products.size() == 3 && hot.products.size() == 2));
        // Each box is filled and cleared twice, showing the list again each time; each list must
        // still hold one item decoration afterwards, not one per showing.
        for (android.widget.EditText box : new android.widget.EditText[]{search.search_edit_text, offers.search_edit_text, hot.search_edit_text}) {
            box.setText("bone");
            box.setText("");
            box.setText("wing");
            box.setText("");
        }
        assertEquals(1, search.productsList.getItemDecorationCount());
        assertEquals(1, offers.productsRecycler.getItemDecorationCount());
        assertEquals(1, hot.productsList.getItemDecorationCount());
    }

    @Test
    public void turnedScreensAskForTheirCategoryAgain() throws Exception {
        OfferActivity offers = Robolectric.buildActivity(OfferActivity.class, new Intent(context, OfferActivity.class)
                .putExtra("category_id", "3")).setup().recreate().get();
        assertEquals("ACME BEST EGGS", offers.product_title.getText().toString());
        assertTrue(TestBackend.waitFor(() -> offers.products.size() == 2));

        ProductSingleOilActivity masala = Robolectric.buildActivity(ProductSingleOilActivity.class, new Intent(context, ProductSingleOilActivity.class)
                .putExtra("category_id", "4")).setup().recreate().get();
        // Category 4 on the single-oil screen shows this title and two products after the rebuild.
        assertEquals("Porna Chakki Atta", masala.product_title.getText().toString());
        assertTrue(TestBackend.waitFor(() -> masala.products.size() == 2));
    }

    @Test
    public void offerListsThatFailToLoadCloseTheirDialogAndSaySo() throws Exception {
        // Pairs of a category id and the request that category loads; that request is set to fail
        // once before each screen opens.
        String[][] lists = {{"1", "api_prd_stk_dtl_test"}, {"1.1", "api_prdm_stk_dtl"}, {"2", "api_prdoth_stk_dtl"},
                {"3", "api_prdeg_stk_dtl"}, {"4", "api_prdata_stk_dtl"}};
        for (String[] list : lists) {
            server.failNext(list[1], 1);
            // The failure must close the progress dialog and show that loading failed.
            TestBackend.assertFailureShown(open(OfferActivity.class, list[0]).progressDialog);
        }
        // The search screen loads everything through its own request and is checked the same way.
        server.failNext("api_prdall_stk_dtl", 1);
        TestBackend.assertFailureShown(open(SearchActivity.class, null).progressDialog);
    }

    @Test
    public void aProductWithoutANumericStockIsShownAndCountsAsOut() throws Exception {
        // Three lists are opened so their adapters exist; the last one is a ProductSingleActivity.
        OfferActivity chicken = open(OfferActivity.class, "1");
        OfferActivity eggs = open(OfferActivity.class, "3");
        com.app.skmpclient.activity.products.ProductSingleActivity masala =
                open(com.app.skmpclient.activity.products.ProductSingleActivity.class, "4");
        assertTrue(TestBackend.waitFor(() -> chicken.products.size() == 3 && eggs.products.size() == 2 && masala.products.size() == 2));
        // A product with no stock value set.
        app.model2.OfferProduct unknown = new app.model2.OfferProduct();
        unknown.id = "09UNK0001";
        unknown.name = "Stock not given";
        unknown.price = "10";
        unknown.description = "";

        // Selecting it through the adapter's static listener must be refused as out of stock.
        ProductAdapter.selectListener.onProductSelected(unknown);
        assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());

        // Bound into a row that showed another product, it replaces that product's title.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] lists = {chicken.productsRecycler, eggs.productsRecycler, masala.productsList};
        java.util.List<?>[] items = {chicken.chickenAdapter.items, eggs.eggsAdapter.items, masala.stockAdapter.items};
        for (int i = 0; i < lists.length; i++) {
            // The item lists are held as List<?> and cast back so the unknown product can go into
            // row 0.
            @SuppressWarnings("unchecked") java.util.List<app.model2.OfferProduct> rows = (java.util.List<app.model2.OfferProduct>) items[i];
            rows.set(0, unknown);
            RecyclerView.ViewHolder row = lists[i].findViewHolderForAdapterPosition(0);
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) lists[i].getAdapter()).onBindViewHolder(row, 0);
            assertEquals("Stock not given", ((android.widget.TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
    }
}
