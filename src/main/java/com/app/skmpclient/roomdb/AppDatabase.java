/*
 * Room database contract exposing the single DAO for menu item records.
 */
package com.app.skmpclient.roomdb;

import androidx.room.RoomDatabase;

import app.database.dao.MenuItemDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract MenuItemDao menuItemDao();

}
