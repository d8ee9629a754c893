/*
 * Shows one product catalogue for the customer's branch, chosen by the category_id extra, and lets
 * the user search it and add items to the cart. onCreate builds a GET URL from saved preferences
 * and queues a Volley request. Ids 1, 1.1, 2 and 3 hand the reply to listener classes, while 4 and
 * 5 go through loadOtherProducts, which saves the raw JSON under products_response and calls
 * parseProducts. parseProducts fills the shared products list and calls showProducts. showProducts
 * installs the adapter for the current category key, plus a tap listener that turns a product into
 * a one-item cart list for addToCart. The search box narrows that list by name or restores it when
 * cleared, and onResume reruns the cart badge task.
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

import app.offers.ui.EggProductAdapter;
import app.offers.ui.OilProductAdapter;
import app.offers.ui.ProductAdapter;
import app.offers.ui.StockMasalaAdapter;
import app.model2.CartItem;
import app.model2.OfferProduct;
import app.cart.task.ProductSingleCartBadgeTask;
import app.cart.task.ProductSingleCartItemDeleteTask;
import app.cart.task.ProductSingleCartSaveTask;
import app.cart.task.ProductSingleCategoryResponseListener;
import app.cart.task.ProductSingleNetworkErrorListener;
import app.cart.task.ProductSingleEggsResponseListener;
import app.cart.task.ProductSingleErrorListener;
import app.cart.task.ProductSingleMasalaErrorListener;
import app.cart.task.ProductSingleFailureListener;
import app.cart.task.ProductSingleOilCategoryResponseListener;
import app.cart.task.ProductSingleResponseListener;
import app.network.SpacingItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class ProductSingleActivity extends AppCompatActivity {
    public RecyclerView productsList;
    public Activity context;
    /**
     * Shared by every instance of this screen; each onCreate points them at its own layout's
     * views, so they hold the most recently created screen's views.
     */
    public static ImageBadgeView cartBadgeBottom;
    public static TextView priceText, noRecordView;
    public static RelativeLayout cartLayout;
    public ProductAdapter chickenAdapter;
    public OilProductAdapter oilAdapter;
    public StockMasalaAdapter stockAdapter;
    public EggProductAdapter eggAdapter;
    /**
     * Selects the catalogue: "1" fresh chicken (also the default without extras), "1.1" marinated,
     * "2" oil, "3" eggs, "4" atta, "5" ready to cook. Any other value sets no title and sends no
     * request.
     */
    public String categoryId = "";
    /**
     * Holds the URL of the most recent catalogue request.
     */
    public String baseUrl;
    @BindView(R.id.product_title)
    public TextView product_title;
    @BindView(R.id.ibv_icon_cart_top)
    public ImageBadgeView ibv_icon_cart_top;
    @BindView(R.id.search_edit_text)
    public EditText search_edit_text;
    public ImageView backArrow;
    /**
     * Set by the error callback of loadOtherProducts: -7 timeout, -1 no connection or other
     * network failure, -6 auth failure, 0 server error. Other error types leave the previous
     * value.
     */
    public int errorCode;
    /**
     * Created right before each catalogue request and dismissed in that request's callbacks; null
     * until the first request starts.
     */
    public ProgressDialog progressDialog = null;
    /**
     * The full, unfiltered catalogue. parseProducts clears and refills it and filter only reads
     * it, so clearing the search can bring every item back.
     */
    public ArrayList<OfferProduct> products = new ArrayList<>();
    public int productCount = 0;
    /**
     * Gates taps on OIL and EGGS items. It starts false and this class only reads it, so those
     * taps show a toast instead of adding until it becomes true.
     */
    public Boolean freshChickenInCart = false;
    /**
     * category is the key that parseProducts, showProducts and filter switch on: Chicken, OIL,
     * EGGS, MASALA or READYTOEAT. cachedResponse holds the last products_response value the search
     * box read.
     */
    public String category = "", cachedResponse = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);

        // Set before anything else because every preference read, progress dialog and request
        // queue call below goes through context.
        context = this;
        // Fills product_title, the top cart icon and the search box. It must precede the category
        // branches, which call product_title.setText.
        ButterKnife.bind(this);
        productsList = findViewById(R.id.products_list);
        cartBadgeBottom = findViewById(R.id.ibv_icon_cart_bottom);
        cartLayout = findViewById(R.id.linear_cart_layout);
        noRecordView = findViewById(R.id.no_rocrd);
        priceText = findViewById(R.id.textview_prices);

        backArrow = findViewById(R.id.back_arrow_left);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requests start on every creation, so a recreated screen fetches its category again.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            categoryId = "1";
        } else {
            categoryId = extras.getString("category_id");
        }

        // Ids are exact string matches, ignoring case; "1.1" does not match "1", so marinated
        // chicken reaches its own branch.
        if(categoryId.equalsIgnoreCase("1")) {
            product_title.setText("Our Chilled Fresh chicken");

            progressDialog = AppUtils.showProgressDialog(context);
            // The URL is baseurl + endpoint + branch_id + "/" + branch_customer_id, with no
            // separator added after baseurl, so baseurl must end with a slash. For example,
            // baseurl "B/", branch 7 and customer 42 give "B/api_prd_stk_dtl_test/7/42".
            StringBuilder loginUrl = new StringBuilder();
            loginUrl.append(AppUtils.getPreference(context, "baseurl", ""));
            loginUrl.append("api_prd_stk_dtl_test/");
            loginUrl.append(AppUtils.getPreference(context, "branch_id", ""));
            loginUrl.append("/");
            loginUrl.append(AppUtils.getPreference(context, "branch_customer_id", ""));

            baseUrl = loginUrl.toString();
            Log.i("Base Url:", baseUrl);

            // The success listener receives the Chicken key as an argument; the category field
            // itself is assigned only after the request is queued.
            StringRequest request = new StringRequest(Request.Method.GET, baseUrl,
                    new ProductSingleCategoryResponseListener(this, "Chicken"),
                    new ProductSingleErrorListener(this));
            RequestQueue queue = AppUtils.getRequestQueue(context);
            // 60 000 ms initial timeout, one retry and a backoff multiplier of 1. Volley adds
            // timeout × multiplier before the retry, so the second attempt waits up to 120 000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
            // Keeps Volley from storing or serving this reply from its cache, so every screen
            // opening asks the server for current stock.
            request.setShouldCache(false);
            queue.add(request);
            category = "Chicken";
        }
        else if(categoryId.equalsIgnoreCase("1.1")) {
            product_title.setText("Our Chilled Marinated chicken");
            progressDialog = AppUtils.showProgressDialog(context);
            StringBuilder loginUrl = new StringBuilder();
            loginUrl.append(AppUtils.getPreference(context, "baseurl", ""));
            loginUrl.append("api_prdm_stk_dtl/");
            loginUrl.append(AppUtils.getPreference(context, "branch_id", ""));
            loginUrl.append("/");
            loginUrl.append(AppUtils.getPreference(context, "branch_customer_id", ""));

            baseUrl = loginUrl.toString();

            StringRequest request = new StringRequest(Request.Method.GET, baseUrl,
                    new ProductSingleResponseListener(this),
                    new ProductSingleMasalaErrorListener(this));
            RequestQueue queue = AppUtils.getRequestQueue(context);
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
            request.setShouldCache(false);
            queue.add(request);
            category = "Chicken";
        }
        else if(categoryId.equalsIgnoreCase("2")) {
            product_title.setText("Goldleaf Oils");
            progressDialog = AppUtils.showProgressDialog(context);
            StringBuilder loginUrl = new StringBuilder();
            loginUrl.append(AppUtils.getPreference(context, "baseurl", ""));
            loginUrl.append("api_prdoth_stk_dtl/");
            loginUrl.append(AppUtils.getPreference(context, "branch_id", ""));
            loginUrl.append("/");
            loginUrl.append(AppUtils.getPreference(context, "branch_customer_id", ""));

            baseUrl = loginUrl.toString();
            Log.i("Base Url:", baseUrl);

            StringRequest request = new StringRequest(Request.Method.GET, baseUrl,
                    new ProductSingleOilCategoryResponseListener(this),
                    new ProductSingleFailureListener(this));
            RequestQueue queue = AppUtils.getRequestQueue(context);
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
            request.setShouldCache(false);
            queue.add(request);
            // The OIL key selects OilProductAdapter in showProducts, whose taps require
            // freshChickenInCart.
            category = "OIL";
        }
        else if(categoryId.equalsIgnoreCase("3")) {
            product_title.setText("SUNVALE BEST EGGS");
            progressDialog = AppUtils.showProgressDialog(context);
            StringBuilder loginUrl = new StringBuilder();
            loginUrl.append(AppUtils.getPreference(context, "baseurl", ""));
            loginUrl.append("api_prdeg_stk_dtl/");
            loginUrl.append(AppUtils.getPreference(context, "branch_id", ""));
            loginUrl.append("/");
            loginUrl.append(AppUtils.getPreference(context, "branch_customer_id", ""));

            baseUrl = loginUrl.toString();
            Log.i("Base Url:", baseUrl);

            StringRequest request = new StringRequest(Request.Method.GET, baseUrl,
                    new ProductSingleEggsResponseListener(this),
                    new ProductSingleNetworkErrorListener(this));
            RequestQueue queue = AppUtils.getRequestQueue(context);
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
            request.setShouldCache(false);
            queue.add(request);
            // With the EGGS key, taps need both freshChickenInCart and stock above zero.
            category = "EGGS";
        }
        else if(categoryId.equalsIgnoreCase("4")){
            product_title.setText("Goldleaf Chakki Atta");
            loadOtherProducts("4");
            category = "MASALA";
        }
        else if(categoryId.equalsIgnoreCase("5")){
            product_title.setText("Ready to Cook");
            loadOtherProducts("5");
            category = "READYTOEAT";
        }

        // Reacts only after each edit; the other two callbacks are left empty.
        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box means the search was cleared, so the full list is restored instead
                // of filtered.
                if (editable.toString().isEmpty()) {
                    try {
                        cachedResponse = AppUtils.getPreference(context, "products_response", "");
                        // A saved reply other than empty or the literal "null" lets showProducts
                        // rebuild the adapter over the unfiltered products list, undoing the
                        // filter's item list. Otherwise parseProducts retries the saved JSON,
                        // which ends in the no-record view when it cannot be parsed.
                        if (!cachedResponse.isEmpty() && !cachedResponse.equalsIgnoreCase("null")) {

                            showProducts(products, category);
                        }
                        else{
                            parseProducts(ProductSingleActivity.this, category);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // Each keystroke re-filters from the full products list, so deleting
                    // characters widens the result again.
                    filter(ProductSingleActivity.this, editable.toString());
                }
            }
        });
    }

    // Shows only the products whose name contains the given text.
    public static void filter(ProductSingleActivity activity, String text) {
        // A new list is built on every call, so the products list itself is never changed here.
        ArrayList<OfferProduct> filtereditems = new ArrayList<>();

        for (OfferProduct item : activity.products) {
            // This is a case-insensitive substring match on the name. For example, typing "ATT"
            // keeps an item named "Chakki Atta", since both sides are lowercased to "att" and
            // "chakki atta".
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                filtereditems.add(item);
            }
        }
        // The adapter for this category exists once showProducts has run; before that nothing is
        // filtered. MASALA and READYTOEAT both use stockAdapter because the last branch of
        // showProducts builds it for both.
        if(activity.category.equalsIgnoreCase("Chicken") && activity.chickenAdapter != null){
            // Only the adapter's items are swapped. The no-record view is left alone, so zero
            // matches shows an empty grid.
            activity.chickenAdapter.items = filtereditems;
            activity.chickenAdapter.notifyDataSetChanged();
        }
        else if(activity.category.equalsIgnoreCase("OIL") && activity.oilAdapter != null){
            activity.oilAdapter.items = filtereditems;
            activity.oilAdapter.notifyDataSetChanged();
        }
        else if(activity.category.equalsIgnoreCase("EGGS") && activity.eggAdapter != null){
            activity.eggAdapter.items = filtereditems;
            activity.eggAdapter.notifyDataSetChanged();
        }
        else if(activity.category.equalsIgnoreCase("MASALA") && activity.stockAdapter != null){
            activity.stockAdapter.items = filtereditems;
            activity.stockAdapter.notifyDataSetChanged();
        }
        else if(activity.category.equalsIgnoreCase("READYTOEAT") && activity.stockAdapter != null){
            activity.stockAdapter.items = filtereditems;
            activity.stockAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ibv_icon_cart_top)
    public void ibv_icon_cart_top(View v) {
        try {
            // Reads the cart count saved as text; the cart opens only when it parses to more than
            // zero.
            int cartItemCount = Integer.parseInt(AppUtils.getPreference(context, "other_product_count", ""));
            if (cartItemCount > 0) {
                Intent cartActivity = new Intent(context, CartActivity.class);
                startActivity(cartActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and whenever the user returns, for example from CartActivity, so
        // the badge task starts again each time.
        new ProductSingleCartBadgeTask(this).execute();
    }

    /**
     * Each call replaces the layout manager, adapter and tap listener for the given category key,
     * matched ignoring case. Keys other than Chicken, OIL and EGGS use the stock adapter.
     */
    public final void showProducts(final ArrayList<OfferProduct> list, String category) {
        // An empty list hides the grid and shows the no-record view instead of installing an
        // adapter.
        if (list.size() > 0) {
            noRecordView.setVisibility(View.GONE);
            productsList.setVisibility(View.VISIBLE);

            if(category.equalsIgnoreCase("Chicken")){
                // A two-column grid, as in every branch below.
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
                productsList.setLayoutManager(mLayoutManager);
                RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.button_padding);
                // Spacing is added only when the list has no decoration yet, so repeated calls,
                // such as clearing the search, do not stack padding; other categories add none.
                if (productsList.getItemDecorationCount() == 0) {
                    productsList.addItemDecoration(itemDecoration);
                }
                productsList.setItemAnimator(new DefaultItemAnimator());
                productsList.isNestedScrollingEnabled();
                // A fresh adapter is made on each call; filter later writes to this adapter's
                // items field.
                chickenAdapter = new ProductAdapter(context, list);
                productsList.setAdapter(chickenAdapter);
                // Set through the adapter class, so whichever screen called showProducts last
                // handles taps from every ProductAdapter.
                ProductAdapter.selectListener = new ProductAdapter.ProductSelectListener() {
                    @Override
                    public void onProductSelected(OfferProduct item) {
                        String productNameStock = item.description;
                        Log.i("Stock - " + item.description, "");
                        // replaceAll swaps an empty stock and every "null" substring, so "" or "null"
                        // parses as 0.00 and counts as out of stock. Any other non-numeric text
                        // makes parseDouble throw.
                        Double currentStock = Double.valueOf(Double.parseDouble(productNameStock.replaceAll("^$|null", "0.00")));
                        // For example, a stock of "2.5" adds the item, while "0" or "-1" shows the
                        // out-of-stock toast.
                        if(currentStock>0) {
                                CartItem cartItem = new CartItem();
                                ArrayList<CartItem> cartList = new ArrayList<>();
                                // Each tap adds one unit, sent as a one-element list to addToCart,
                                // which hands it to ProductSingleCartSaveTask.
                                cartItem.quantity = "1.0";
                                cartItem.categoryId = "1";
                                cartItem.category = "CHICKEN";

                                cartItem.productName = item.name;
                                cartItem.price = item.price;
                                cartItem.productId = item.id;

                                cartList.add(cartItem);
                                addToCart(ProductSingleActivity.this, cartList);
                            }
                        else{
                            Toast.makeText(context, "Out of Stock", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
            }
            else if(category.equalsIgnoreCase("OIL")) {
                Log.i("Size:--",""+list.size());
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
                productsList.setLayoutManager(mLayoutManager);
                productsList.isNestedScrollingEnabled();
                oilAdapter = new OilProductAdapter(context, list);
                productsList.setAdapter(oilAdapter);
                OilProductAdapter.itemListener = new OilProductAdapter.OnOilItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct item) {
                        if (freshChickenInCart) {
                            CartItem cartItem = new CartItem();
                            ArrayList<CartItem> cartList = new ArrayList<>();
                            // Oil sends its quantity as "1", where the other categories send
                            // "1.0".
                            cartItem.quantity = "1";
                            cartItem.categoryId = "2";
                            cartItem.category = "OIL";

                            cartItem.productName = item.name;
                            cartItem.price = item.price;
                            cartItem.productId = item.id;

                            cartList.add(cartItem);
                            addToCart(ProductSingleActivity.this, cartList);
                        } else {
                            Toast.makeText(context, "ADD TO CART FRESH CHICKEN MUST !", Toast.LENGTH_LONG).show();
                        }
                    }
                };
            }
            else if(category.equalsIgnoreCase("EGGS")) {
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
                productsList.setLayoutManager(mLayoutManager);
                productsList.isNestedScrollingEnabled();
                eggAdapter = new EggProductAdapter(context, list);
                productsList.setAdapter(eggAdapter);
                EggProductAdapter.itemListener = new EggProductAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct item) {
                        // Eggs check freshChickenInCart first, then parse stock the same way as
                        // chicken.
                        if (freshChickenInCart) {
                            String productNameStock = item.description;
                            Log.i("Stock - " + item.description, "");
                            Double currentStock = Double.valueOf(Double.parseDouble(productNameStock.replaceAll("^$|null", "0.00")));
                            if(currentStock>0) {
                                CartItem cartItem = new CartItem();
                                ArrayList<CartItem> cartList = new ArrayList<>();
                                cartItem.quantity = "1.0";
                                cartItem.categoryId = "3";
                                cartItem.category = "EGG";

                                cartItem.productName = item.name;
                                cartItem.price = item.price;
                                cartItem.productId = item.id;

                                cartList.add(cartItem);
                                addToCart(ProductSingleActivity.this, cartList);
                            }
                            else{
                                Toast.makeText(context, "Out of Stock", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "ADD TO CART FRESH CHICKEN MUST !", Toast.LENGTH_LONG).show();
                        }
                    }
                };
            }
            else{
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
                productsList.setLayoutManager(mLayoutManager);
                productsList.isNestedScrollingEnabled();
                stockAdapter = new StockMasalaAdapter(context, list);
                productsList.setAdapter(stockAdapter);
                // This branch serves every category other than Chicken, OIL and EGGS. MASALA items
                // picked here are also added with type 5 and name READYTOEAT, which CartActivity's
                // checkout rests on.
                StockMasalaAdapter.itemListener = new StockMasalaAdapter.OnStockItemClickListener() {

                    @Override
                    public void onItemClick(OfferProduct item) {
                        Log.i("","Check");
                            String productNameStock = item.description;
                            Log.i("Stock - " + item.description, "");
                            Double currentStock = Double.valueOf(Double.parseDouble(productNameStock.replaceAll("^$|null", "0.00")));
                            if(currentStock>0) {
                                CartItem cartItem = new CartItem();
                                ArrayList<CartItem> cartList = new ArrayList<>();
                                cartItem.quantity = "1.0";
                                cartItem.categoryId = "5";
                                cartItem.category = "READYTOEAT";

                                cartItem.productName = item.name;
                                cartItem.price = item.price;
                                cartItem.productId = item.id;

                                cartList.add(cartItem);
                                Log.i("@@",""+cartList.size());
                                addToCart(ProductSingleActivity.this, cartList);
                            }
                            else{
                                Toast.makeText(context, "Out of Stock", Toast.LENGTH_SHORT).show();
                            }
                    }
                };
            }
        } else {
            noRecordView.setVisibility(View.VISIBLE);
            productsList.setVisibility(View.GONE);
        }
    }

    // Rebuilds the product list from the saved response and shows it.
    public static void parseProducts(ProductSingleActivity activity, String category) {
        // Reads the JSON saved under products_response, so it only reflects whichever request last
        // saved that key.
        String response = AppUtils.getPreference(activity.context, "products_response", "");
        try {
            // Cleared before parsing, so a failed parse leaves an empty or partly filled list
            // rather than the previous catalogue.
            activity.products.clear();
            // Expects an object with an items array. Each element supplies prod_id, stk (stored as
            // description and later read as stock), price and prod_name.
            JSONArray items = new JSONObject(response).getJSONArray("items");
            if (items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    OfferProduct product = new OfferProduct();
                    product.id = item.optString("prod_id");
                    if (category.equalsIgnoreCase("Chicken")) {
                        item.optString("chicken");
                        item.optString("1");
                        product.description = item.optString("stk");
                        product.price = item.optString("price");
                        product.name = item.optString("prod_name");
                    } else if (category.equalsIgnoreCase("OIL")) {
                        item.optString("Oil");
                        item.optString("2");
                        product.description = item.optString("stk");
                        product.price = item.optString("price");
                        product.name = item.optString("prod_name");
                    } else if (category.equalsIgnoreCase("EGGS")) {
                        item.optString("Eggs");
                        item.optString("3");
                        product.description = item.optString("stk");
                        product.price = item.optString("price");
                        product.name = item.optString("prod_name");
                    } else if (category.equalsIgnoreCase("MASALA")) {
                        item.optString("Masala");
                        item.optString("4");
                        product.description = item.optString("stk");
                        product.price = item.optString("price");
                        product.name = item.optString("prod_name");
                    } else {
                        if (!category.equalsIgnoreCase("READYTOEAT")) {
                            // Items are skipped for any category key outside the five known ones,
                            // so an unknown key yields an empty list.
                            continue;
                        }
                        item.optString("readytoeat");
                        item.optString("5");
                        product.description = item.optString("stk");
                        product.id = item.optString("prod_id");
                        product.price = item.optString("price");
                        product.name = item.optString("prod_name");
                    }
                    activity.products.add(product);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded; an empty list ends in the no-record view.
        activity.showProducts(activity.products, category);
    }

    /**
     * Starts the same badge task as onResume for the given screen.
     */
    public static void refreshCartBadge(ProductSingleActivity activity) {
        new ProductSingleCartBadgeTask(activity).execute();
    }

    /**
     * Starts a ProductSingleCartItemDeleteTask for one cart item on the given screen.
     */
    public static void deleteCartItem(ProductSingleActivity activity, CartItem cartItem) {
        new ProductSingleCartItemDeleteTask(activity, cartItem).execute();
    }

    /**
     * Every tap listener in showProducts ends here with a one-item list for
     * ProductSingleCartSaveTask.
     */
    public static void addToCart(ProductSingleActivity activity, ArrayList<CartItem> cartItems) {
        new ProductSingleCartSaveTask(activity, cartItems).execute();
    }

    /**
     * Loads atta ("4") or, for any other type, ready-to-cook products, using the same URL pattern,
     * retry policy and no-cache setting as onCreate's requests.
     */
    public final void loadOtherProducts(final String productType){
        progressDialog = AppUtils.showProgressDialog(context);
        StringBuilder loginUrl = new StringBuilder();
        if(productType.equalsIgnoreCase("4")){
            loginUrl.append(AppUtils.getPreference(context, "baseurl", ""));
            loginUrl.append("api_prdata_stk_dtl/");
        }
        else{
            loginUrl.append(AppUtils.getPreference(context, "baseurl", ""));
            loginUrl.append("api_prdrte_stk_dtl/");
        }
        loginUrl.append(AppUtils.getPreference(context, "branch_id", ""));
        loginUrl.append("/");
        loginUrl.append(AppUtils.getPreference(context, "branch_customer_id", ""));

        baseUrl = loginUrl.toString();
        Log.i("Base Url:", baseUrl);

        StringRequest request = new StringRequest(Request.Method.GET, baseUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        System.out.println("response:" + response);
                        // The raw reply is saved before parsing. parseProducts reads it back from
                        // preferences rather than taking it as an argument, and the search box
                        // reads the same key when cleared.
                        AppUtils.savePreference(context, "products_response", response.toString());
                        // Type "4" parses as MASALA and anything else as READYTOEAT, matching the
                        // URL chosen above.
                        if(productType.equalsIgnoreCase("4")){
                            parseProducts(ProductSingleActivity.this, "MASALA");
                        }
                        else{
                            parseProducts(ProductSingleActivity.this, "READYTOEAT");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("RVA", "error:" + error);
                progressDialog.dismiss();
                // The alert is shown for every error type before errorCode is set.
                AppUtils.showAlert(context, getResources().getString(R.string.server_connection_error));
                // NoConnectionError extends NetworkError in Volley; both end at -1, so the order
                // of these two tests does not change the result.
                if (error instanceof TimeoutError) {
                    errorCode = -7;
                } else if (error instanceof NoConnectionError) {
                    errorCode = -1;
                } else if (error instanceof AuthFailureError) {
                    errorCode = -6;
                } else if (error instanceof ServerError) {
                    errorCode = 0;
                } else if (error instanceof NetworkError) {
                    errorCode = -1;
                }
            }
        });
        RequestQueue queue = AppUtils.getRequestQueue(context);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        request.setShouldCache(false);
        queue.add(request);
    }
}
