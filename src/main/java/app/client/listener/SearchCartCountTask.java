/*
 * Loads the cart items from the local database in the background. Back on the main thread it drops
 * repeated product ids and flags SearchActivity when any remaining item is in the chicken
 * category. It then publishes the count to the activity, the "other_product_count" preference and
 * the cart badge. Each duplicate removed is first handed to SearchActivity.submitCartItem.
 */
package app.client.listener;

import android.os.AsyncTask;

import com.app.skmpclient.activity.SearchActivity;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDaoImpl;
import app.model2.CartItem;
import app.util.AppUtils;

import java.util.List;
import java.util.ListIterator;

import ru.nikartm.support.ImageBadgeView;

public class SearchCartCountTask extends AsyncTask<Void, Void, List<CartItem>> {

    private final SearchActivity activity;

    public SearchCartCountTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<CartItem> doInBackground(Void... params) {
        return ((MenuItemDaoImpl) AppDatabaseProvider.getInstance(activity.getApplicationContext()).database.menuItemDao()).getMenuItems();
    }

    @Override
    protected void onPostExecute(final List<CartItem> items) {
        super.onPostExecute(items);
        try {
            // A null list, or a null productId or category, throws inside the try and is only
            // printed. The badge and count then stay as they were.
            if (items.size() > 0) {
                //Remove duplicate items from the cart list
                for (ListIterator<CartItem> iterator = items.listIterator(); iterator.hasNext(); ) {
                    // nextIndex is read before next, so index is the position of item. Only
                    // earlier positions j < index are compared, and those are already unique
                    // because duplicates are removed as they are found. Example: ids A, B, A give
                    // index 2 matching j = 0, so the second A is submitted and removed, leaving A,
                    // B and a count of 2.
                    int index = iterator.nextIndex();
                    CartItem item = (CartItem) iterator.next();
                    for (int j = 0; j < index; j++) {
                        CartItem unique = items.get(j);
                        if (item.productId.equals(unique.productId)) {
                            SearchActivity.submitCartItem(activity, item);
                            // Removing through the iterator keeps the loop valid; a direct
                            // items.remove would invalidate this iterator.
                            iterator.remove();
                            break;
                        }
                    }
                }
                //Loop to elements in filtered cart list to check 'chicken' category item
                for (int index = 0; index < items.size(); index++) {
                    System.out.println("Unique: " + items.get(index).productId);
                    //Compare category of each element with 'chicken' string
                    if (items.get(index).category.equalsIgnoreCase("chicken"))
                        activity.selected = true;
                }
                //Count of items in cart
                activity.cartItemCount = items.size();
                //Update other products count in shared preferences
                AppUtils.savePreference(activity.activity, "other_product_count", "" + activity.cartItemCount);
                System.out.println("Matched_ss");
                ImageBadgeView cartBadgeView = activity.ibv_icon_cart_top;
                cartBadgeView.setBadgeValue(activity.cartItemCount);
            } else {
                activity.cartItemCount = 0;
                //Update other products count in shared preferences
                AppUtils.savePreference(activity.activity, "other_product_count", "" + activity.cartItemCount);
                ImageBadgeView ibv_icon_cart_top = activity.ibv_icon_cart_top;
                ibv_icon_cart_top.setBadgeValue(activity.cartItemCount);
            }
            ImageBadgeView ibv_icon_cart_top = activity.ibv_icon_cart_top;
            ibv_icon_cart_top.setMaxBadgeValue(100);
            ibv_icon_cart_top.setBadgeOvalAfterFirst(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
