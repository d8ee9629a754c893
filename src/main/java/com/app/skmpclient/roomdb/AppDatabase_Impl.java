/*
 * Concrete Room database for the menu item table. It builds the SQLite open helper that creates or
 * drops that one table and registers the table with the invalidation tracker. It also lazily hands
 * out one shared DAO instance. Room calls createOpenHelper and createInvalidationTracker while
 * initialising; the DAO is built on first request.
 */
package com.app.skmpclient.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.MenuItemDao;
import app.database.dao.MenuItemDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile MenuItemDao _menuItemDao;

    @Override
    public MenuItemDao menuItemDao() {
        // Double-checked locking: the volatile read gives a lock-free fast path, and the second
        // null check inside the lock stops two threads that both saw null from each building a
        // DAO.
        if (_menuItemDao != null) {
            return _menuItemDao;
        } else {
            synchronized (this) {
                if(_menuItemDao == null) {
                    _menuItemDao = new MenuItemDaoImpl(this);
                }
                return _menuItemDao;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the two strings are passed as the identity hash and legacy hash that
        // Room compares with those stored in the database.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(MenuItemDaoImpl.CREATE_TABLE);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + MenuItemDaoImpl.TABLE + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened handle in the base class and initialises change tracking on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts any existing schema without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "menu_items_v1", "menu_items_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, MenuItemDaoImpl.TABLE);
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, so the schema and version stay as they are.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + MenuItemDaoImpl.TABLE + "`");
    }
}
