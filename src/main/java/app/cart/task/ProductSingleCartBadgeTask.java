/*
 * Loads the stored cart rows on a background thread. On the main thread, it removes entries whose
 * product id repeats an earlier one, calling ProductSingleActivity.deleteCartItem for each. The
 * kept entries set productCount, the "other_product_count" preference and the cart badge, and any
 * kept entry in the chicken category sets freshChickenInCart. An empty result resets the count,
 * preference and badge to 0. Exceptions in this step are printed and end the update at that point.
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
import ru.nikartm.support.ImageBadgeView;

public class ProductSingleCartBadgeTask extends AsyncTask<Void, Void, List<CartItem>> {
    public final ProductSingleActivity activity;

    public ProductSingleCartBadgeTask(ProductSingleActivity activity) {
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
                    int position = iter.nextIndex();
                    CartItem element = iter.next();
                    // Example: ids P,Q,P,P. Both later P entries go to deleteCartItem and are
                    // removed. Because iter.remove() shifts the list, each entry is compared only
                    // with kept ones, leaving P,Q and a productCount of 2.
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

                    // The match ignores case, so "Chicken" and "CHICKEN" both count. This task
                    // only sets the flag to true and never clears it.
                    if (list.get(position).category.equalsIgnoreCase("chicken")) {
                        activity.freshChickenInCart = true;
                    }
                }

                activity.productCount = list.size();
                AppUtils.savePreference(activity.context, "other_product_count"
                        , "" + (activity.productCount));

                System.out.println("Matched_ss");
                Animation shakev = AnimationUtils.loadAnimation(activity.context, R.anim.shakeanimation);
                activity.ibv_icon_cart_top.setAnimation(shakev);

                ImageBadgeView ibv_icon_cart_top_t = activity.ibv_icon_cart_top;
                ibv_icon_cart_top_t.setBadgeValue(activity.productCount);
                ibv_icon_cart_top_t.setMaxBadgeValue(100);
                ibv_icon_cart_top_t.setLimitBadgeValue(true);
            }
            else
            {
                // The empty branch attaches no animation and does not touch freshChickenInCart.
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
