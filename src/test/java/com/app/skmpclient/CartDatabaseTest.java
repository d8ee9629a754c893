/*
 * Exercises the Room cart DAO directly, running every call on a worker thread: rows are inserted,
 * listed, then deleted both by entity and by product id. TestBackend.start() runs before the
 * database provider is fetched, as in the other tests.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

@RunWith(RobolectricTestRunner.class)
public class CartDatabaseTest {
    private MenuItemDao dao;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        dao = AppDatabaseProvider.getInstance(context).database.menuItemDao();
    }

    /**
     * Price, quantity and categoryId are fixed, so rows differ only by product id and category,
     * which the assertions use to tell them apart.
     */
    private static CartItem item(String productId, String category) {
        CartItem item = new CartItem();
        item.productId = productId;
        item.productName = "Product " + productId;
        item.price = "120";
        item.quantity = "1.0";
        item.category = category;
        item.categoryId = "1";
        return item;
    }

    /** Room refuses the main thread, as the app's tasks do their work off it. */
    private static void offMainThread(Runnable work) throws Exception {
        // Unwraps the ExecutionException so that a failed assertion inside the work, an
        // AssertionError, reaches JUnit as itself and not wrapped.
        try {
            Executors.newSingleThreadExecutor().submit(work).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void insertListAndDeleteKeepInsertionOrder() throws Exception {
        offMainThread(() -> {
            dao.insert(item("P1", "CHICKEN"));
            dao.insert(item("P2", "OIL"));
            dao.insert(item("P3", "EGG"));

            // Rows come back in insertion order: P1, P2, P3.
            List<CartItem> rows = dao.getMenuItems();
            assertEquals(3, rows.size());
            assertEquals("P1", rows.get(0).productId);
            assertEquals("OIL", rows.get(1).category);
            assertEquals("Product P3", rows.get(2).productName);

            // Both delete paths are used, by the fetched entity for P2 and by product id for P3,
            // leaving only P1.
            dao.delete(rows.get(1));
            dao.deleteByProductId("P3");
            rows = dao.getMenuItems();
            assertEquals(1, rows.size());
            assertEquals("P1", rows.get(0).productId);
        });
    }
}
