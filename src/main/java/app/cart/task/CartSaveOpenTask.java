/*
 * Writes the given cart items to the local database on a worker thread. Once all inserts have
 * returned, it opens CartActivity from the product details screen. Because the launch happens in
 * onPostExecute, the cart screen is started only after the writes, never alongside them.
 */
package app.cart.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.app.skmpclient.activity.CartActivity;
import com.app.skmpclient.activity.products.ProductdetailsActivity;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

public class CartSaveOpenTask extends AsyncTask<Void, Void, Void> {
  private final ProductdetailsActivity activity;
  private final ArrayList<CartItem> list;

  public CartSaveOpenTask(ProductdetailsActivity activity, ArrayList<CartItem> list) {

    this.activity = activity;
    this.list = list;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    for (int i = 0; i < list.size(); i++) {
      CartItem item = list.get(i);
      AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao().insert(item);
    }
    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    // The details screen's activity field supplies the context, while startActivity is called on
    // the details screen itself.
    Intent intent = new Intent(activity.activity, CartActivity.class);
    activity.startActivity(intent);
  }
}
