/*
 * Reads every cart row from the local database on a background thread. Then, on the UI thread, it
 * drops rows whose productId repeats an earlier row, asks OfferActivity to delete each dropped row
 * and shows how many remain. The count goes to the activity's itemCount, the preference
 * "other_product_count" and the badge of the cart icon, which gets a shake animation only when the
 * cart is not empty.
 */
package app.offer.net;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.util.AppUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.menulist.OfferActivity;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

import java.util.List;
import java.util.ListIterator;

public class LoadUniqueItemsTask extends AsyncTask<Void, Void, List<CartItem>> {

    public final OfferActivity activity;

    public LoadUniqueItemsTask(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<CartItem> doInBackground(Void... voids) {
        AppDatabaseProvider db = AppDatabaseProvider.getInstance(activity.getApplicationContext());
        List<CartItem> uniques = db.database.menuItemDao().getMenuItems();
        return uniques;
    }

    @Override
    public void onPostExecute(List<CartItem> cartItems) {
        super.onPostExecute(cartItems);
        System.out.println("Unique: "+cartItems.size());
        try{
            if ((cartItems.size() > 0)) {
                // hand repeated products to the activity and drop them from the list
                for (ListIterator<CartItem> iterator = cartItems.listIterator(); iterator.hasNext(); ) {
                    // nextIndex is read before next, so index is cartItem's position in the list
                    // as already shortened. The inner loop compares it only with earlier rows, all
                    // of which were kept.
                    int index = iterator.nextIndex();
                    CartItem cartItem = iterator.next();
                    for(int i= 0, size=index; i<size; i++){
                        // Example with product ids [A, B, A, A]. The third item matches index 0
                        // and is removed, leaving [A, B, A]. The last A then matches too. The
                        // result is [A, B], and deleteCartItem runs twice. A null productId throws
                        // and is caught below.
                        if(cartItem.productId.equals(cartItems.get(i).productId)) {
                            OfferActivity.deleteCartItem(activity, cartItem);
                            // Removing through the iterator keeps its position in step with the
                            // shrinking list. The first occurrence stays and the later copy is the
                            // one deleted.
                            iterator.remove();
                            break;
                        }
                    }
                }
                for (int ii = 0; ii<cartItems.size(); ii++) {
                    System.out.println("Unique: "+cartItems.get(ii).productId);
                }
                // The count is taken after removal, so product ids [A, B, A, A] give 2, which is
                // saved as the string "2".
                activity.itemCount = cartItems.size();
                AppUtils.savePreference(activity.activity, "other_product_count", "" + activity.itemCount);
                System.out.println("Matched_ss");
                Animation menuanim = AnimationUtils.loadAnimation(activity.activity, R.anim.shakeanimation);
                activity.ibv_icon_cart_top.setBadgeValue(activity.itemCount);
                activity.ibv_icon_cart_top.setMaxBadgeValue(100);
                activity.ibv_icon_cart_top.setLimitBadgeValue(true);
                activity.ibv_icon_cart_top.setAnimation(menuanim);
            } else {
                // With no rows, the count and badge are set to 0 and no animation is loaded.
                activity.itemCount = 0;
                AppUtils.savePreference(activity.activity, "other_product_count", "" + activity.itemCount);
                activity.ibv_icon_cart_top.setBadgeValue(activity.itemCount);
                activity.ibv_icon_cart_top.setMaxBadgeValue(100);
                activity.ibv_icon_cart_top.setLimitBadgeValue(true);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
