/*
 * Turns the pack-list JSON into spinner entries on the oil items screen. It empties the shared
 * packs list and adds a "-Select-" placeholder. It then appends one OfferProduct per element of
 * the "items" array and binds packs to the spinner through an ArrayAdapter with an
 * OilSpinnerSelectionListener over the same list. On a JSON error it shows a toast with the
 * message and does not rebind the spinner.
 */
package app.cart.task;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductOilItems;

import app.model2.OfferProduct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OilItemsResponseListener implements Response.Listener {

  private final ProductOilItems items;

  public OilItemsResponseListener(ProductOilItems items) {


    this.items = items;
  }

  @Override public void onResponse(Object response) {
    String response1 = (String) response;
    try {
      items.packs.clear();
      JSONObject json1 = new JSONObject(response1);
      JSONArray items1 = json1.getJSONArray("items");
      // Placeholder entry shown first in the spinner.
      OfferProduct p1 = new OfferProduct();

      p1.id = "FG1023";
      p1.price = "0.00";
      // Stock "99" is the value OilSpinnerSelectionListener treats as the placeholder.
      p1.description = "99";
      p1.name = "-Select-";

      items.packs.add(p1);

      if (items1.length() > 0) {
        for (int i1 = 0; i1 < items1.length(); i1++) {
          JSONObject js = items1.getJSONObject(i1);

          OfferProduct p = new OfferProduct();

          // optString gives empty text for a missing key, so absent fields become empty strings
          // instead of exceptions; stock is kept in description.
          p.id = js.optString("prod_id");
          p.price = js.optString("price");
          p.description = js.optString("stk");

          // Sub-class "0262" strips "BRAN OIL" from the name and others strip "OIL"; for example,
          // "SUNFLOWER OIL 1L" becomes "SUNFLOWER  1L".
          if (js.optString("sub_class").equalsIgnoreCase("0262")) {
            p.name = js.optString("prod_name").replaceAll("BRAN OIL", "");
          } else {
            p.name = js.optString("prod_name").replaceAll("OIL", "");
          }

          js.optString("2");

          items.packs.add(p);
        }
      }

      ArrayAdapter<OfferProduct> dataAdapter;
      // The adapter is built over packs itself, so a spinner position is also an index into packs,
      // which the selection listener depends on.
      dataAdapter = new ArrayAdapter<>(items.activity, android.R.layout.simple_spinner_item,
          items.packs);
      dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      items.spinner.setAdapter(dataAdapter);
      items.spinner.setOnItemSelectedListener(
          new OilSpinnerSelectionListener(items, items.packs));
    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(items.activity, new StringBuilder("Error: ").append(e.getMessage())
          .toString(), Toast.LENGTH_LONG)
         .show();
    }
  }
}
