package com.app.skmpclient.roomdb;

import app.database.dao.MenuItemDao;
import app.database.dao.MenuItemDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile MenuItemDao _menuItemDao;

    @Override
    public MenuItemDao getDao() {
        // Unlocked fast path; the field is volatile, so a DAO built by another thread is seen
        // here.
        if (_menuItemDao != null) {
            return _menuItemDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so two racing threads never each build their own DAO.
                if(_menuItemDao == null) {
                    _menuItemDao = new MenuItemDaoImpl(this);
                }
                return _menuItemDao;
            }
        }
    }
}
