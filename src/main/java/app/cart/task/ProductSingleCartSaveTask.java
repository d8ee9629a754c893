/*
 * Inserts the given cart items into the local database on a worker thread, one at a time in list
 * order. On the UI thread, it then logs the save and calls refreshCartBadge for the single product
 * screen, so the badge refresh runs only after every insert has returned.
 */
package app.cart.task;

import android.os.AsyncTask;
import android.util.Log;

import com.app.skmpclient.activity.products.ProductSingleActivity;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

public class ProductSingleCartSaveTask extends AsyncTask<Void, Void, Void> {
  private final ProductSingleActivity activity;
  private final ArrayList<CartItem> cartItems;

  public ProductSingleCartSaveTask(ProductSingleActivity activity, ArrayList<CartItem> cartItems) {
    this.activity = activity;
    this.cartItems = cartItems;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    for (int i = 0; i < cartItems.size(); i++) {
      CartItem item = cartItems.get(i);
      AppDatabaseProvider.getInstance(activity.context).database.menuItemDao().insert(item);
    }
    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    Log.i("ADD ", "cartitemsModel DB");

    // Called from onPostExecute, so the refresh runs on the UI thread.
    ProductSingleActivity.refreshCartBadge(activity);
  }
}
