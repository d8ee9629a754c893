/*
 * Writes a batch of cart items into the local menu-item table on a background thread. Back on the
 * main thread it asks SearchActivity to fetch products, so the fetch sees every inserted row.
 */
package app.client.listener;

import android.os.AsyncTask;

import com.app.skmpclient.activity.SearchActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.database.dao.MenuItemDaoImpl;
import app.model2.CartItem;

import java.util.ArrayList;

public class SearchProductsTask extends AsyncTask<Void, Void, Void> {

    private final SearchActivity activity;
    private final ArrayList products;

    public SearchProductsTask(SearchActivity activity, ArrayList products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    protected Void doInBackground(Void... params) {
        //Loop through all products
        for (int index = 0; index < products.size(); index++) {
            //Retrieve value of product
            CartItem product = (CartItem) products.get(index);
            //Store product in database
            MenuItemDao menuItemDao = AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
            ((MenuItemDaoImpl) menuItemDao).insert(product);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        SearchActivity.fetchProducts(activity);

    }
}
