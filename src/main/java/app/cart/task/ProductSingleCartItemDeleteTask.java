/*
 * Deletes one cart row from the local database on a worker thread, using the single product
 * screen's context to reach the database. Completion only calls the superclass, so the badge is
 * not refreshed here, unlike after a save.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductSingleActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class ProductSingleCartItemDeleteTask extends AsyncTask<Void, Void, Void> {
  private final ProductSingleActivity activity;

  private final CartItem cartItem;

  public ProductSingleCartItemDeleteTask(ProductSingleActivity activity, CartItem cartItem) {

    this.activity = activity;
    this.cartItem = cartItem;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    MenuItemDao dao = AppDatabaseProvider.getInstance(activity.context).database.menuItemDao();
    dao.delete(cartItem);
    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
  }
}
