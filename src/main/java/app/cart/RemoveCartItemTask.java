/*
 * Deletes one cart item from the database off the main thread. Afterwards it shows a short toast
 * and starts a CartTotalsTask on the same adapter so the summary and list are rebuilt.
 */
package app.cart;

import android.os.AsyncTask;
import android.widget.Toast;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

public class RemoveCartItemTask extends AsyncTask<Void, Void, Void> {

    public final CartAdapter adapter;
    public final CartItem item;

    public RemoveCartItemTask(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public Void doInBackground(Void... voids) {
        AppDatabaseProvider.getInstance(adapter.context).database.menuItemDao().delete(this.item);
        return null;
    }

    @Override
    public void onPostExecute(Void r) {
        super.onPostExecute(r);
        Toast.makeText(adapter.context, "REMOVED", Toast.LENGTH_SHORT).show();
        // Runs only after the delete has finished, so the reload no longer sees the removed row.
        adapter.new CartTotalsTask().execute();
    }
}
