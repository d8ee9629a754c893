/*
 * Shows one product's detail screen and manages its quantity and cart badge. onCreate reads the
 * product id, name, price and quantity from the intent extras, loads the image by id and fills the
 * text views. It then sends a GET request for the product's description texts and starts a
 * background read of the local cart. The cart reader passes each repeated product id to the delete
 * task, drops it from the list, and stores and shows the count of what remains. The plus and minus
 * handlers re-read the shown quantity each time, step it, and show quantity times productPrice as
 * the line price.
 */
package com.app.skmpclient.activity.products;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.icu.text.DecimalFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.skmpclient.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import app.cart.task.ProductdetailsAddChickenTask;
import app.cart.task.ProductdetailsCartItemDeleteTask;
import app.model2.CartItem;
import app.database.AppDatabaseProvider;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class ProductdetailsActivity extends AppCompatActivity
{

    @BindView(R.id.imageview)
    public ImageView imageView;

    @BindView(R.id.product_name)
    public TextView product_name;

    @BindView(R.id.product_prices)
    public TextView product_prices;

    @BindView(R.id.itemQuantityPlus)
    public ImageView itemQuantityPlus;

    @BindView(R.id.itemQuantityMinus)
    public ImageView itemQuantityMinus;

    @BindView(R.id.itemQuantity)
    public TextView itemQuantity;

    @BindView(R.id.linear_cart_layout)
    public RelativeLayout linear_cart_layout;

    @BindView(R.id.ibv_icon_cart_bottom)
    public ImageBadgeView ibv_icon_cart_bottom;

    @BindView(R.id.textview_prices)
    public TextView textview_prices;

    @BindView(R.id.itemPrice)
    public TextView itemPrice;

    @BindView(R.id.back_arrow_left)
    public ImageView back_arrow_left;

    @BindView(R.id.product_descriptions)
    public TextView product_descriptions;

    @BindView(R.id.product_added_on)
    public TextView product_added_on;

    @BindView(R.id.product_desc_webview)
    public WebView product_desc_webview;

    @BindView(R.id.ibv_icon_cart_top)
    public ImageBadgeView ibv_icon_cart_top;

    /**
     * Set to this in onCreate and used as the Context for Glide, preferences, dialogs, toasts and
     * the database in the inner task.
     */
    public Activity activity;
    /**
     * Defaults until onCreate reads the intent extras.
     */
    public String productName = "", productId = "", productPrice = "";
    /**
     * Shown as-is in itemQuantity; the plus and minus handlers parse that view's text, not this
     * field.
     */
    public String productQuantity = "";
    /**
     * Set only by the request error listener: -7 for a timeout, -1 for no connection or another
     * network error, -6 for an auth failure, 0 for a server error; any other error leaves it
     * unchanged.
     */
    public int errorCode;
    /**
     * Created by loadProductDetails and dismissed by both its success and its error listener.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Holds the quantity last parsed from itemQuantity; each plus or minus click overwrites it.
     */
    public Double quantity = 0.0;
    /**
     * Number of distinct cart product ids after the loader removes repeats; saved as the
     * "other_product_count" preference and shown on the top badge.
     */
    public int otherProductCount = 0;


    /**
     * Runs the delete task for the given item. The cart loader calls this for each repeated product
     * before dropping it from the list.
     */
    public static void deleteCartItem(ProductdetailsActivity activity, CartItem item)
    {
        new ProductdetailsCartItemDeleteTask(activity, item).execute();
    }

    //Add to cart chicken
    @OnClick(R.id.linear_cart_layout_add)
    public void linear_cart_layout(View view){

        // Reads productId at click time, so it is the extras value, or "" when the intent carried
        // no extras.
        String productIdValue = productId;
        new ProductdetailsAddChickenTask(this,productIdValue).execute();
    }

    @OnClick(R.id.back_arrow_left)
    public void back_arrow_left(View view){
        // Closes this screen and returns to the one below it in the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_productdetails);

        // Must follow setContentView, because the binding looks its views up in the inflated
        // layout; the fields used below would be null otherwise.
        ButterKnife.bind(this);

        activity = this;

        // Extras, image and details request are handled on every creation, a recreated one
        // included.
        //Image, Product name, Product Prices, Product Quantity
        Bundle extras = getIntent().getExtras();

        // With no extras, productName becomes null and shows as "null", and productId stays "", so
        // both URLs end right after their path prefix.
        if (extras == null)
        {
            productName = null;
        }
        else
        {
            // getString returns null for a missing key; a null productId then appears as "null" in
            // the image and details URLs through string concatenation.
            productId           = extras.getString("product_id");
            productName         = extras.getString("product_name");
            productPrice        = extras.getString("product_prices");
            productQuantity   = extras.getString("product_qty");

            int position = extras.getInt("positions");

        }

        // An exception from the image load, the text setup or queuing the request is only printed,
        // and the cart load below still runs.
        try
        {
            //Product Image

            Glide.with(activity)
                    .load("https://www.store.example/images/chilled_products/" + productId + ".jpg")
                    .error(R.drawable.default_image_pc)
                    .placeholder(R.drawable.default_image_pc)
                    .into(imageView);

            product_name.setText("" + productName);
            // The rupee symbol resource is prefixed to the raw price string, e.g. "240" is shown
            // as the symbol followed by 240.
            product_prices.setText(activity.getResources().getString(R.string.syb_indian_rupees) + productPrice);
            itemQuantity.setText("" + productQuantity);
            // The line price starts as the unit price, not yet multiplied by the shown quantity.
            itemPrice.setText("" + productPrice);

            //Get Products Details
            loadProductDetails(productId);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        //Cart Items Load
        new CartItemsLoadTask().execute();
    }

    //Single Product Details
    public final void loadProductDetails(String productId) {

        //Start ProgressDialog...
        progressDialog = AppUtils.showProgressDialog(activity);

        //Url..product details
        String URL = AppUtils.getPreference(activity, "baseurl", "") + "api_prod_dtl/" + productId;
        // The request URL is the saved "baseurl" preference followed by "api_prod_dtl/" and the
        // product id.
        Log.i("Base Url:",URL);


        //Product details
        StringRequest request = new StringRequest(Request.Method.GET, URL,
                response -> {

                    // Dismissed before parsing, so the dialog closes even when the body is not
                    // valid JSON.
                    progressDialog.dismiss(); //Stop ProgressDialog...

                    try
                    {
                        // The body must be an object with an "items" array; a missing key or a
                        // malformed body throws JSONException, which is handled below.
                        JSONObject jObj = new JSONObject(response);

                        System.out.println("response:" + response);

                        JSONArray jArray = jObj.getJSONArray("items");

                        // Every item overwrites the same two text views, so with several items the
                        // last one wins; an empty array leaves them unchanged.
                        if (jArray.length() > 0)
                        {
                            for (int i = 0; i < jArray.length(); i++)
                            {
                                JSONObject jobj = jArray.getJSONObject(i);

                                // The flags overload of Html.fromHtml needs API 24; older devices
                                // use the single-argument form. optString gives "" for a missing
                                // key, so those views are then blanked.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                {
                                    /*RUNS ONLY ON DEVICES RUNNING ANDROID 7.0+*/

                                    Log.i("N", jobj.optString("pro_desc2"));
                                    Log.i("N", jobj.optString("pro_desc3"));

                                    product_descriptions.setText(Html.fromHtml(jobj.optString("pro_desc2"), Html.FROM_HTML_MODE_LEGACY));
                                    product_added_on.setText(Html.fromHtml(jobj.optString("pro_desc3"), Html.FROM_HTML_MODE_LEGACY));

                                }
                                else
                                {
                                    Log.i("1N", jobj.optString("pro_desc2"));
                                    Log.i("1N", jobj.optString("pro_desc3"));

                                    product_descriptions.setText(Html.fromHtml(jobj.optString("pro_desc2")));
                                    product_added_on.setText(Html.fromHtml(jobj.optString("pro_desc3")));

                                }

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // JSON errors are shown to the user in a toast; any other exception is
                        // only printed.
                        Toast.makeText(activity, ("Error: " + e.toString()), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    // The alert is shown for every error type; errorCode is then set according to
                    // the error class.
                    Log.i("RVA", "error:" + error);
                    progressDialog.dismiss();
                    AppUtils.showAlert(activity, getResources().getString(R.string.server_connection_error));

                    //Json Request Error

                    if (error instanceof TimeoutError)
                    {
                        errorCode = -7;
                    }
                    else if(error instanceof NoConnectionError){
                        errorCode = -1;
                    }
                    else if (error instanceof AuthFailureError)
                    {
                        errorCode = -6;
                    }
                    else if (error instanceof ServerError)
                    {
                        errorCode = 0;
                    }
                    else if (error instanceof NetworkError)
                    {
                        errorCode = -1;
                    }
                });


        RequestQueue queue = AppUtils.getRequestQueue(activity);
        int socketTimeout = 60000; // 60 seconds
        // A 60000 ms initial timeout, one retry and a backoff multiplier of 1.0 give at most two
        // attempts.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(retryPolicy);
        // Caching is off, so each opening of the screen fetches the description texts again.
        request.setShouldCache(false);
        queue.add(request);

    }

    //async task
    @SuppressLint("StaticFieldLeak")
    public class CartItemsLoadTask extends AsyncTask<Void, Void, List<CartItem>>
    {
        /**
         * Reads every cart row through menuItemDao off the main thread. As an inner class it uses
         * the activity's fields and views directly.
         */
        @Override
        protected List<CartItem> doInBackground(Void... voids)
        {
            List<CartItem> cartItemList = AppDatabaseProvider.getInstance(activity).database.menuItemDao().getMenuItems();
            return cartItemList;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(List<CartItem> list)
        {
            // Runs on the main thread, so it can update the badge. A null list throws inside the
            // try, and the badge is then left unchanged.
            super.onPostExecute(list);
            try
            {
                int listSize = list.size();
                if (listSize > 0)
                {
                    // A ListIterator allows removing the current element while looping, which
                    // index-based removal inside the loop would complicate.
                    ListIterator<CartItem> iterator = list.listIterator();

                    while (iterator.hasNext())
                    {
                        // Read before next(), so it is the current item's index. Only earlier
                        // items are compared, and those are already unique, so the first
                        // occurrence of each id is kept.
                        int nextIndex = iterator.nextIndex();
                        CartItem item = iterator.next();

                        for (int i = 0; i < nextIndex; i++)
                        {
                            CartItem existingItem = list.get(i);

                            if (item.productId.equals(existingItem.productId))
                            {
                                // A later duplicate is handed to the delete task and then dropped.
                                // For ids [A, B, A], the second A is deleted and removed, leaving a
                                // count of 2.
                                deleteCartItem(ProductdetailsActivity.this, item);

                                //Remove duplicate data
                                iterator.remove();
                                // The current item is already gone, so the loop stops comparing it
                                // and moves to the next one.
                                break;
                            }
                        }
                    }

                        //Show Unique data
                        for (int i=0;i<list.size();i++) {
                            System.out.println("Unique: " + list.get(i).productId);
                        }


                        // After removal the count is the number of distinct ids, e.g. ids [A, B,
                        // A] give 2.
                        otherProductCount = list.size();
                        AppUtils.savePreference(activity, "other_product_count", "" + otherProductCount);
                        System.out.println("Matched_ss");

                        ibv_icon_cart_top.setBadgeValue(otherProductCount);
                }
                else
                {
                    // An empty cart stores and shows 0.
                    otherProductCount = 0;
                    AppUtils.savePreference(activity, "other_product_count", "" + otherProductCount);
                    ibv_icon_cart_top.setBadgeValue(otherProductCount);
                }

                // The maximum of 100 and the limit flag are applied again on every load, after the
                // value has been set.
                ibv_icon_cart_top.setMaxBadgeValue(100);
                ibv_icon_cart_top.setLimitBadgeValue(true);

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


    //Increase the quantity and update the price
    @OnClick(R.id.itemQuantityPlus) void itemQuantityPlus()
    {
        // Parsed from the view's current text on each click, so edits made by the minus handler
        // are picked up.
        quantity = Double.parseDouble(itemQuantity.getText().toString());

        // Values up to and including 100 step up by 0.25, so 100.25 is the highest reachable.
        // Anything above 100 resets to 0. For example, 1.5 at price 240 becomes 1.75 with a line
        // price of 420.
        if (quantity <= 100) {
            Double newQuantity = quantity + 0.25;

            itemQuantity.setText("" + newQuantity);

            double price = Double.parseDouble(productPrice);
            Double subTotal = newQuantity * price;

            // The "##.##" pattern shows at most two decimals and drops trailing zeros, e.g. 420.0
            // shows as "420".
            itemPrice.setText("" + new DecimalFormat("##.##").format(subTotal));
        } else {

            Double newQuantity = 0.0;

            itemQuantity.setText("" + newQuantity);

            itemPrice.setText("" + new DecimalFormat("##.##").format(newQuantity * Double.parseDouble(productPrice)));
        }
    }

    @OnClick(R.id.itemQuantityMinus)
                    void itemQuantityMinus()
    {
        try {
            Double subTotal;
            // The "branch_id" preference picks the step: R07 and R05 step by 0.25, and every other
            // value, including an empty one, steps by 0.5.
            String branchId = AppUtils.getPreference(activity, "branch_id", "");
            if (branchId.equalsIgnoreCase("R07")) {
                quantity = Double.parseDouble(itemQuantity.getText().toString());
                // A decrement happens only when the quantity exceeds the step, so 0.5 goes to
                // 0.25, while 0.25 stays and shows the toast.
                if (quantity > 0.25) {
                    Double newQuantity = quantity - 0.25;
                    itemQuantity.setText("" + newQuantity);
                    subTotal = Double.parseDouble(productPrice) * newQuantity;
                    itemPrice.setText("" + new DecimalFormat("##.##").format(subTotal));
                } else {
                    Toast.makeText(activity, "Minimum order quantity for 250gm", Toast.LENGTH_SHORT).show();
                }
            } else if (!branchId.equalsIgnoreCase("R05")) {
                quantity = Double.parseDouble(itemQuantity.getText().toString());

                // With the 0.5 step, 1.0 goes to 0.5 and 0.75 goes to 0.25, while 0.5 stays and
                // shows the toast.
                if (quantity > 0.5) {
                    Double newQuantity = quantity - 0.5;
                    itemQuantity.setText("" + newQuantity);
                    subTotal = Double.parseDouble(productPrice) * newQuantity;
                    itemPrice.setText("" + new DecimalFormat("##.##").format(subTotal));
                } else {
                    Toast.makeText(activity, "Minimum order quantity for 500gm", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("Check", "...");
                Log.i("Check", "...");
                quantity = Double.parseDouble(itemQuantity.getText().toString());

                if (quantity > 0.25) {
                    Double newQuantity = quantity - 0.25;
                    itemQuantity.setText("" + newQuantity);
                    subTotal = Double.parseDouble(productPrice) * newQuantity;
                    itemPrice.setText("" + new DecimalFormat("##.##").format(subTotal));
                } else {
                    Toast.makeText(activity, "Minimum order quantity for 250gm", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // A quantity or price that fails to parse is printed, and the views stay unchanged.
            e.printStackTrace();
        }
    }
}
