/*
 * Opens a product screen for a tapped banner, choosing the screen by the banner's value.
 */
package app.offers.ui;

import android.content.Intent;
import android.view.View;

import com.app.skmpclient.activity.products.ProductSingleActivity;
import com.app.skmpclient.activity.products.ProductdtlSideActivity;

import app.model2.NameValue;

public class SliderClickListener implements View.OnClickListener
{

public final SliderAdapter adapter;
public final NameValue item;

public SliderClickListener(SliderAdapter sliderAdapter, NameValue nameValue)
{
    this.adapter = sliderAdapter;
    this.item = nameValue;
}

@Override
public void onClick(View v)
{
    String value = "1";
    Intent intent;
    // Only this one fixed value, compared while ignoring letter case, opens
    // ProductdtlSideActivity, with the value passed as product_id; a null value throws here.
    if (item.value.equalsIgnoreCase("01FGC2100040")) {
        intent = new Intent(adapter.context, ProductdtlSideActivity.class);
        value = item.value;
        intent.putExtra("product_id", value);
    } else {
        // Every other value opens ProductSingleActivity with category_id "1" and positions "1",
        // which is the initial value, so the banner's own value is not passed.
        intent = new Intent(adapter.context, ProductSingleActivity.class);
        intent.putExtra("category_id", "1");
        intent.putExtra("positions", value);
    }
    adapter.context.startActivity(intent);
}
}
