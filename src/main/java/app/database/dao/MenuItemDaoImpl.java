/*
 * Implements the cart DAO by hand on Room's runtime classes. Statements are prepared once in the
 * constructor. Each write runs inside its own transaction, and reads map cursor rows to CartItem
 * objects in id order.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model2.CartItem;

/** The cart table on Room's runtime. */
public final class MenuItemDaoImpl implements MenuItemDao {
    public static final String TABLE = "menu_items";
    /**
     * Every column except id is nullable TEXT, so price and quantity are stored as strings.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " `productId` TEXT, `productName` TEXT, `price` TEXT, `quantity` TEXT, `category` TEXT, `categoryId` TEXT)";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<CartItem> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<CartItem> deleteAdapter;
    /**
     * Each shared statement compiles once and is reused through acquire and release, so a caller
     * must release every statement it acquires.
     */
    public final SharedSQLiteStatement deleteByProductIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement updateQuantityStatement;

    public MenuItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CartItem>(database) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0, the default for a new CartItem, into NULL, so SQLite
                // assigns the next autoincrement id. A nonzero id is inserted as given, and a
                // plain INSERT fails if that id already exists.
                return "INSERT INTO `" + TABLE + "` (`id`,`productId`,`productName`,`price`,`quantity`,`category`,`categoryId`)"
                        + " VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CartItem item) {
                statement.bindLong(1, item.id);
                // The array order must match the column list. Value i binds to position i+2
                // because position 1 is the id, so productId goes to 2 and categoryId to 7.
                String[] values = {item.productId, item.productName, item.price, item.quantity, item.category, item.categoryId};
                for (int i = 0; i < values.length; i++) {
                    // Null fields are bound with bindNull, so those columns store SQL NULL.
                    if (values[i] == null) {
                        statement.bindNull(i + 2);
                    } else {
                        statement.bindString(i + 2, values[i]);
                    }
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CartItem>(database) {
            @Override
            protected String createQuery() {
                // Only the id is matched. An item whose id is not in the table, such as an unsaved
                // one with id 0, deletes nothing and raises no error.
                return "DELETE FROM `" + TABLE + "` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CartItem item) {
                statement.bindLong(1, item.id);
            }
        };
        this.deleteByProductIdStatement = statement(database, "DELETE FROM `" + TABLE + "` WHERE `productId` = ?");
        this.deleteAllStatement = statement(database, "DELETE FROM `" + TABLE + "`");
        this.updateQuantityStatement = statement(database, "UPDATE `" + TABLE + "` SET `quantity` = ? WHERE `id` = ?");
    }

    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public List<CartItem> getMenuItems() {
        List<CartItem> items = new ArrayList<>();
        // Because ids autoincrement, ordering by id gives insertion order; an empty table gives an
        // empty list.
        Cursor cursor = database.query("SELECT * FROM `" + TABLE + "` ORDER BY `id`", null);
        try {
            while (cursor.moveToNext()) {
                CartItem item = new CartItem();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                // column.
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                item.productId = cursor.getString(cursor.getColumnIndexOrThrow("productId"));
                item.productName = cursor.getString(cursor.getColumnIndexOrThrow("productName"));
                item.price = cursor.getString(cursor.getColumnIndexOrThrow("price"));
                item.quantity = cursor.getString(cursor.getColumnIndexOrThrow("quantity"));
                item.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                item.categoryId = cursor.getString(cursor.getColumnIndexOrThrow("categoryId"));
                items.add(item);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return items;
    }

    @Override
    public void insert(CartItem item) {
        // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
        // the finally block then commits, or otherwise rolls back.
        database.beginTransaction();
        try {
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(CartItem item) {
        database.beginTransaction();
        try {
            // The count of deleted rows that handle returns is not used.
            deleteAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByProductId(String productId) {
        SupportSQLiteStatement statement = deleteByProductIdStatement.acquire();
        // A null id binds NULL, and `productId = NULL` is never true in SQL, so nothing is
        // deleted.
        if (productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, productId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends, even on failure, so the next
            // caller can acquire it.
            deleteByProductIdStatement.release(statement);
        }
    }
}
