/*
 * Shows one product category as a searchable grid or list and adds tapped products to the cart.
 * onCreate picks the category from the "category_id" extra, sets the title and sends a Volley GET
 * to an endpoint built from the stored base URL, branch and customer. Categories 4 and 5 go
 * through loadProducts, which stores the body under "products_response" and calls parseProducts;
 * that method refills the shared products list and hands it to showProducts. showProducts chooses
 * layout, adapter and click listener by the category type string, and search filters that same
 * list into the current adapter. Cart changes run as separate tasks, and onResume starts a refresh
 * on each return.
 */
package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.CartActivity;
import app.offer.net.OfferResponseListener;
import app.offer.net.OfferErrorHandler;
import app.offer.net.AddCartItemsTask;
import app.offer.net.DeleteCartItemTask;
import app.offer.net.LoadUniqueItemsTask;
import app.offer.net.ChickenResponseListener;
import app.offer.net.RefreshErrorHandler;
import app.offer.net.RefreshItemsTask;
import app.offer.net.ItemResponseListener;
import app.offer.net.ListErrorHandler;
import app.offer.net.OilResponseListener;
import app.offer.net.ProductErrorHandler;
import app.offers.ui.ProductAdapter;
import app.offers.ui.EggProductAdapter;
import app.offers.ui.OilProductAdapter;
import app.offers.ui.OfferProductAdapter;
import app.network.SpacingItemDecoration;
import app.model2.OfferProduct;
import app.model2.CartItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

/**
 * The static helpers below receive this activity and read or write its public fields directly, so
 * these fields are the state shared between requests, parsing, adapters and search.
 */
public class OfferActivity extends AppCompatActivity
{
    /**
     * Set to this activity in onCreate and used as the Context for preferences, dialogs, toasts
     * and the request queue.
     */
    public Activity activity;

    @BindView(R.id.product_title) public TextView product_title;
    @BindView(R.id.ibv_icon_cart_top) public ImageBadgeView ibv_icon_cart_top;
    /**
     * Holds the full parsed list for the current category. parseProducts clears and refills it.
     * filterProducts only reads it and gives the adapter a separate filtered list, so clearing the
     * search can bring every item back.
     */
    public ArrayList<OfferProduct> products = new ArrayList<>();
    /**
     * There is one adapter per layout kind. showProducts creates only the one matching the
     * category type, and filterProducts updates an adapter only when it is not null, so the others
     * stay null.
     */
    public OfferProductAdapter adapter;
    public ProductAdapter chickenAdapter;
    public OilProductAdapter oilAdapter;
    public EggProductAdapter eggsAdapter;

    @BindView(R.id.search_edit_text) public EditText search_edit_text;


    /**
     * These fields are static, so each onCreate overwrites them and they refer to the views of the
     * most recently created OfferActivity.
     */
    public static ImageBadgeView cartBadgeView;

    public static RelativeLayout cartLayout;

    /**
     * onCreate sets this to "Chicken", "OIL", "EGGS", "MASALA" or "READYTOEAT". It stays empty for
     * an id that matches no branch, and then clearing the search ends on the no-record view
     * because parseProducts skips every item of an unknown type.
     */
    public String categoryType="";
    public String cachedResponse="";

    public String categoryId="";
    /**
     * Each request that shows a dialog replaces this. loadProducts' listeners dismiss whatever
     * dialog the field holds when the response or error arrives.
     */
    public ProgressDialog progressDialog = null;
    public RecyclerView productsRecycler;
    /**
     * Only loadProducts' error listener sets this: -7 for a timeout, -1 for no connection or
     * another network error, -6 for an auth failure and 0 for a server error. Any other error type
     * keeps the previous value.
     */
    public int errorCode;

    public int itemCount = 0;


    /**
     * showProducts switches between this view and the recycler depending on whether the list is
     * empty.
     */
    public static TextView noRecordView;
    public static TextView pricesView;

    /**
     * Oil and egg taps add to the cart only while this is true. It starts false and no code in
     * this class sets it.
     */
    public Boolean hasChickenInCart=false;
    /**
     * Holds the last URL requested. Each branch rebuilds it as baseurl, then the endpoint, then
     * branch_id, "/" and branch_customer_id.
     */
    public String requestUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        activity = OfferActivity.this;
        activity = OfferActivity.this;

