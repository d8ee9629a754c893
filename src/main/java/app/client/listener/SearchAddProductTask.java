/*
 * Background task for SearchActivity that removes the given cart item from the local menu-item
 * table through MenuItemDaoImpl, keeping the database call off the main thread. onPostExecute adds
 * nothing after the deletion.
 */
package app.client.listener;

import android.os.AsyncTask;

import com.app.skmpclient.activity.SearchActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.database.dao.MenuItemDaoImpl;
import app.model2.CartItem;

public class SearchAddProductTask extends AsyncTask<Void, Void, Void> {

    private final SearchActivity activity;
    private final CartItem product;

    public SearchAddProductTask(SearchActivity activity, CartItem product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The DAO is cast to MenuItemDaoImpl because delete is called on that implementation
        // class.
        MenuItemDao menuItemDao = AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
        ((MenuItemDaoImpl) menuItemDao).delete(product);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

    }
}
