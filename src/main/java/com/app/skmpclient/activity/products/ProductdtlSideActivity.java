/*
 * Shows one product's detail screen. The product id comes from an intent extra. onCreate then
 * loads the image with Glide, requests stock data through Volley and starts a background cart
 * count. The stock response fills in the name, the price and a starting quantity of "1", and only
 * then sends the detail request, whose listener classes receive this activity. The public fields
 * hold the state that those listeners, the network callbacks and the binding class read and write.
 */
package com.app.skmpclient.activity.products;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.cart.task.AddToCartTask;
import app.cart.task.ProductDetailErrorListener;
import app.cart.task.ProductDetailResponseListener;
import app.cart.task.DeleteCartItemTask;
import app.model2.CartItem;
import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDaoImpl;

import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class ProductdtlSideActivity extends AppCompatActivity {

    /**
     * The binding's quantity buttons and the network callbacks share these fields. productPrice
     * stays text and is parsed with Double.parseDouble on every quantity change.
     */
    public String productName="", productId="", productPrice="", quantityText = "";
    /**
     * Set to this activity in onCreate and null before that. The static loadProductDetails and
     * CartCountTask reach preferences, the request queue, resources and the database through it.
     */
    public Activity context;
    public Double quantityValue = 0.0;
    public ProgressDialog progressDialog = null;
    /**
     * Only the stock request's error listener writes errorCode. otherProductCount holds the
     * deduplicated cart row count shown on the top badge.
     */
    public int errorCode, otherProductCount = 0;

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
     * The binding class attaches this to the linear_cart_layout_add view, not to the field of the
     * same name. It adds the current productId to the cart.
     */
    @OnClick
    public void linear_cart_layout(View view) {
         new AddToCartTask(this, productId).execute();
    }

    @OnClick
    public void back_arrow_left(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetails);
        // ButterKnife.bind builds ProductdtlSideActivity_ViewBinding, which fills the @BindView
        // fields and wires the buttons. The views must be bound before any code below touches
        // them.
        ButterKnife.bind(this);
        context = this;
        // Runs on every create, so a recreated screen requests the image and stock details again.
        Bundle extras = getIntent().getExtras();
        // With no extras, productId keeps its empty default, so the image URL and request URLs end
        // with an empty id.
        if(extras == null) {
            productName= null;
        } else {
            productId= extras.getString("product_id");
        }
        try {
            // Example: product_id "123" gives ".../chilled_products/123.jpg". The same
            // drawable is passed to both placeholder(...) and error(...).
            Glide.with(context).load("https://www.store.example/images/chilled_products/" + productId + ".jpg")
                    .placeholder(R.drawable.default_image_pc)
                    .error(R.drawable.default_image_pc)
                    .into(imageView);

            // An exception while building or queuing the stock request is printed, and onCreate
            // still goes on to attach the back listener and start the cart count.
            try {
                loadStockDetails();
            } catch(Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * Back Icon Action
         * */
        back_arrow_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Counts cart rows off the main thread and sets the top badge when it finishes. It runs
        // whether or not the product requests succeed.
        new CartCountTask().execute();
    }

    /**
     * Builds the URL as baseurl + "api_prd_stk_dtl_sng/" + branch_id + "/" + branch_customer_id +
     * "/" + productId, each read from preferences with an empty default. Example: baseurl "h/",
     * branch "B1", customer "C9" and id "123" give "h/api_prd_stk_dtl_sng/B1/C9/123".
     */
    public final void loadStockDetails() {
        String url = new StringBuilder()
                .append(AppUtils.getPreference(context, "baseurl", ""))
                .append("api_prd_stk_dtl_sng/")
                .append(AppUtils.getPreference(context, "branch_id", ""))
                .append("/")
                .append(AppUtils.getPreference(context, "branch_customer_id", ""))
                .append("/")
                .append(productId)
                .toString();
        Log.i("Base Url:", url);

        Request stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        String response = (String) result;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray itemsArray = jsonObject.getJSONArray("items");
                            // Each item overwrites the fields, so with several items the last
                            // one's name and price are shown. With no items, the earlier values
                            // stay.
                            if(itemsArray.length()>0){
                                for(int i=0; i<itemsArray.length(); i++) {
                                    JSONObject c = itemsArray.getJSONObject(i);
                                    productName =c.optString("prod_name");
                                    productPrice =c.optString("price");
                                    quantityText = "1";
                                }
                            }
                            product_name.setText(""+productName);
                            product_prices.setText(context.getResources().getString(R.string.syb_indian_rupees)+productPrice);
                            itemQuantity.setText(""+quantityText);
                            // itemPrice starts at the unit price because the starting quantity is
                            // 1. The binding's buttons later replace it with quantity times price.
                            itemPrice.setText(""+productPrice);
                            // The detail request is sent only after a stock response that parses.
                            // A stock error or a JSONException leaves the detail views unfilled.
                            loadProductDetails(ProductdtlSideActivity.this, productId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("RVA","error:"+error);
                        // NoConnectionError is a subclass of NetworkError, so it is tested first.
                        // Both map to -1. Any other type maps to 9, which leaves errorCode at its
                        // earlier value.
                        switch (error instanceof TimeoutError ? -7
                                : error instanceof NoConnectionError ? -1
                                : error instanceof AuthFailureError ? -6
                                : error instanceof ServerError ? 0
                                : error instanceof NetworkError ? -1
                                : 9) {
                            case -1:
                                errorCode = -1;
                                break;
                            case 0:
                                errorCode = 0;
                                break;
                            case -6:
                                errorCode = -6;
                                break;
                            case -7:
                                errorCode = -7;
                                break;
                            case 9:

                                break;
                        }
                    }
                });
        RequestQueue requestQueue = AppUtils.getRequestQueue(context);
        int socketTimeout = 60000;
        // Timeout of 60 s with one retry. DefaultRetryPolicy adds timeout times the multiplier on
        // a retry, so with 1.0 the retry waits up to 120 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1.0F));
        // With Volley's cache turned off, every open of the screen fetches fresh stock data.
        stringRequest.setShouldCache(false);
        // Adding request to the queue
        requestQueue.add(stringRequest);
    }



    /**
     * Static, so it takes the activity explicitly. It shows a progress dialog, requests baseurl +
     * "api_prod_dtl/" + productId, and passes the response and any error to listener classes built
     * with the same activity.
     */
    public static void loadProductDetails(final ProductdtlSideActivity holder, String productId) {
        // Stored on the activity, where the listeners that receive it can reach the dialog.
        holder.progressDialog= AppUtils.showProgressDialog(holder.context);

        String url = new StringBuilder()
                .append(AppUtils.getPreference(holder.context, "baseurl", ""))
                .append("api_prod_dtl/")
                .append(productId)
                .toString();
        Log.i("Base Url:", url);

        Request stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new ProductDetailResponseListener(holder),
                new ProductDetailErrorListener(holder));
        RequestQueue requestQueue = AppUtils.getRequestQueue(holder.context);
        int socketTimeout = 60000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1.0F));
        stringRequest.setShouldCache(false);
        // Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * CartCountTask calls this for each duplicate product row it finds.
     */
    public static void deleteCartItem(ProductdtlSideActivity activity, CartItem cartItem) {
        new DeleteCartItemTask(activity, cartItem).execute();
    }


    /**
     * An inner class, so it can use context, deleteCartItem and the badge view of the enclosing
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class CartCountTask extends AsyncTask<Void, Void, List<CartItem>>{

        @Override
        public List<CartItem> doInBackground(Void... voids) {
            // Runs on a worker thread. It casts the DAO to its implementation class to call
            // getMenuItems, which returns every cart row.
            return ((MenuItemDaoImpl) AppDatabaseProvider
                    .getInstance(context)
                    .database.menuItemDao()).getMenuItems();
        }

        @Override
        public void onPostExecute(List<CartItem> cartItems) {
            super.onPostExecute(cartItems);
            try {
                if (cartItems.size() > 0) {
                    ListIterator<CartItem> cartIterator = cartItems.listIterator();
                    while (cartIterator.hasNext()) {
                        // nextIndex is read before next, so currentIdx is the row's position in
                        // the list after earlier removals have shortened it.
                        int currentIdx = cartIterator.nextIndex();
                        CartItem menuItem = cartIterator.next();
                        // Each row is compared only with rows still kept before it. A repeat is
                        // passed to deleteCartItem and removed, so ids [A, B, A] leave [A, B] and a
                        // count of 2.
                        for (int i = 0; i < currentIdx; i++) {
                            if (menuItem.productId.equals(cartItems.get(i).productId)) {
                                deleteCartItem(ProductdtlSideActivity.this, menuItem);
                                cartIterator.remove();
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < cartItems.size(); i++) {
                        System.out.println("Unique: " + cartItems.get(i).productId);
                    }
                    otherProductCount = cartItems.size();
                    // The count goes to AppUtils.savePreference as a string under "other_product_count".
                    AppUtils.savePreference(context, "other_product_count", "" + otherProductCount);
                    System.out.println("Matched_ss");
                    ibv_icon_cart_top.setBadgeValue(otherProductCount);
                } else {
                    // With an empty list, 0 is saved and shown, so an earlier stored count is
                    // replaced.
                    otherProductCount = 0;
                    AppUtils.savePreference(context, "other_product_count", "" + otherProductCount);
                    ibv_icon_cart_top.setBadgeValue(otherProductCount);
                }
                // Once limiting is on, the badge display is capped at 100. Both branches reach
                // this after setting the value.
                ibv_icon_cart_top.setMaxBadgeValue(100);
                ibv_icon_cart_top.setLimitBadgeValue(true);
            } catch (Exception e) {
                // Any failure here, such as a null list, is printed, and the badge keeps its
                // earlier value.
                e.printStackTrace();
            }
        }
    }

}
