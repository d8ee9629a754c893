/*
 * Inserts the given cart items into the local database on a worker thread, one at a time in list
 * order, using the side details screen's context. Once every insert has returned, it opens
 * CartActivity from that screen on the UI thread.
 */
package app.cart.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.app.skmpclient.activity.CartActivity;
import com.app.skmpclient.activity.products.ProductdtlSideActivity;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

public class ProductdtlSideCartSaveTask extends AsyncTask<Void, Void, Void> {
  private final ProductdtlSideActivity activity;
  private final ArrayList<CartItem> cartItems;

  public ProductdtlSideCartSaveTask(ProductdtlSideActivity activity,
      ArrayList<CartItem> cartItems) {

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

    // The launch is in onPostExecute, so the cart screen starts only after all rows are written.
    Intent intent = new Intent(activity.context, CartActivity.class);
    activity.startActivity(intent);
  }
}
