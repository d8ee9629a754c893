/*
 * Reacts to a pack chosen in the spinner by storing it as the screen's selectedPack and setting
 * the price text, add-to-cart button and stock labels from its stock figure. The list passed in
 * must be the one backing the spinner adapter, since position indexes into it. The placeholder
 * (stock 99) hides both labels. Positive stock enables the button and shows in-stock; zero or less
 * disables it and shows out-of-stock.
 */
package app.cart.task;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.products.ProductOilItems;

import java.util.ArrayList;

import app.model2.OfferProduct;

public class OilSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

  private final ProductOilItems items;

  private final ArrayList list;

  public OilSpinnerSelectionListener(ProductOilItems items, ArrayList list) {
    this.items = items;
    this.list = list;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    items.selectedPack = (OfferProduct) list.get(position);

    Log.i("Stock - " + items.selectedPack.description, "");

    String stock = items.selectedPack.description;

    // A JSON null stock arrives as the text "null" and, like empty text, is read as 0.00. Other
    // non-numeric text makes parseDouble throw NumberFormatException.
    double stockValue = Double.parseDouble(stock.replaceAll("^$|null", "0.00"));

    // The "-Select-" placeholder carries stock 99, so it is tested before real stock.
    if (stockValue == 99.0) {
      // The placeholder branch leaves the price text and button state as the previous selection
      // set them.
      items.stock_in.setVisibility(View.GONE);
      items.stock_out.setVisibility(View.GONE);
    } else if (stockValue > 0) {
      // Example: stock "12.5" parses to 12.5, so the price is shown, the button takes the
      // round_bg_button background with white text and is enabled.
      items.pices_views.setText("" + items.selectedPack.price);
      Log.i("stk true..", "" + items.selectedPack.description);
      items.linear_cart_layout_add.setBackground(items.activity.getResources().getDrawable(R.drawable.round_bg_button));
      items.textview_content.setTextColor(items.activity.getResources().getColor(R.color.white));
      items.stock_in.setVisibility(View.VISIBLE);
      items.stock_out.setVisibility(View.GONE);
      items.linear_cart_layout_add.setEnabled(true);
    } else {
      // Stock "0", empty text and "null" all parse to 0.0 and reach this branch, as do negative
      // figures.
      items.pices_views.setText("" + items.selectedPack.price);
      Log.i("stk false..", "" + items.selectedPack.description);
      items.linear_cart_layout_add.setBackground(items.activity.getResources().getDrawable(R.drawable.round_bg_gry));
      items.textview_content.setTextColor(items.activity.getResources().getColor(R.color.gray_700));
      items.stock_in.setVisibility(View.GONE);
      items.stock_out.setVisibility(View.VISIBLE);
      items.linear_cart_layout_add.setEnabled(false);
    }
  }

  /**
   * Clearing the selection changes nothing; selectedPack keeps its last value.
   */
  @Override public void onNothingSelected(AdapterView<?> arg0) {

  }
}
