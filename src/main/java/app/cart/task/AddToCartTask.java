/*
 * Replaces one product's cart entry. The background step deletes the stored rows for productId
 * through MenuItemDao. Then, on the main thread, a single CartItem is built from the activity's
 * quantity field, product name and price, and handed to ProductdtlSideCartSaveTask to be written.
 * Starting the save from onPostExecute makes it run only after the delete has finished.
 */
package app.cart.task;

import android.os.AsyncTask;

import com.app.skmpclient.activity.products.ProductdtlSideActivity;

import java.util.ArrayList;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class AddToCartTask extends AsyncTask<Void, Void, Void> {
    public final ProductdtlSideActivity activity;
    public final String productId;

    public AddToCartTask(ProductdtlSideActivity activity, final String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        MenuItemDao menuItemDao = AppDatabaseProvider.getInstance(activity.context).database.menuItemDao();
        // The product's earlier row goes, so the row built below replaces it.
        menuItemDao.deleteByProductId(productId);

        return null;
    }

    @Override
    public void onPostExecute(Void items) {
        super.onPostExecute(items);
        ArrayList<CartItem> selectedItems = new ArrayList<>();

        CartItem cartItem = new CartItem();
        cartItem.quantity = "" + activity.itemQuantity.getText().toString();
        // The category id and name are fixed values, so every item added here is stored under
        // category "1", "CHICKEN".
        cartItem.categoryId = "1";

        cartItem.category = "CHICKEN";
        cartItem.productName = activity.productName;

        cartItem.price = activity.productPrice;
        cartItem.productId = productId;

        selectedItems.add(cartItem);

        new ProductdtlSideCartSaveTask(activity, selectedItems).execute();
    }
}