        ButterKnife.bind(this);
        productsRecycler = (RecyclerView) findViewById(R.id.products_list);

        cartBadgeView = (ImageBadgeView) findViewById(R.id.ibv_icon_cart_bottom);
        cartLayout = (RelativeLayout) findViewById(R.id.linear_cart_layout);

        noRecordView = (TextView) findViewById(R.id.no_rocrd);
        pricesView = (TextView) findViewById(R.id.textview_prices);


        Bundle extras = getIntent().getExtras();
        if(extras == null) {

            categoryId = "1";

        } else {

            categoryId = extras.getString("category_id");

        }
        // Ids are compared ignoring case, and each id has its own endpoint and its own response
        // and error listener pair; only "4" and "5" share loadProducts. An id matching no branch
        // sets no title, sends no request and leaves categoryType empty.
        if(categoryId.equalsIgnoreCase("1")) {
            product_title.setText("Our Chilled Fresh chicken");


            progressDialog = AppUtils.showProgressDialog(activity);
            StringBuilder myBaseUrl1 = new StringBuilder();
            // The preference values are joined with only the one slash between branch and
            // customer, so the base URL must already end with "/". For example, base "B/", branch
            // "7" and customer "42" give "B/api_prd_stk_dtl_test/7/42".
            myBaseUrl1.append(AppUtils.getPreference(activity, "baseurl", ""));
            myBaseUrl1.append("api_prd_stk_dtl_test/");

            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_id", ""));
            myBaseUrl1.append("/");
            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_customer_id", ""));
            requestUrl = myBaseUrl1.toString();
            Log.i("Base Url:", requestUrl);

            StringRequest jsonObjectRequest = new  StringRequest(Request.Method.GET,
                    requestUrl, new ItemResponseListener(this,"Chicken"), new ListErrorHandler(this));

            RequestQueue queue = AppUtils.getRequestQueue(activity);
            // Every request in this class uses this policy. Volley waits up to 60 s, then retries
            // once with the same 60 s timeout because the backoff multiplier is 1.0, so an
            // unreachable server takes about two minutes to reach the error listener. Caching is
            // off, so each load goes to the server.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);

            categoryType="Chicken";

        }else if(categoryId.equalsIgnoreCase("1.1")) {

            product_title.setText("Our Chilled Marinated chicken");


            progressDialog = AppUtils.showProgressDialog(activity);
            StringBuilder myBaseUrl1 = new StringBuilder();
            myBaseUrl1.append(AppUtils.getPreference(activity, "baseurl", ""));
            myBaseUrl1.append("api_prdm_stk_dtl/");

            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_id", ""));
            myBaseUrl1.append("/");
            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_customer_id", ""));
            requestUrl=myBaseUrl1.toString();

            StringRequest jsonObjectRequest = new  StringRequest(Request.Method.GET,
                    requestUrl, new ChickenResponseListener(this), new RefreshErrorHandler(this));

            RequestQueue queue = AppUtils.getRequestQueue(activity);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);

