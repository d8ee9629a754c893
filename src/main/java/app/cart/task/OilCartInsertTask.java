/*
 * Writes a list of CartItems to the database one insert at a time on a background thread. Back on
 * the main thread, it asks ProductSingleOilActivity to refresh its cart badge, so the badge is
 * refreshed only after every insert has run. An empty list inserts nothing but still triggers the
 * refresh.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class OilCartInsertTask extends AsyncTask<Void, Void, Void> {
    public final ProductSingleOilActivity activity;
    public final ArrayList<CartItem> items;

    public OilCartInsertTask(ProductSingleOilActivity activity, final ArrayList<CartItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (int i = 0; i < items.size(); i++)
        {
            CartItem cartItem = items.get(i);
            MenuItemDao dao = AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
            dao.insert(cartItem);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        ProductSingleOilActivity.refreshCartBadge(activity);
    }
}
