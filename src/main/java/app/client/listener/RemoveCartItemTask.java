/*
 * Deletes one cart row from the local database off the main thread. Then, back on the main thread,
 * it shows a REMOVED toast and asks CartActivity to reload the cart.
 */
package app.client.listener;

import android.os.AsyncTask;
import android.widget.Toast;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

import com.app.skmpclient.activity.CartActivity;

public class RemoveCartItemTask extends AsyncTask<Void, Void, Void> {
    public final CartActivity cartActivity;
    public final CartItem cartItem;

    public RemoveCartItemTask(CartActivity activity, CartItem data) {
        this.cartActivity = activity;
        this.cartItem = data;
    }

    @Override
    public Void doInBackground(Void... voids) {
        MenuItemDao itemDao = AppDatabaseProvider.getInstance(cartActivity.context).database.menuItemDao();
        itemDao.delete(cartItem);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        Toast.makeText(cartActivity.context, "REMOVED", Toast.LENGTH_SHORT).show();
        // Reloading only after the background delete has finished keeps the removed row from
        // reappearing in the list.
        cartActivity.reloadCart();
    }
}
