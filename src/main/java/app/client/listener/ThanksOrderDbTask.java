package app.client.listener;

import android.os.AsyncTask;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.skmpclient.activity.CartActivity;
import com.app.skmpclient.activity.ThanksOrderActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDaoImpl;

/**
 * Empties the local cart table on a background thread, and drops the order's discount with it.
 */
public class ThanksOrderDbTask extends AsyncTask<Void, Void, Void> {

    private final ThanksOrderActivity activity;

    public ThanksOrderDbTask(ThanksOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        //Retrieve menu item DAO (Data Access Object) from the app database provider
        MenuItemDaoImpl menuItemDao = (MenuItemDaoImpl) AppDatabaseProvider.getInstance(activity.activity).database.menuItemDao();
        //Delete all cart elements inside a transaction
        SupportSQLiteStatement statement = menuItemDao.deleteAllStatement.acquire();
        // The statement is released in finally, so it goes back to the DAO even if the delete
        // throws.
        menuItemDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            menuItemDao.database.setTransactionSuccessful();
        } finally {
            menuItemDao.database.endTransaction();
            menuItemDao.deleteAllStatement.release(statement);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // As when the last line is removed (CartAdapter): a later cart does not subtract it.
        CartActivity.discountAmount = 0.00;
    }
}
