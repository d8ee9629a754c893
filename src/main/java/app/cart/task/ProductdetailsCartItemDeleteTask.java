/*
 * Deletes one cart row from the local database on a worker thread, reaching the database through
 * the details screen's activity field. Completion only calls the superclass, so the screen gets no
 * callback or refresh from this task.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductdetailsActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class ProductdetailsCartItemDeleteTask extends AsyncTask<Void, Void, Void> {

  private final ProductdetailsActivity activity;

  private final CartItem cartItem;

  public ProductdetailsCartItemDeleteTask(ProductdetailsActivity activity, CartItem cartItem) {
    this.activity = activity;

    this.cartItem = cartItem;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    MenuItemDao dao = AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
    dao.delete(cartItem);
    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
  }
}
