/*
 * Reads every cart row on a background thread and, on the main thread, removes entries whose
 * product id repeats an earlier one. The count of remaining entries goes into the activity's
 * itemCount, is saved as text under the "other_product_count" preference and is shown on the cart
 * badge. Each duplicate is passed to ProductSingleOilActivity.deleteCartItem and also dropped from
 * the in-memory list, so the count reflects the list after removal. Any exception in the
 * main-thread step, including one from a null list, is printed and stops the update where it was
 * thrown.
 */
package app.cart.task;

import app.util.AppUtils;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import java.util.List;
import java.util.ListIterator;

import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDao;
import app.model2.CartItem;
import ru.nikartm.support.ImageBadgeView;

public class OilCartLoadTask extends AsyncTask<Void, Void, List<CartItem>> {
    public final ProductSingleOilActivity activity;

    public OilCartLoadTask(ProductSingleOilActivity activity) {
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
        try {
            if(list.size()>0) {
                // Drop every entry whose product id repeats an earlier one, handing it to deleteCartItem first
                for(ListIterator<CartItem> iter = list.listIterator(); iter.hasNext();){
                    // Only earlier, already kept entries are compared. Example: ids X,Y,X gives
                    // one call to deleteCartItem with the second X, leaving X,Y and itemCount 2.
                    int position = iter.nextIndex();
                    CartItem element = iter.next();
                    // iter.remove() shifts later entries down, so on the next pass nextIndex
                    // counts only kept entries, and list.get(otherPosition) sees just those.
                    for(int otherPosition = 0; otherPosition < position; otherPosition++){
                        if(element.productId.equals(list.get(otherPosition).productId)){
                            ProductSingleOilActivity.deleteCartItem(activity, element);

                            iter.remove();

                            break;
                        }
                    }
                }

                for (int position = 0; position < list.size(); position++)
                {
                    System.out.println("Unique: " + list.get(position).productId);
                }

                // This is read after the duplicates are removed, so repeated product ids are
                // counted once.
                activity.itemCount = list.size();
                AppUtils.savePreference(activity.activity, "other_product_count"
                        , "" + (activity.itemCount));

                System.out.println("Matched_ss");
                Animation shakev = AnimationUtils.loadAnimation(activity.activity, R.anim.shakeanimation);

                ImageBadgeView ibv_icon_cart_top_t = activity.ibv_icon_cart_top;
                ibv_icon_cart_top_t.setBadgeValue(activity.itemCount);
                ibv_icon_cart_top_t.setMaxBadgeValue(100);
                ibv_icon_cart_top_t.setLimitBadgeValue(true);
                activity.ibv_icon_cart_top.setAnimation(shakev);
            }
            else
            {
                // An empty cart resets the count and the saved preference to 0 and sets the badge
                // to 0, with no shake animation attached.
                activity.itemCount = 0;
                AppUtils.savePreference(activity.activity, "other_product_count"
                        , "" + (activity.itemCount));

                activity.ibv_icon_cart_top.setBadgeValue(activity.itemCount);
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
