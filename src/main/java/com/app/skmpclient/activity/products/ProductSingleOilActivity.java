/*
 * Shows one product category in a two-column grid, chosen by the "category_id" intent extra, and
 * lets the user add items to a cart through background tasks. onCreate picks a title and endpoint
 * from that id and queues a Volley GET. On success the raw body is stored under the
 * "products_response" preference, and parseProducts reads it back, builds OfferProduct objects for
 * the current category and hands them to displayProducts, which creates that category's adapter
 * and installs its static click listener. The search box narrows the parsed list through
 * filterProducts, which only acts once displayProducts has created the adapter. currentCategory
 * and products are the state these callbacks share.
 */
package com.app.skmpclient.activity.products;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.CartActivity;

import app.cart.task.OilCartInsertTask;
import app.cart.task.OilCartDeleteTask;
import app.cart.task.OilCartLoadTask;
import app.cart.task.CartCountTask;
import app.offers.ui.ProductAdapter;
import app.offers.ui.EggProductAdapter;
import app.offers.ui.MasalaProductAdapter;
import app.offers.ui.OilProductAdapter;
import app.network.SpacingItemDecoration;
import app.model2.OfferProduct;
import app.model2.CartItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class ProductSingleOilActivity extends AppCompatActivity {

    @BindView(R.id.product_title)
    public TextView product_title;
    /**
     * Not bound by ButterKnife; onCreate looks it up with findViewById and makes a tap finish the
     * screen.
     */
    public ImageView backArrow;
    @BindView(R.id.ibv_icon_cart_top)
    public ImageBadgeView ibv_icon_cart_top;
    @BindView(R.id.search_edit_text)
    public EditText search_edit_text;

    /**
     * These three are static, so they always hold the views of the most recently created instance
     * of this screen.
     */
    public static ImageBadgeView bottomCartBadge;
    public static RelativeLayout cartLayout;
    public static TextView priceText;
    public Activity activity;
    public ProgressDialog progressDialog;
    public RecyclerView productsList;
    /**
     * Set from the "category_id" extra in onCreate, or "1" when the intent has no extras at all.
     */
    public String categoryId = "";
    public String baseUrl;
    public ProductAdapter chickenAdapter;
    public OilProductAdapter oilAdapter;
    public EggProductAdapter eggsAdapter;
    public MasalaProductAdapter masalaAdapter;
    public int selectedPosition;
    /**
     * The full parsed list for the current category. filterProducts builds new lists from it and
     * never changes it, so clearing the search can show every item again.
     */
    public ArrayList<OfferProduct> products = new ArrayList<OfferProduct>();

    public int itemCount = 0;
    /**
     * Starts false, and no method here sets it to true, so oil and egg taps show the toast instead
     * of adding to the cart until something else sets it.
     */
    public Boolean canAddToCart=false;
    /**
     * Holds "Chicken", "OIL", "EGGS", "MASALA" or stays empty. It picks the parse branch, the
     * adapter and the filter target, and it must match one of the equalsIgnoreCase checks or
     * nothing is shown.
     */
    public String currentCategory="";
    public String cachedProductsResponse = "";

    /**
     * Parses the response saved under "products_response" rather than taking it as an argument.
     * The list is cleared first, so malformed JSON leaves it empty, and displayProducts still runs
     * after the catch and shows that empty list. Example for "OIL": items
     * [{"prod_id":"7","prod_name":"A","price_notd":"120"}] gives one product with id "7", name "A"
     * and price "120".
     */
    public static void parseProducts(ProductSingleOilActivity activity,String currentCategory)
    {
        String cachedProductsResponse=AppUtils.getPreference(activity.activity, "products_response", "");

        try
        {
            activity.products.clear();
            JSONObject jsonObject = new JSONObject(cachedProductsResponse);
            // getJSONArray throws when "items" is missing or is not an array; the catch below
            // absorbs it and the list stays empty.
            JSONArray itemsArray = jsonObject.getJSONArray("items");

            if (itemsArray.length()>0)
            {
                for (int i=0;i<itemsArray.length();i++)
                {
                    OfferProduct offerProduct=new OfferProduct();
                    JSONObject temp = itemsArray.getJSONObject(i);

                    // optString returns "" for an absent key, so missing fields become empty
                    // strings rather than null, which filterProducts relies on when it lowercases
                    // the name.
                    offerProduct.id=temp.optString("prod_id");

                    if (currentCategory.equalsIgnoreCase("Chicken")) {

                        temp.optString("chicken");
                        temp.optString("1");
                        // Only chicken prices come from "price"; the other three categories read
                        // "price_notd". A description from "stk" is filled for chicken and eggs
                        // only.
                        offerProduct.price=temp.optString("price");
                        offerProduct.description=temp.optString("stk");
                        offerProduct.name=temp.optString("prod_name");
                    }
                    else if (currentCategory.equalsIgnoreCase("OIL")) {
                        temp.optString("Oil");
                        temp.optString("2");
                        offerProduct.price=temp.optString("price_notd");
                        offerProduct.name=temp.optString("prod_name");
                    }
                    else if (currentCategory.equalsIgnoreCase("EGGS")) {
                        temp.optString("Eggs");
                        temp.optString("3");
                        offerProduct.description=temp.optString("stk");
                        offerProduct.price=temp.optString("price_notd");
                        offerProduct.name=temp.optString("prod_name");
                    }
                    else if (currentCategory.equalsIgnoreCase("MASALA")) {
                        temp.optString("Masala");
                        temp.optString("4");
                        offerProduct.price=temp.optString("price_notd");
                        offerProduct.name=temp.optString("prod_name");
                    }
                    else {
                        // With an unrecognised category every item is skipped, so the list shown
                        // is empty.
                        continue;
                    }

                    activity.products.add(offerProduct);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        activity.displayProducts(activity.products,currentCategory);
    }
    /**
     * Matches the query as a case-insensitive substring of each name, so "sun" keeps "Sunflower
     * Oil" because "sunflower oil" contains "sun". The matches go into a new list, so
     * activity.products keeps every item.
     */
    public static void filterProducts(ProductSingleOilActivity activity,String query){

        ArrayList<OfferProduct> products=new ArrayList<OfferProduct>();

        for (OfferProduct product : activity.products){
            if (product.name.toLowerCase().contains(query.toLowerCase()))
            {
                products.add(product);
            }

        }
        // The adapter for currentCategory exists only after displayProducts has run for that
        // category. Before the first response arrives, these fields are null and nothing is
        // filtered.
        if (activity.currentCategory.equalsIgnoreCase("Chicken") && activity.chickenAdapter != null)
        {
            // Each branch swaps the adapter's items for the filtered list and redraws it in place
            // without creating a new adapter.
            activity.chickenAdapter.items = products;
            activity.chickenAdapter.notifyDataSetChanged();
        }
        else if(activity.currentCategory.equalsIgnoreCase("OIL") && activity.oilAdapter != null)
        {
            activity.oilAdapter.items = products;
            activity.oilAdapter.notifyDataSetChanged();
        }
        else if (activity.currentCategory.equalsIgnoreCase("EGGS") && activity.eggsAdapter != null) {
            activity.eggsAdapter.items = products;
            activity.eggsAdapter.notifyDataSetChanged();
        }
        else if (activity.currentCategory.equalsIgnoreCase("MASALA") && activity.masalaAdapter != null) {
            activity.masalaAdapter.items = products;
            activity.masalaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);
        this.activity = ProductSingleOilActivity.this;
        // Must follow setContentView, because the binding looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        productsList = findViewById(R.id.products_list);
        bottomCartBadge = findViewById(R.id.ibv_icon_cart_bottom);
        cartLayout = findViewById(R.id.linear_cart_layout);
        priceText = findViewById(R.id.textview_prices);
        backArrow=findViewById(R.id.back_arrow_left);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extras are read on every creation, so a recreated screen requests its category
        // again.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            categoryId = "1";
        } else {
            categoryId = extras.getString("category_id");
        }

        // The ids "1", "1.1", "2", "3" and "4" each choose a title, an endpoint path and a
        // category. Any other id queues no request, shows no progress dialog and leaves
        // currentCategory empty.
        if (categoryId.equalsIgnoreCase("1")) {
            // display chicken products
            product_title.setText("Our Chilled Fresh chicken");
            progressDialog = AppUtils.showProgressDialog(activity);
            // The server root comes from the "baseurl" preference, and the endpoint path is
            // appended to it.
            baseUrl = AppUtils.getPreference(activity,"baseurl","");
            baseUrl=baseUrl +"api_hot_selling_products/";
            Log.i("Base Url:",baseUrl);
            StringRequest stringRequest = new StringRequest
                    (
                            Request.Method.GET,
                            baseUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String productsResponseString)
                                {
                                    // Set again inside the callback, so the category used for
                                    // parsing does not depend on the assignment made after
                                    // queuing.
                                    currentCategory="Chicken";

                                        AppUtils.savePreference(activity, "products_response", productsResponseString);

                                    // The dialog is dismissed only while the activity is still
                                    // running, because the response can arrive after the screen
                                    // has closed.
                                    if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // parseProducts reads the "products_response" value back
                                    // through AppUtils.getPreference instead of taking productsResponseString, so
                                    // the key written just above and the key read there must
                                    // stay the same.
                                    String cachedProductsResponse = AppUtils.getPreference(activity, "products_response", "");
                                    // A body that is empty or the literal text "null" is not
                                    // parsed, so the grid keeps whatever it showed before.
                                    if (cachedProductsResponse.isEmpty() || cachedProductsResponse.equalsIgnoreCase("null")){

                                    } else {
                                        parseProducts(ProductSingleOilActivity.this,currentCategory);
                                    }


                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // Any Volley failure, including a timeout after the retry,
                                        // ends with this alert and no list.
                                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
            // A 60 s first timeout, one retry and a backoff multiplier of 1.0: Volley adds timeout
            // × 1.0 before retrying, so the second attempt waits 120 s, giving up to about 180 s
            // in all.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            // Volley's own HTTP cache is skipped, so every visit goes to the network; the
            // preference copy is a separate store.
            stringRequest.setShouldCache(false);

            RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
            requestQueue.add(stringRequest);
            // Set as soon as the request is queued. If the user types before the response arrives,
            // filterProducts finds no chicken adapter yet and does nothing.
            currentCategory = "Chicken";

        } else if (categoryId.equalsIgnoreCase("1.1")) {
            // display chicken products
            product_title.setText("Our Chilled Marinated chicken");
            progressDialog = AppUtils.showProgressDialog(activity);
            baseUrl = AppUtils.getPreference(activity,"baseurl","");
            // Marinated items use the same "Chicken" category as id "1", so they share its parse
            // fields, adapter and cart values.
            baseUrl=baseUrl +"api_hot_mar_pdt/MARINATED";
            Log.i("Base Url:",baseUrl);
            StringRequest stringRequest = new StringRequest
                    (
                            Request.Method.GET,
                            baseUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String productsResponseString)
                                {currentCategory="Chicken";

                                        AppUtils.savePreference(activity, "products_response", productsResponseString);

                                    if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    String cachedProductsResponse = AppUtils.getPreference(activity, "products_response", "");
                                    if (cachedProductsResponse.isEmpty() || cachedProductsResponse.equalsIgnoreCase("null")){

                                    } else {
                                        parseProducts(ProductSingleOilActivity.this,currentCategory);
                                    }


                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            stringRequest.setShouldCache(false);

            RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
            requestQueue.add(stringRequest);
            currentCategory = "Chicken";

        }

        else if (categoryId.equalsIgnoreCase("2")) {
            // display oil products
            product_title.setText("Porna Oils");
            progressDialog = AppUtils.showProgressDialog(activity);
            // Oil items are parsed as "OIL" and shown with OilProductAdapter.
            baseUrl = AppUtils.getPreference(activity,"baseurl","")+"api_products_comm_oil/C10/DP03082/OIL";
            Log.i("Base Url:",baseUrl);
            StringRequest stringRequest = new StringRequest
                    (
                            Request.Method.GET,
                            baseUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String productsResponseString)
                                {
                                        currentCategory="OIL";
                                        AppUtils.savePreference(activity, "products_response", productsResponseString);

                                    if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    String cachedProductsResponse = AppUtils.getPreference(activity, "products_response", "");
                                    if (cachedProductsResponse.isEmpty() || cachedProductsResponse.equalsIgnoreCase("null")){

                                    } else {
                                        parseProducts(ProductSingleOilActivity.this,currentCategory);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            stringRequest.setShouldCache(false);

            RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
            requestQueue.add(stringRequest);
            currentCategory = "OIL";

        } else if (categoryId.equalsIgnoreCase("3")) {
            // display egg products
            product_title.setText("SKM BEST EGGS");
            progressDialog = AppUtils.showProgressDialog(activity);
            // Egg items are parsed as "EGGS" and use EggProductAdapter.
            baseUrl = AppUtils.getPreference(activity,"baseurl","")+"api_products_comm/C10/DP03082/0466";
            Log.i("Base Url:",baseUrl);
            StringRequest stringRequest = new StringRequest
                    (
                            Request.Method.GET,
                            baseUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String productsResponseString)
                                {
                                        currentCategory="EGGS";
                                        AppUtils.savePreference(activity, "products_response", productsResponseString);

                                    if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    String cachedProductsResponse = AppUtils.getPreference(activity, "products_response", "");
                                    if (cachedProductsResponse.isEmpty() || cachedProductsResponse.equalsIgnoreCase("null")){

                                    } else {
                                        parseProducts(ProductSingleOilActivity.this,currentCategory);
                                    }

                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            stringRequest.setShouldCache(false);

            RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
            requestQueue.add(stringRequest);
            currentCategory = "EGGS";

        }
        else if (categoryId.equalsIgnoreCase("4")) {
            // display atta products
            product_title.setText("Porna Chakki Atta");
            progressDialog = AppUtils.showProgressDialog(activity);
            // Id "4" gets its own title and endpoint, but its items are parsed and shown through
            // the "MASALA" branch.
            baseUrl = AppUtils.getPreference(activity,"baseurl","")+"api_products_comm_oil/C10/DP03082/PORNA";
            Log.i("Base Url:",baseUrl);
            StringRequest stringRequest = new StringRequest
                    (
                            Request.Method.GET,
                            baseUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String productsResponseString)
                                {currentCategory="MASALA";

                                        AppUtils.savePreference(activity, "products_response", productsResponseString);

                                    if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    String cachedProductsResponse = AppUtils.getPreference(activity, "products_response", "");
                                    if (cachedProductsResponse.isEmpty() || cachedProductsResponse.equalsIgnoreCase("null")){

                                    } else {
                                        parseProducts(ProductSingleOilActivity.this,currentCategory);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    try {
                                        if (AppUtils.isActivityRunning(activity) && progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            stringRequest.setShouldCache(false);

            RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
            requestQueue.add(stringRequest);
            currentCategory = "MASALA";

        }



        // Only afterTextChanged acts; it reacts to every edit of the search box.
        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is cleared and a saved response exists, the parsed products list is
                // shown again through displayProducts, which rebuilds the adapter and replaces the
                // static listener. When there is no saved response, parseProducts runs instead.
                if (s.toString().isEmpty()){
                    try {
                        cachedProductsResponse = AppUtils.getPreference(activity, "products_response", "");
                        if (cachedProductsResponse.isEmpty()|| cachedProductsResponse.equalsIgnoreCase("null")){
                            parseProducts(ProductSingleOilActivity.this,currentCategory);
                        } else {
                            displayProducts(products,currentCategory);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }else {
                    // Any non-empty text filters the current list, so each typed character
                    // triggers a new pass over all products.
                    filterProducts(ProductSingleOilActivity.this,s.toString());
                }
            }
        });



    }

    /**
     * Bound to the top cart icon through the binding class. It opens CartActivity only when
     * "other_product_count" parses to more than zero: "3" opens it, and "0" does not. An empty or
     * non-numeric value throws NumberFormatException, which is caught, so nothing opens.
     */
    @OnClick(R.id.ibv_icon_cart_top)
    public void ibv_icon_cart_top(View view){
        try {
            String other_products_count = AppUtils.getPreference(activity,"other_product_count","");
            if (Integer.parseInt(other_products_count) > 0){
                activity.startActivity(new Intent(activity, CartActivity.class));

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts a new CartCountTask every time the screen returns to the foreground, including
        // after coming back from CartActivity.
        new CartCountTask(ProductSingleOilActivity.this).execute();
    }

    /**
     * Each call builds a fresh grid layout manager and adapter for the category and replaces the
     * static click listener with one tied to this instance. The given list reference goes to the
     * adapter, and filterProducts later swaps the adapter's items.
     */
    public final void displayProducts(ArrayList<OfferProduct> products,String currentCategory) {
        if (currentCategory.equalsIgnoreCase("Chicken"))
        {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            productsList.setLayoutManager(gridLayoutManager);
            // The spacing decoration is added only when none is present; otherwise repeated calls
            // would pile extra spacing onto the grid. Only the chicken branch adds it.
            if (productsList.getItemDecorationCount() == 0) {
                productsList.addItemDecoration(new SpacingItemDecoration(activity, R.dimen.button_padding));
            }
            productsList.setItemAnimator(new DefaultItemAnimator());
            productsList.isNestedScrollingEnabled();
            chickenAdapter = new ProductAdapter(activity, products);
            productsList.setAdapter(chickenAdapter);

            // the adapters keep their click listener in a static field
            ProductAdapter.selectListener = new ProductAdapter.ProductSelectListener() {
                @Override
                public void onProductSelected(OfferProduct product) {

                    ArrayList<CartItem> cartItems = new ArrayList<>();
                    CartItem cartItem1 = new CartItem();
                    // A chicken tap always adds one unit ("1.0", category "1") without checking
                    // canAddToCart, unlike the oil and egg taps.
                    cartItem1.quantity = "1.0";
                    cartItem1.categoryId = "1";
                    cartItem1.category = "CHICKEN";
                    cartItem1.productName = product.name;
                    cartItem1.price = product.price;
                    cartItem1.productId = product.id;
                    cartItems.add(cartItem1);
                    addListToCart(ProductSingleOilActivity.this,cartItems);
                }
            };

        }
        else if (currentCategory.equalsIgnoreCase("OIL")) {
            Log.i("Size:--", "" + products.size());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            productsList.setLayoutManager(gridLayoutManager);
            productsList.isNestedScrollingEnabled();
            oilAdapter = new OilProductAdapter(activity, products);
            productsList.setAdapter(oilAdapter);

            OilProductAdapter.itemListener = new OilProductAdapter.OnOilItemClickListener() {
                @Override
                public void onItemClick(OfferProduct product) {
                    // Oil is added only when canAddToCart is true; otherwise the toast is shown
                    // and nothing is queued.
                    if (canAddToCart)
                    {
                        ArrayList<CartItem> cartItems = new ArrayList<>();
                        CartItem cartItem1 = new CartItem();
                        // Oil quantity is written as "1", while chicken and egg use "1.0".
                        cartItem1.quantity = "1";
                        cartItem1.categoryId = "2";
                        cartItem1.category = "OIL";
                        cartItem1.productName = product.name;
                        cartItem1.price = product.price;
                        cartItem1.productId = product.id;
                        cartItems.add(cartItem1);
                        addListToCart(ProductSingleOilActivity.this,cartItems);
                    }else {
                        Toast.makeText(activity,"ADD TO CART FRESH CHICKEN MUST !",Toast.LENGTH_LONG).show();
                    }

                }
            };

        }
        else if (currentCategory.equalsIgnoreCase("EGGS")) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            productsList.setLayoutManager(gridLayoutManager);
            productsList.isNestedScrollingEnabled();
            eggsAdapter = new EggProductAdapter(activity, products);
            productsList.setAdapter(eggsAdapter);
            EggProductAdapter.itemListener = new EggProductAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OfferProduct product) {
                    if (canAddToCart)
                    {
                        ArrayList<CartItem> cartItems = new ArrayList<>();
                        CartItem cartItem1 = new CartItem();
                        cartItem1.quantity = "1.0";
                        cartItem1.categoryId = "3";
                        cartItem1.category = "EGG";
                        cartItem1.productName = product.name;
                        cartItem1.price = product.price;
                        cartItem1.productId = product.id;
                        cartItems.add(cartItem1);
                        addListToCart(ProductSingleOilActivity.this,cartItems);
                    }else {
                        Toast.makeText(activity,"ADD TO CART FRESH CHICKEN MUST !",Toast.LENGTH_LONG).show();
                    }

                }
            };
        }
        else if (currentCategory.equalsIgnoreCase("MASALA")) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            productsList.setLayoutManager(gridLayoutManager);
            productsList.isNestedScrollingEnabled();
            masalaAdapter = new MasalaProductAdapter(activity, products);
            productsList.setAdapter(masalaAdapter);
            // The masala adapter gets a ProductCartListener that holds this screen, rather than an
            // inline listener.
            MasalaProductAdapter.itemListener = new ProductCartListener(ProductSingleOilActivity.this);

        }
    }
    /**
     * Each call starts a new OilCartInsertTask with the given list of CartItem; the callers here
     * always pass a one-item list.
     */
    public static void addListToCart(final ProductSingleOilActivity activity,ArrayList cartItems) {
        new OilCartInsertTask(activity,cartItems).execute();
    }
    /**
     * Starts an OilCartLoadTask for the given screen.
     */
    public static void refreshCartBadge(final ProductSingleOilActivity activity) {
        new OilCartLoadTask(activity).execute();
    }
    /**
     * Starts an OilCartDeleteTask for the given screen and item.
     */
    public static void deleteCartItem(ProductSingleOilActivity activity,CartItem item) {
        new OilCartDeleteTask(activity,item).execute();
    }


    /** The masala rows' add button: ProductCartClickListener adds through this screen. */
    public static class ProductCartListener implements MasalaProductAdapter.OnMasalaClickListener {
        /**
         * The screen that the masala click listener is tied to, fixed at construction.
         */
        public final ProductSingleOilActivity productActivity;

        public ProductCartListener(ProductSingleOilActivity productActivity) {
            this.productActivity = productActivity;
        }
    }
}