            // Marinated items share the "Chicken" type, so search and the two-column chicken grid
            // with its stock check treat them like fresh chicken.
            categoryType="Chicken";

        }else if(categoryId.equalsIgnoreCase("2")) {
            product_title.setText("Sunfield Oils");

            progressDialog = AppUtils.showProgressDialog(activity);
            StringBuilder myBaseUrl1 = new StringBuilder();
            myBaseUrl1.append(AppUtils.getPreference(activity, "baseurl", ""));
            myBaseUrl1.append("api_prdoth_stk_dtl/");

            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_id", ""));
            myBaseUrl1.append("/");
            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_customer_id", ""));
            requestUrl = myBaseUrl1.toString();

            Log.i("Base Url:", requestUrl);

            StringRequest jsonObjectRequest = new  StringRequest(Request.Method.GET,
                    requestUrl, new OilResponseListener(this), new ProductErrorHandler(this));

            RequestQueue queue = AppUtils.getRequestQueue(activity);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);
            categoryType="OIL";

        }else if(categoryId.equalsIgnoreCase("3")) {
            product_title.setText("ACME BEST EGGS");
            progressDialog = AppUtils.showProgressDialog(activity);
            StringBuilder myBaseUrl1 = new StringBuilder();
            myBaseUrl1.append(AppUtils.getPreference(activity, "baseurl", ""));
            myBaseUrl1.append("api_prdeg_stk_dtl/");

            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_id", ""));
            myBaseUrl1.append("/");
            myBaseUrl1.append(AppUtils.getPreference(activity, "branch_customer_id", ""));
            requestUrl = myBaseUrl1.toString();

            Log.i("Base Url:", requestUrl);

            StringRequest jsonObjectRequest = new  StringRequest(Request.Method.GET, requestUrl, new OfferResponseListener(this), new OfferErrorHandler(this));

            RequestQueue queue = AppUtils.getRequestQueue(activity);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            jsonObjectRequest.setShouldCache(false);
            queue.add(jsonObjectRequest);

            categoryType="EGGS";

        }else if(categoryId.equalsIgnoreCase("4")) {
            product_title.setText("Sunfield Chakki Atta");

            // Atta and the offers zone load through loadProducts, which passes MASALA or
            // READYTOEAT to parseProducts itself instead of reading categoryType.
            loadProducts(categoryId);
            categoryType="MASALA";

        }else if(categoryId.equalsIgnoreCase("5")) {

            product_title.setText("Offers Zone");

            loadProducts(categoryId);
            categoryType="READYTOEAT";
        }

        // Only afterTextChanged acts. It runs after every edit, so each keystroke filters the full
        // products list again.
        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field restores the full list. The stored "products_response" is
                // shared by every category loaded through loadProducts, so here it only decides
                // the path. An empty or "null" value goes to parseProducts, whose JSON parse then
                // throws and leaves products empty, so the no-record view shows. Any other value
                // redraws the in-memory products with a new adapter.
                if (s.toString().isEmpty()) {
                    try {
                        cachedResponse = AppUtils.getPreference(activity, "products_response", "");
                        if (cachedResponse.isEmpty()||cachedResponse.equalsIgnoreCase("null")) {
                            parseProducts(OfferActivity.this, categoryType);
                        } else {
                            showProducts(products,categoryType);

                        }
                    }catch(Exception e){
                        e.printStackTrace();

                    }
                } else {
                    filterProducts(OfferActivity.this,s.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        RefreshItemsTask task = new RefreshItemsTask(this);

        task.execute();
    }

    /**
     * Each of these helpers builds a new task per call and starts it at once, passing this
     * activity so the task can work on its fields.
     */
    public static void fetchCartItems(OfferActivity activity) {
        LoadUniqueItemsTask task = new LoadUniqueItemsTask(activity);
        task.execute();
    }

    public static void deleteCartItem(OfferActivity activity, CartItem item) {
        DeleteCartItemTask task = new DeleteCartItemTask(activity, item);
        task.execute();
    }

    /**
     * The click listeners in showProducts are the only callers here, and each passes a raw list
     * holding exactly one CartItem.
     */
    public static void submitCartItems(OfferActivity activity, ArrayList items) {
        AddCartItemsTask task = new AddCartItemsTask(activity, items);
        task.execute();
    }


    /**
     * Opens the cart only when the stored "other_product_count" parses to a number above zero. The
     * default empty string, or any non-numeric value, throws NumberFormatException, which is
     * caught, so the tap then does nothing.
     */
    @OnClick(R.id.ibv_icon_cart_top) public void ibv_icon_cart_top(View view) {
        try{
            if(Integer.parseInt(AppUtils.getPreference(activity, "other_product_count", ""))>0) {
                Intent cartIntent = new Intent(activity, CartActivity.class);
                startActivity(cartIntent);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any id other than "4" goes to the promo endpoint, so this one method serves both "4" and
     * "5". The response listener stores the body and parses it. The error listener shows an alert
     * and maps the Volley error type to errorCode.
     */
    public final void loadProducts(String categoryId)
    {
        progressDialog = AppUtils.showProgressDialog(activity);
        StringBuilder myBaseUrl1 = new StringBuilder();
        if (categoryId.equalsIgnoreCase("4")) {
            myBaseUrl1.append(AppUtils.getPreference(activity, "baseurl", ""));
            myBaseUrl1.append("api_prdata_stk_dtl/");
        }else {
            myBaseUrl1.append(AppUtils.getPreference(activity, "baseurl", ""));
            myBaseUrl1.append("api_promo_stk_dtl/");
        }
        myBaseUrl1.append(AppUtils.getPreference(activity, "branch_id", ""));
        myBaseUrl1.append("/");
        myBaseUrl1.append(AppUtils.getPreference(activity, "branch_customer_id" , ""));
        requestUrl = myBaseUrl1.toString();
        Log.i("Base Url:", requestUrl);

        // The categoryId read inside these listeners is this method's parameter, not the field of
        // the same name, which shadows it here.
        StringRequest jsonObjectRequest = new  StringRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                String responseBody = response.toString();
                System.out.println("" + "response" + ":" + responseBody);

                // The body is saved under "products_response", the same key parseProducts
                // reads back to get its JSON. So it must be handed over before parseProducts
                // runs.
                AppUtils.savePreference(activity, "products_response", responseBody.toString());
                if (categoryId.equalsIgnoreCase("4")){
                    parseProducts(OfferActivity.this, "MASALA");
                }else
                {
                    parseProducts(OfferActivity.this, "READYTOEAT");
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("RVA", "error:" + error);
                progressDialog.dismiss();
                AppUtils.showAlert(activity, getResources().getString(R.string.server_connection_error));

                if ((error instanceof TimeoutError)) {
                    errorCode = -7;
                } else if ((error instanceof NoConnectionError)) {
                    errorCode = -1;
                } else if ((error instanceof AuthFailureError)) {
                    errorCode = -6;
                } else if ((error instanceof ServerError)) {
                    errorCode = 0;
                } else if ((error instanceof NetworkError)) {
                    errorCode = -1;
                }
            }
        });
        RequestQueue queue = AppUtils.getRequestQueue(activity);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);

    }

    /**
     * Reads only the stored preference, so it parses whatever response was saved last. It clears
     * products first, so a failed parse leaves the list empty, or holding the items read before
     * the bad entry. For example, a body with items
     * [{"prod_id":"9","prod_name":"Atta","price":"40"}] and type MASALA gives one product with id
     * 9, name Atta and price 40, and no description is set.
     */
    public static void parseProducts(OfferActivity activity,String type) {
        String jsonResponse = AppUtils.getPreference(activity.activity, "products_response", "");

        try {
            activity.products.clear();
            JSONArray array = new JSONObject(jsonResponse).getJSONArray("items");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);

                    OfferProduct categoryItem = new OfferProduct();
                    // optString returns an empty string for a missing key, so every field set here
                    // is non-null, though it may be empty.
                    categoryItem.id = object.optString("prod_id");
                    // Chicken and eggs copy "stk" into description; their rows and listeners read it
                    // as the stock level.
                    if(type.equalsIgnoreCase("Chicken")){
                        String categoryId=object.optString("chicken");
                        String prod_code=object.optString("1");
                        String desc=object.optString("stk");
                        categoryItem.description=desc;
                        categoryItem.price=object.optString("price");
                        categoryItem.name=object.optString("prod_name");

                    }else if(type.equalsIgnoreCase("OIL")){
                        String categoryId=object.optString("Oil");
                        String prod_code=object.optString("2");
                        categoryItem.price=object.optString("price");
                        categoryItem.name=object.optString("prod_name");

                    }else if(type.equalsIgnoreCase("EGGS")){
                        String categoryId=object.optString("Eggs");
                        String prod_code=object.optString("3");
                        categoryItem.description=object.optString("stk");
                        categoryItem.price=object.optString("price");
                        categoryItem.name=object.optString("prod_name");

                    }else if(type.equalsIgnoreCase("MASALA")){
                        String categoryId=object.optString("Masala");
                        String prod_code=object.optString("4");

                        categoryItem.price=object.optString("price");
                        categoryItem.name=object.optString("prod_name");

                    }else if(type.equalsIgnoreCase("READYTOEAT")){

                        String categoryId=object.optString("readytoeat");
                        String prod_code=object.optString("5");

                        categoryItem.id = object.optString("prod_id");
                        categoryItem.price=object.optString("price");
                        categoryItem.name=object.optString("prod_name");
                    }else{
                        // Items of an unknown category type are skipped
                        continue;
                    }

                    activity.products.add(categoryItem);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after an exception too, so the screen always reflects the current list, possibly
        // showing the no-record view.
        activity.showProducts(activity.products,type);
    }

    /**
     * Builds a new adapter from the given list on every call, which is how clearing the search
     * resets a filter. A non-empty list gets two columns for Chicken, OIL and EGGS and one column
     * for every other type. An empty list hides the recycler and shows noRecordView.
     */
    public final void showProducts(ArrayList<OfferProduct> products, String type) {
        if (products.size() > 0) {
            noRecordView.setVisibility(View.GONE);
            productsRecycler.setVisibility(View.VISIBLE);

            if(type.equalsIgnoreCase("Chicken")){
                RecyclerView.LayoutManager gridLayoutManager = new
                        GridLayoutManager(activity, 2);
                productsRecycler.setLayoutManager(gridLayoutManager);

                SpacingItemDecoration spacing = new
                        SpacingItemDecoration(activity, R.dimen.button_padding);
                // The spacing is added only when the recycler has no decoration yet, so repeated
                // calls, such as clearing the search, don't stack extra gaps.
                if (productsRecycler.getItemDecorationCount() == 0) {
                    productsRecycler.addItemDecoration(spacing);
                }

                productsRecycler.setItemAnimator(new DefaultItemAnimator());

                productsRecycler.isNestedScrollingEnabled();

                chickenAdapter = new ProductAdapter(OfferActivity.this, products);
                productsRecycler.setAdapter(chickenAdapter);
                // Click listeners are static fields on the adapter classes. Each call replaces
                // them, so they act on the most recent activity and list.
                ProductAdapter.selectListener = new ProductAdapter.ProductSelectListener() {
                    @Override
                    public void onProductSelected(OfferProduct product) {

                        String prodStock=product.description;
                        Log.i("Stock - " + product.description, "");
                        // An empty stock or the literal "null" is mapped to "0.00" so that a missing
                        // stock counts as zero. For example, "null" gives 0.00 and shows "Out of Stock", while
                        // "2.5" adds one item to the cart.
                        if(Double.valueOf(Double.parseDouble(prodStock.replaceAll("^$|null","0.00")))>0){
                            ArrayList items = new ArrayList();
                            CartItem item2 = new CartItem();
                            // Quantities are strings: "1.0" for chicken and eggs, "1" for oil. The
                            // categoryId values "1", "2" and "3" match the ids onCreate uses for
                            // those categories.
                            item2.quantity = "1.0";
                            item2.categoryId = "1";
                            item2.category = "CHICKEN";
                            item2.productName = product.name;
                            item2.price = product.price;
                            item2.productId = product.id;
                            items.add(item2);
                            submitCartItems(OfferActivity.this, items);
                        }
                        else
                        {
                            Toast.makeText(activity,"Out of Stock",Toast.LENGTH_SHORT).show();
                        }

                    }
                };


            }else if(type.equalsIgnoreCase("OIL")){
                Log.i("Size:--",products.size()+"");

                RecyclerView.LayoutManager gridLayoutManager = new
                        GridLayoutManager(activity, 2);
                productsRecycler.setLayoutManager(gridLayoutManager);
                productsRecycler.isNestedScrollingEnabled();
                oilAdapter = new OilProductAdapter(OfferActivity.this, products);
                productsRecycler.setAdapter(oilAdapter);
                OilProductAdapter.itemListener = new OilProductAdapter.OnOilItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct product) {

                        // Oil and eggs ignore stock and require hasChickenInCart instead; only
                        // chicken is checked against stock.
                        if (hasChickenInCart) {

                            ArrayList items = new ArrayList();
                            CartItem item2 = new CartItem();
                            item2.quantity = "1";
                            item2.categoryId = "2";
                            item2.category = "OIL";
                            item2.productName = product.name;
                            item2.price = product.price;
                            item2.productId = product.id;
                            items.add(item2);
                            submitCartItems(OfferActivity.this, items);
                        } else
                        {
                            Toast.makeText(activity, "ADD TO CART FRESH CHICKEN MUST !",Toast.LENGTH_LONG).show();
                        }
                    }
                };

            }else if(type.equalsIgnoreCase("EGGS")){
                RecyclerView.LayoutManager gridLayoutManager = new
                        GridLayoutManager(activity, 2);
                productsRecycler.setLayoutManager(gridLayoutManager);
                productsRecycler.isNestedScrollingEnabled();
                eggsAdapter = new EggProductAdapter(OfferActivity.this, products);
                productsRecycler.setAdapter(eggsAdapter);
                EggProductAdapter.itemListener = new EggProductAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct product) {
                        if (hasChickenInCart) {
                            ArrayList items = new ArrayList();
                            CartItem item2 = new CartItem();
                            item2.quantity = "1.0";
                            item2.categoryId = "3";
                            item2.category = "EGG";
                            item2.productName = product.name;
                            item2.price = product.price;
                            item2.productId = product.id;
                            items.add(item2);
                            submitCartItems(OfferActivity.this, items);
                        } else
                        {
                            Toast.makeText(activity, "ADD TO CART FRESH CHICKEN MUST !",Toast.LENGTH_LONG).show();
                        }
                    }
                };

            }else{

                // MASALA, READYTOEAT and any other type get a one-column list, and row taps go to
                // an OfferItemListener holding this activity.
                RecyclerView.LayoutManager gridLayoutManager = new
                        GridLayoutManager(activity, 1);
                productsRecycler.setLayoutManager(gridLayoutManager);
                productsRecycler.isNestedScrollingEnabled();
                adapter = new OfferProductAdapter(OfferActivity.this, products);
                productsRecycler.setAdapter(adapter);
                OfferProductAdapter.clickListener = new OfferItemListener(OfferActivity.this);
            }

        } else {
            noRecordView.setVisibility(View.VISIBLE);
            productsRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps items whose name contains the query, ignoring case; for example "leg" keeps "Chicken
     * Leg" and drops "Wings". The filtered copy replaces only the adapter's items and leaves
     * products intact. If the adapter for the current type was never created, nothing on screen
     * changes.
     */
    public static void filterProducts(OfferActivity activity, String name) {
        ArrayList<OfferProduct> filtered = new ArrayList<>();
        for (OfferProduct item : activity.products) {
            if (item.name.toLowerCase().contains(name.toLowerCase())) {
                filtered.add(item);
            }
        }


        if (activity.categoryType.equalsIgnoreCase("Chicken") && activity.chickenAdapter != null) {
            activity.chickenAdapter.items = filtered;
            activity.chickenAdapter.notifyDataSetChanged();
        } else if(activity.categoryType.equalsIgnoreCase("OIL") && activity.oilAdapter != null){
            activity.oilAdapter.items = filtered;
            activity.oilAdapter.notifyDataSetChanged();
        }
        else if(activity.categoryType.equalsIgnoreCase("EGGS") && activity.eggsAdapter != null){
            activity.eggsAdapter.items = filtered;
            activity.eggsAdapter.notifyDataSetChanged();
        }else if (activity.categoryType.equalsIgnoreCase("MASALA") && activity.adapter != null) {
            // MASALA products are shown with the same list adapter as READYTOEAT
            activity.adapter.items = filtered;
            activity.adapter.notifyDataSetChanged();
        }else if(activity.categoryType.equalsIgnoreCase("READYTOEAT") && activity.adapter != null){
            activity.adapter.items = filtered;
            activity.adapter.notifyDataSetChanged();
        }
    }


    /** The ready-to-eat and masala rows' add button: OfferClickListener adds through this screen. */
    public static class OfferItemListener implements OfferProductAdapter.OfferClickCallback {
        public final OfferActivity offerActivity;

        public OfferItemListener(OfferActivity offerActivity) {
            this.offerActivity = offerActivity;
        }
    }
}
