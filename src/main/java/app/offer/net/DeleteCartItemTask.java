/*
 * Deletes one cart row from the offer screen on a background thread. The activity is used only to
 * reach the shared database. The row is matched by cartItem.id.
 */
package app.offer.net;

import android.os.AsyncTask;

import com.app.skmpclient.activity.menulist.OfferActivity;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

public class DeleteCartItemTask extends AsyncTask<Void, Void, Void> {

    public final OfferActivity activity;
    public final CartItem cartItem;

    public DeleteCartItemTask(OfferActivity activity, CartItem cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The activity's activity field supplies the context, and that context is used only if the
        // database has not yet been built.
        AppDatabaseProvider db = AppDatabaseProvider.getInstance(activity.activity);
        // cartItem needs the id of a stored row, such as one read back from the table; otherwise
        // no row is removed.
        db.database.menuItemDao().delete(cartItem);
        return null;
    }

    /**
     * Nothing runs after the delete, so no screen refresh happens here.
     */
    @Override
    public void onPostExecute(Void totalSize) {
        super.onPostExecute(totalSize);
    }
}
