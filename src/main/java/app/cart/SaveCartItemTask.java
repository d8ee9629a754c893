/*
 * Writes one cart item's quantity to the database off the main thread, using the DAO's shared
 * update statement directly instead of a DAO method. It then logs the item's product id and
 * quantity.
 */
package app.cart;

import android.os.AsyncTask;
import android.util.Log;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.database.dao.MenuItemDaoImpl;
import app.model2.CartItem;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class SaveCartItemTask extends AsyncTask<Void, Void, Void> {

    public final CartAdapter adapter;
    public final CartItem item;

    public SaveCartItemTask(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public Void doInBackground(Void... voids) {
        MenuItemDao dao = AppDatabaseProvider.getInstance(adapter.context).database.menuItemDao();
        String quantity = this.item.quantity;
        int id = this.item.id;
        // The cast needs the DAO instance to be MenuItemDaoImpl, otherwise doInBackground throws a
        // ClassCastException.
        MenuItemDaoImpl daoImpl = (MenuItemDaoImpl) dao;
        // Updates the stored quantity through the shared prepared statement inside a transaction
        SupportSQLiteStatement statement = daoImpl.updateQuantityStatement.acquire();
        daoImpl.database.beginTransaction();
        try {
            // A null quantity is bound as SQL NULL, since bindString takes no null. The quantity
            // fills the first parameter and the id the second.
            if (quantity == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, quantity);
            }
            statement.bindLong(2, id);
            statement.executeUpdateDelete();
            // Without this call, endTransaction would roll the update back.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and releases the statement even when binding
            // or execution throws.
            daoImpl.database.endTransaction();
            SharedSQLiteStatement sharedStatement = daoImpl.updateQuantityStatement;
            // Hands the statement back so the next update can reuse it.
            sharedStatement.release(statement);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void r) {
        super.onPostExecute(r);
        Log.i("Product ID", "" + this.item.productId);
        Log.i("Product Quantity", "" + this.item.quantity);
    }
}
