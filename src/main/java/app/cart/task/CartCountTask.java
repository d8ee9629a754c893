/*
 * Reads every cart row from the local database off the main thread, then on the main thread
 * removes rows whose product id repeats an earlier one and updates the cart badge with the number
 * of unique products. The count is copied into the activity's itemCount and also stored as a
 * string preference. The activity's canAddToCart flag is raised when any remaining row has the
 * category "chicken". The activity passed in must have its badge view and its activity field set
 * before the task finishes, because onPostExecute uses both.
 */
package app.cart.task;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;
import app.util.AppUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import java.util.List;
import java.util.ListIterator;

import ru.nikartm.support.ImageBadgeView;

public class CartCountTask extends AsyncTask<Void, Void, List<CartItem>> {

    /**
     * Held for the whole life of the task. The database context and every UI update in
     * onPostExecute both go through it.
     */
    public final ProductSingleOilActivity activity;

    public CartCountTask(ProductSingleOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<CartItem> doInBackground(Void... voids) {
        // Runs on the background thread, so the query does not block the UI. The list it returns
        // is handed to onPostExecute on the main thread.
        return AppDatabaseProvider
                .getInstance(activity.getApplicationContext())
                .database
                .menuItemDao()
                .getMenuItems();
    }

    @Override
    public void onPostExecute(List<CartItem> cartItems) {
        super.onPostExecute(cartItems);
        // A null list fails at size() inside the try. The exception is only printed, and neither
        // the count nor the badge changes.
        try {
            if (cartItems.size() > 0) {
                ListIterator<CartItem> iter = cartItems.listIterator();

                while (iter.hasNext()) {

                    final int currentPos = iter.nextIndex();
                    final CartItem currentNum = iter.next();

                    // Look for an earlier item with the same product id
                    for (int i = 0; i < currentPos; i++) {
                        if (currentNum.productId.equals(cartItems.get(i).productId)) {
                            // A repeated row goes to deleteCartItem and is removed through the
                            // iterator, which keeps the loop valid. Example: ids A, B, A leave A,
                            // B.
                            ProductSingleOilActivity.deleteCartItem(activity, currentNum);
                            // Drop the duplicate from the list
                            iter.remove();
                            break;
                        }
                    }
                }
                // Runs after duplicates are removed, so each product id is checked once. The
                // category match ignores case, and this task only ever sets canAddToCart to true,
                // never back to false.
                for (int i = 0; i < cartItems.size(); i++) {
                    System.out.println("Unique: " + cartItems.get(i).productId);
                    if (cartItems.get(i).category.equalsIgnoreCase("chicken")) {
                        activity.canAddToCart = true;

                    }

                }
                // The badge number is the count of unique product ids. For example, ids A, B, A, C
                // give 3, which is saved as the string "3".
                activity.itemCount = cartItems.size();
                AppUtils.savePreference(activity.activity, "other_product_count", activity.itemCount + "");
                System.out.println("Matched_ss");

                Animation animShake = AnimationUtils.loadAnimation(activity.activity, R.anim.shakeanimation);
                final ImageBadgeView ibView1 = activity.ibv_icon_cart_top;
                ibView1.setBadgeValue(activity.itemCount);
                ibView1.setMaxBadgeValue(100);
                ibView1.setLimitBadgeValue(true);
                ibView1.setAnimation(animShake);
            } else {
                // With no rows, the count becomes 0 and the badge is reset the same way, but no
                // shake animation is set.
                activity.itemCount = 0;
                AppUtils.savePreference(activity.activity, "other_product_count", activity.itemCount + "");

                final ImageBadgeView ibView1 = activity.ibv_icon_cart_top;
                ibView1.setBadgeValue(activity.itemCount);
                ibView1.setMaxBadgeValue(100);
                ibView1.setLimitBadgeValue(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
