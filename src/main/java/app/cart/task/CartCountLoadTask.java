/*
 * Loads every cart row from the local database on a worker thread, then on the UI thread collapses
 * rows that share a product id and sets the screen's isSelected flag when a chicken row remains.
 * It then shows the remaining count on both cart badges and stores it as the "other_product_count"
 * preference. An empty table writes "0" and zeroes both badges. Any exception in the UI step is
 * caught and printed, so updates after the failure point are skipped without a crash.
 */
package app.cart.task;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.products.ProductOilItems;

import java.util.List;
import java.util.ListIterator;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;
import app.util.AppUtils;
import ru.nikartm.support.ImageBadgeView;

public class CartCountLoadTask extends AsyncTask<Void, Void, List<CartItem>> {
  private final ProductOilItems items;

  public CartCountLoadTask(ProductOilItems items) {

    this.items = items;
  }

  @Override protected List<CartItem> doInBackground(Void[] arg0) {
    // Runs off the main thread; the returned list reaches onPostExecute on the UI thread.
    return AppDatabaseProvider.getInstance(items.getApplicationContext()).database.menuItemDao().getMenuItems();
  }

  @Override protected void onPostExecute(List<CartItem> result) {
    super.onPostExecute(result);
    try {
      int i = 0;
      if (result.size() > 0) {
        // Drop entries whose product id already appeared earlier in the list.
        ListIterator<CartItem> iterator = result.listIterator();
        while (iterator.hasNext()) {
          // nextIndex is read before next(), so index is the position of item. Each item is
          // compared only with entries before it, which are already unique. After
          // iterator.remove() the cursor steps back, so positions match the shortened list.
          // Example: ids [A, B, A, C, B] end as [A, B, C], with two items passed to
          // deleteCartItem.
          int index = iterator.nextIndex();
          CartItem item = iterator.next();
          for (int j = 0; j < index; j++) {
            if (item.productId.equals(result.get(j).productId)) {
              // Each later duplicate goes to deleteCartItem before being removed from the list.
              ProductOilItems.deleteCartItem(items, item);
              iterator.remove();
              break;
            }
          }
        }
        // Matching ignores case, and nothing in this file sets isSelected back to false.
        for (i = 0; i < result.size(); i++) {
          System.out.println("Unique: " + result.get(i).productId);
          if (result.get(i).category.equalsIgnoreCase("chicken")) {
            items.isSelected = true;
          }
        }

        // The badge shows the number of distinct product ids, not the total of their quantities.
        int z2 = result.size();

        AppUtils.savePreference(items.activity, "other_product_count", "" + z2);

        System.out.println("Matched_ss");

        Animation ShakeAnim =
            AnimationUtils.loadAnimation(items.activity, R.anim.shakeanimation);

        // The shake animation is set on the top icon only.
        items.ibv_icon_cart_tops.setAnimation(ShakeAnim);

        // Both badges get the same value and cap settings so the two cart icons agree.
        items.ibv_icon_cart_tops.setBadgeValue(z2);
        items.ibv_icon_cart_tops.setMaxBadgeValue(100);
        items.ibv_icon_cart_tops.setLimitBadgeValue(true);

        items.ibv_icon_cart.setBadgeValue(z2);
        items.ibv_icon_cart.setMaxBadgeValue(100);
        items.ibv_icon_cart.setLimitBadgeValue(true);

      } else {
        AppUtils.savePreference(items.activity, "other_product_count", "0");
        items.ibv_icon_cart_tops.setBadgeValue(0);
        items.ibv_icon_cart_tops.setMaxBadgeValue(100);
        items.ibv_icon_cart_tops.setLimitBadgeValue(true);

        items.ibv_icon_cart.setBadgeValue(0);
        items.ibv_icon_cart.setMaxBadgeValue(100);
        items.ibv_icon_cart.setLimitBadgeValue(true);
      }

    } catch (Exception e) {
      // A null list or a failure partway through lands here; changes already made stay in place.
      e.printStackTrace();
    }
  }
}
