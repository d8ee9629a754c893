/*
 * Inserts a list of cart items into the local database on a background thread and then, on the UI
 * thread, calls OfferActivity.fetchCartItems. The list is raw, so each element must be a CartItem
 * or the cast throws.
 */
package app.offer.net;

import android.os.AsyncTask;
import android.util.Log;

import com.app.skmpclient.activity.menulist.OfferActivity;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

import java.util.ArrayList;

public class AddCartItemsTask extends AsyncTask<Void, Void, Void> {

    public final OfferActivity activity;
    public final ArrayList cartItems;

    public AddCartItemsTask(OfferActivity activity, ArrayList cartItems) {
        this.activity = activity;
        this.cartItems = cartItems;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for(int x=0; x<cartItems.size(); x++) {
            CartItem cartitemsModel = (CartItem) cartItems.get(x);
            AppDatabaseProvider db = AppDatabaseProvider.getInstance(activity.activity);
            db.database.menuItemDao().insert(cartitemsModel);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void totalSize) {
        // AsyncTask runs this only after doInBackground has returned, so fetchCartItems runs once
        // every insert has finished.
        super.onPostExecute(totalSize);
        Log.i("ADD ", "cartitemsModel DB");
        OfferActivity.fetchCartItems(activity);
    }
}
