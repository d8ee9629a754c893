/*
 * Replaces the cart entry for one product with a new chicken row. On a worker thread it asks the
 * DAO to delete rows by this product id. Then, on the UI thread, it builds a CartItem from the
 * details screen and passes it to CartSaveOpenTask, which inserts it and opens the cart.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductdetailsActivity;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class ProductdetailsAddChickenTask extends AsyncTask<Void, Void, Void> {

  private final ProductdetailsActivity activity;

  private final String productId;

  public ProductdetailsAddChickenTask(ProductdetailsActivity activity, String productId) {
    this.activity = activity;
    this.productId = productId;
  }

  @Override protected Void doInBackground(Void[] arg0) {
    MenuItemDao dao = AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
    dao.deleteByProductId(productId);

    return null;
  }

  @Override protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    ArrayList<CartItem> list = new ArrayList<>();
    CartItem item = new CartItem();

    // Quantity is read from the screen's text field when the delete finishes, not when the task
    // was created.
    item.quantity = "" + activity.itemQuantity.getText().toString();
    // The type code is always "1" (chicken). Price and name are copied from the activity's fields.
    item.categoryId = "1";
    item.category = "CHICKEN";
    item.productName = activity.productName;
    item.price = activity.productPrice;
    item.productId = productId;

    list.add(item);
    // The insert runs in a second task started only after the delete has returned, so the two
    // database steps never overlap.
    new CartSaveOpenTask(activity, list).execute();
  }
}
