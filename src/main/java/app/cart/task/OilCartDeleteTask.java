/*
 * Deletes one CartItem through MenuItemDao on a background thread for ProductSingleOilActivity.
 * The database is reached through the activity's activity field, not a context field. The
 * main-thread step adds nothing, so the task itself updates no view.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class OilCartDeleteTask extends AsyncTask<Void, Void, Void> {
    public final ProductSingleOilActivity activity;
    public final CartItem cartItem;

    public OilCartDeleteTask(ProductSingleOilActivity activity, CartItem cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public Void doInBackground(Void... voids) {
        MenuItemDao dao = AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
        dao.delete(cartItem);

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
