/*
 * Builds the Room cart database lazily, on the first getInstance call, and then hands back that
 * same instance every time.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;

import com.app.skmpclient.roomdb.AppDatabase;

/** Holds the one cart database of the app. */
public final class AppDatabaseProvider {
    private static AppDatabaseProvider instance;
    public final AppDatabase database;

    private AppDatabaseProvider(Context context) {
        // The application context is used so the database does not hold on to an activity.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "skm_cart.db").build();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized AppDatabaseProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseProvider(context);
        }
        return instance;
    }
}
