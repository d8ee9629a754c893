/*
 * Inserts each given cart item into the local database on a worker thread. Back on the UI thread,
 * it then calls ProductOilItems.fetchItems for the same screen, so the reload starts only after
 * every insert has returned.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductOilItems;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

public class CartItemsSaveTask extends AsyncTask<Void, Void, Void> {
  private final ProductOilItems items;
  private final ArrayList<CartItem> cartItems;

  public CartItemsSaveTask(ProductOilItems items, ArrayList<CartItem> cartItems) {
    this.items = items;
    this.cartItems = cartItems;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    for (int i = 0; i < cartItems.size(); i++) {
      CartItem item = cartItems.get(i);
      // The database handle is looked up again for each item, and items are inserted one at a time
      // in list order.
      AppDatabaseProvider.getInstance(items.activity).database.menuItemDao().insert(item);
    }
    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    ProductOilItems.fetchItems(items);
  }
}
