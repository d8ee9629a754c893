/*
 * Deletes one cart row from the local database on a worker thread, reaching the database through
 * the oil items screen's activity. Completion only calls the superclass, so the screen gets no
 * refresh or callback from this task.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductOilItems;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class CartItemDeleteTask extends AsyncTask<Void, Void, Void> {
  private final ProductOilItems items;
  private final CartItem cartItem;

  public CartItemDeleteTask(ProductOilItems items, CartItem cartItem) {

    this.items = items;
    this.cartItem = cartItem;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    MenuItemDao dao = AppDatabaseProvider.getInstance(items.activity).database.menuItemDao();
    dao.delete(cartItem);
    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
  }
}
