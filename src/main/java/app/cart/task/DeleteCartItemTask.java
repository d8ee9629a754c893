/*
 * Removes one given CartItem through MenuItemDao on a background thread, reaching the database
 * with the activity's context. The main-thread step does nothing beyond the default, so the task
 * itself updates no view.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductdtlSideActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class DeleteCartItemTask extends AsyncTask<Void, Void, Void> {
    public final ProductdtlSideActivity activity;
    public final CartItem cartItem;

    public DeleteCartItemTask(ProductdtlSideActivity activity, CartItem cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public Void doInBackground(Void... voids) {
        MenuItemDao dao = AppDatabaseProvider.getInstance(activity.context).database.menuItemDao();
        dao.delete(cartItem);

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
