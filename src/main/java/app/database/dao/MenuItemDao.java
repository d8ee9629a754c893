/*
 * Cart table operations; MenuItemDaoImpl implements them, with delete matching on the row id.
 */
package app.database.dao;

import java.util.List;

import app.model2.CartItem;

/** The cart table. */
public interface MenuItemDao {
    List<CartItem> getMenuItems();

    void insert(CartItem item);

    void delete(CartItem item);

    void deleteByProductId(String productId);
}
