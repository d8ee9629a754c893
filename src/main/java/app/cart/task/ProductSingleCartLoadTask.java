/*
 * Loads all stored cart rows on a background thread and, on the main thread, keeps one entry per
 * product id. Each repeated entry is handed to ProductSingleActivity.deleteCartItem and removed
 * from the list. The number of kept entries becomes productCount, is saved as text under the
 * "other_product_count" preference and is shown on the cart badge with a shake animation attached.
 * An empty list sets all three to 0 without the animation. Exceptions inside the try block are
 * printed and end the update where they occur.
 */
package app.cart.task;

import app.util.AppUtils;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.products.ProductSingleActivity;

import java.util.List;
import java.util.ListIterator;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;

public class ProductSingleCartLoadTask extends AsyncTask<Void, Void, List<CartItem>> {
    public final ProductSingleActivity activity;

    public ProductSingleCartLoadTask(ProductSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<CartItem> doInBackground(Void... voids) {
        MenuItemDao dao = AppDatabaseProvider.getInstance(activity.getApplicationContext()).database.menuItemDao();
        List<CartItem> selectedItems = dao.getMenuItems();

        return selectedItems;
    }

    @Override
    public void onPostExecute(List<CartItem> list) {
        super.onPostExecute(list);
        // list must be non-null here, since this print sits outside the try block and its catch.
        System.out.println("Unique: " + list.size());
        try {
            if(list.size()>0) {
                // Drop every entry whose product id repeats an earlier one, handing it to deleteCartItem first
                for(ListIterator<CartItem> iter = list.listIterator(); iter.hasNext();){
                    // Each entry is compared only with earlier, already kept entries. Example: ids
                    // A,B,A,C,B. The second A and the second B go to deleteCartItem and are
                    // removed, leaving A,B,C, so itemCount is 3.
                    int position = iter.nextIndex();
                    CartItem element = iter.next();
                    // Because iter.remove() shifts later entries down, nextIndex counts kept
                    // entries only, so otherPosition scans exactly the entries already kept.
                    for(int otherPosition = 0; otherPosition < position; otherPosition++){
                        if(element.productId.equals(list.get(otherPosition).productId)){
                            ProductSingleActivity.deleteCartItem(activity, element);

                            iter.remove();

                            break;
                        }
                    }
                }

                for (int position = 0; position < list.size(); position++)
                {
                    System.out.println("Unique: " + list.get(position).productId);
                }

                // This is read after the duplicates are removed, so it counts distinct product
                // ids.
                activity.productCount = list.size();
                // The count is stored as a string, for example "3" for three kept entries.
                AppUtils.savePreference(activity.context, "other_product_count"
                        , "" + (activity.productCount));

                System.out.println("Matched_ss");
                Animation shakev = AnimationUtils.loadAnimation(activity.context, R.anim.shakeanimation);

                activity.ibv_icon_cart_top.setBadgeValue(activity.productCount);
                activity.ibv_icon_cart_top.setMaxBadgeValue(100);
                activity.ibv_icon_cart_top.setLimitBadgeValue(true);
                activity.ibv_icon_cart_top.setAnimation(shakev);
            }
            else
            {
                activity.productCount = 0;
                AppUtils.savePreference(activity.context, "other_product_count"
                        , "" + (activity.productCount));

                activity.ibv_icon_cart_top.setBadgeValue(activity.productCount);
                activity.ibv_icon_cart_top.setMaxBadgeValue(100);
                activity.ibv_icon_cart_top.setLimitBadgeValue(true);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
