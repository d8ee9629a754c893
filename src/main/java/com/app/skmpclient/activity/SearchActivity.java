/*
 * A product search screen for one branch. onCreate sends a Volley GET for the branch's product and
 * stock list and handles the reply through the Search listener classes. parseProducts turns the
 * JSON saved under products_response into the products list for one category. showProducts then
 * lays that list out as a two-column grid, using the adapter that fits the category. It also
 * installs that adapter's static tap listener, which builds a one-item cart list and starts
 * SearchProductsTask. Typing filters products into the current adapter without changing products,
 * so emptying the box can restore the full list.
 */
package com.app.skmpclient.activity;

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

import com.app.skmpclient.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.client.listener.SearchAddProductTask;
import app.client.listener.SearchCartCountTask;
import app.client.listener.SearchErrorListener;
import app.client.listener.SearchProductsResponseListener;
import app.client.listener.SearchProductsTask;
import app.offers.ui.EggProductAdapter;
import app.offers.ui.OilProductAdapter;
import app.offers.ui.ProductAdapter;
import app.offers.ui.StockMasalaAdapter;
import app.network.SpacingItemDecoration;
import app.model2.CartItem;
import app.model2.OfferProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.ibv_icon_cart_top)
    public ImageBadgeView ibv_icon_cart_top;
    @BindView(R.id.product_title)
    public TextView product_title;
    /**
     * Static so it can be reached without an instance. Each onCreate overwrites it, so it always
     * refers to the screen created most recently.
     */
    public static ImageBadgeView ibvIconCartBottom;
    public RecyclerView productsList;
    @BindView(R.id.search_edit_text)
    public EditText search_edit_text;
    public ImageView backArrow;
    public String baseUrl;
    public int mSpacing;
    /**
     * Gates adding oil and egg products. While it is false, those taps only show a toast.
     */
    public Boolean selected = false;
    public ProgressDialog progressDialog = null;
    public ProductAdapter chickenAdapter;
    public OilProductAdapter oilAdapter;
    public EggProductAdapter eggsAdapter;
    public StockMasalaAdapter readyToEatAdapter;
    /**
     * The full parsed list for the current category. Filtering only swaps adapter items and leaves
     * this list intact, which is what makes a restore possible.
     */
    public ArrayList<OfferProduct> products = new ArrayList<>();
    public int i = 0;
    /** The cart rows left after duplicates are dropped, as the badge shows them. */
    public int cartItemCount;
    /** The kind of the last network failure: -7 timeout, -6 auth, -1 no network, 0 server. */
    public int errorCode;
    /**
     * Like ibvIconCartBottom, these three views are static and reassigned by every onCreate.
     */
    public static RelativeLayout linearCartLayout;
    public static TextView pricesTextView;
    public static TextView noRecordTextView;
    public Activity activity;
    /**
     * Chooses the adapter that filterProducts fills and the branch that parsing and restore take.
     * onCreate sets it to Chicken.
     */
    public String category = "";
    public String responseJson = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        activity = SearchActivity.this;
        // Must follow setContentView, because the binding looks views up in the layout that call
        // inflates.
        ButterKnife.bind(this);

        productsList = findViewById(R.id.products_list);
        ibvIconCartBottom = findViewById(R.id.ibv_icon_cart_bottom);
        linearCartLayout = findViewById(R.id.linear_cart_layout);
        noRecordTextView = findViewById(R.id.no_rocrd);
        pricesTextView = findViewById(R.id.textview_prices);
        backArrow = findViewById(R.id.back_arrow_left);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressDialog = AppUtils.showProgressDialog(activity);

        // The URL has the shape <baseurl>api_prdall_stk_dtl/<branch_id>/<branch_customer_id>. No
        // separator is added after baseurl, so the stored value must already end with one.
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.getPreference(activity, "baseurl", ""));
        builder.append("api_prdall_stk_dtl/");
        builder.append(AppUtils.getPreference(activity, "branch_id", ""));
        builder.append("/");
        builder.append(AppUtils.getPreference(activity, "branch_customer_id", ""));

        baseUrl  = builder.toString();
        Log.i("Base Url:",baseUrl);

        // The response listener is given the Chicken category, and errors go to
        // SearchErrorListener. Both receive this activity.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl,
                new SearchProductsResponseListener(this, "Chicken"),
                new SearchErrorListener(this));


        RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
        // Sets a 60-second first timeout, one retry and a backoff multiplier of 1. Caching is off,
        // so each visit asks the server for current stock instead of reusing an earlier reply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

        category = "Chicken";

        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box restores the full list. If no response is stored (empty, or the
                // text "null"), parseProducts runs. The JSON parse then fails and is caught, and
                // the emptied list shows the no-record text. Otherwise the existing products are
                // shown again with a freshly built adapter. Any other text filters.
                if (editable.toString().isEmpty()) {
                    try {
                        responseJson = AppUtils.getPreference(activity, "products_response", "");
                        if(responseJson.isEmpty() || responseJson.equalsIgnoreCase("null")) {
                            parseProducts(SearchActivity.this, category);
                        } else {
                            showProducts(products, category);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    filterProducts(SearchActivity.this, editable.toString());
                }
            }
        });

    }

    /**
     * Each of these three static helpers starts a new task bound to the given activity. This one
     * starts SearchCartCountTask, the next SearchProductsTask with a ready list, and the last
     * SearchAddProductTask with a single item.
     */
    public static void fetchProducts(SearchActivity activity) {
        new SearchCartCountTask(activity).execute();
    }

    public static void addToCartAsync(SearchActivity activity, ArrayList<CartItem> cartItems) {
        new SearchProductsTask(activity, cartItems).execute();
    }

    public static void submitCartItem(SearchActivity activity, CartItem cartItem) {
        new SearchAddProductTask(activity, cartItem).execute();
    }
    //FilterProduct Adapter
    public static void filterProducts(SearchActivity activity, String query){
        // Matches names by case-insensitive substring, so the query "leg" keeps a product named
        // "Chicken Leg". An empty result still replaces the adapter items and blanks the grid.
        // Only the current category's adapter is updated, and nothing happens if that adapter has
        // not been created yet.
        ArrayList<OfferProduct> filteredProductList = new ArrayList<>();
        for (OfferProduct productsUpdated : activity.products) {
            if (productsUpdated.name.toLowerCase().contains(query.toLowerCase()))
                filteredProductList.add(productsUpdated);
        }

        if (activity.category.equalsIgnoreCase("Chicken") && activity.chickenAdapter != null) {
            activity.chickenAdapter.items = filteredProductList;
            activity.chickenAdapter.notifyDataSetChanged();
        } else if (activity.category.equalsIgnoreCase("OIL") && activity.oilAdapter != null) {
            activity.oilAdapter.items = filteredProductList;
            activity.oilAdapter.notifyDataSetChanged();
        } else if (activity.category.equalsIgnoreCase("EGGS") && activity.eggsAdapter != null) {
            activity.eggsAdapter.items = filteredProductList;
            activity.eggsAdapter.notifyDataSetChanged();
        } else if (activity.category.equalsIgnoreCase("MASALA")) {
            // no adapter is kept for this category
            throw new NullPointerException();
        } else if (activity.category.equalsIgnoreCase("READYTOEAT") && activity.readyToEatAdapter != null) {
            activity.readyToEatAdapter.items = filteredProductList;
            activity.readyToEatAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Rebuilds products from the stored JSON, whose items array holds one object per product, and
     * then shows it. Clearing first stops repeated calls from piling up entries. Each entry gets
     * prod_id, prod_name and price, with stk as its stock in description. OIL instead takes
     * price_notd and sets no stock. An unrecognised category parses nothing.
     */
    public static void parseProducts(SearchActivity activity, String category) {
        String responseJson = AppUtils.getPreference(activity.activity, "products_response", "");
        try {
                activity.products.clear();
                JSONObject jsonObject = new JSONObject(responseJson);
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        OfferProduct offerProduct = new OfferProduct();
                        offerProduct.id = object.optString("prod_id");
                        if (category.equalsIgnoreCase("Chicken")) {
                            String chicken = object.optString("chicken");
                            object.optString("1");
                            offerProduct.description = object.optString("stk");
                            offerProduct.price = object.optString("price");
                            offerProduct.name = object.optString("prod_name");
                            activity.products.add(offerProduct);
                        } else if (category.equalsIgnoreCase("OIL")) {
                            String oil = object.optString("Oil");
                            object.optString("2");
                            offerProduct.price = object.optString("price_notd");
                            offerProduct.name = object.optString("prod_name");
                            activity.products.add(offerProduct);
                        } else if (category.equalsIgnoreCase("EGGS")) {
                            String eggs = object.optString("Eggs");
                            object.optString("3");
                            offerProduct.description = object.optString("stk");
                            offerProduct.price = object.optString("price");
                            offerProduct.name = object.optString("prod_name");
                            activity.products.add(offerProduct);
                        } else if (category.equalsIgnoreCase("MASALA")) {
                            String masala = object.optString("Masala");
                            object.optString("4");
                            offerProduct.description = object.optString("stk");
                            offerProduct.price = object.optString("price");
                            offerProduct.name = object.optString("prod_name");
                            activity.products.add(offerProduct);
                        } else if (category.equalsIgnoreCase("READYTOEAT")) {
                            String readytoeat = object.optString("readytoeat");
                            object.optString("5");
                            offerProduct.description = object.optString("stk");
                            offerProduct.price = object.optString("price");
                            offerProduct.name = object.optString("prod_name");
                            activity.products.add(offerProduct);
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught parse error. A missing or malformed response with nothing
        // parsed therefore ends on the no-record view.
        activity.showProducts(activity.products, category);
    }
    /**
     * An empty list hides the grid and shows the no-record text. Otherwise a new adapter is built
     * on each call and its static listener is replaced, so taps go to the listener set most
     * recently. Categories other than Chicken, OIL and EGGS, including MASALA and READYTOEAT, all
     * get a StockMasalaAdapter and categoryId 5.
     */
    public final void showProducts(ArrayList<OfferProduct> offerProductArray, String category) {
        if (offerProductArray.size() > 0) {
            noRecordTextView.setVisibility(View.GONE);
            productsList.setVisibility(View.VISIBLE);
            if (category.equalsIgnoreCase("Chicken")) {
                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                productsList.setLayoutManager(manager);
                SpacingItemDecoration itemDecoration = new SpacingItemDecoration(activity, R.dimen.button_padding);
                // The spacing decoration is added only when none exists. Every restore calls
                // showProducts again, and each extra decoration would widen the gaps further.
                if (productsList.getItemDecorationCount() == 0) {
                    productsList.addItemDecoration(itemDecoration);
                }
                productsList.setItemAnimator(new DefaultItemAnimator());
                productsList.isNestedScrollingEnabled();
                chickenAdapter = new ProductAdapter(activity, offerProductArray);
                productsList.setAdapter(chickenAdapter);
                ProductAdapter.selectListener = new ProductAdapter.ProductSelectListener() {
                    @Override
                    public void onProductSelected(OfferProduct item) {
                        String stock = item.description;
                        Log.i("Stock - " + item.description, "");
                        // A blank or "null" stock becomes "0.00" before parsing. So "" gives 0.0
                        // and shows Out of Stock, while "12" gives 12.0 and adds the item.
                        double stockvalue = Double.valueOf(Double.parseDouble(stock.replaceAll("^$|null", "0.00")));
                        if (stockvalue > 0) {
                            // Each tap adds one unit of one product, sent as a one-item list. The
                            // quantity is a string, "1.0" here, and categoryId 1 goes with
                            // CHICKEN.
                            CartItem cartItem = new CartItem();
                            ArrayList<CartItem> cartList = new ArrayList<>();
                            cartItem.quantity = "1.0";
                            cartItem.categoryId = "1";
                            cartItem.category = "CHICKEN";
                            cartItem.productName = item.name;
                            cartItem.price = item.price;
                            cartItem.productId = item.id;
                            cartList.add(cartItem);
                            addToCartAsync(SearchActivity.this, cartList);
                        } else {
                            Toast.makeText(activity, "Out of Stock", Toast.LENGTH_SHORT).show();
                        }
                    }
                };

            } else if (category.equalsIgnoreCase("OIL")) {
                Log.i("Size:--", "" + offerProductArray.size());
                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                productsList.setLayoutManager(manager);
                productsList.isNestedScrollingEnabled();
                oilAdapter = new OilProductAdapter(activity, offerProductArray);
                productsList.setAdapter(oilAdapter);
                OilProductAdapter.itemListener = new OilProductAdapter.OnOilItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct item) {
                        // Oil depends only on the selected flag and has no stock check, since
                        // parseProducts stores no stock for oil. Its quantity is "1" rather than
                        // "1.0".
                        if (selected) {
                            CartItem cartItem = new CartItem();
                            ArrayList<CartItem> cartList = new ArrayList<>();
                            cartItem.quantity = "1";
                            cartItem.categoryId = "2";
                            cartItem.category = "OIL";
                            cartItem.productName = item.name;
                            cartItem.price = item.price;
                            cartItem.productId = item.id;
                            cartList.add(cartItem);
                            addToCartAsync(SearchActivity.this, cartList);
                        } else {
                            Toast.makeText(activity, "ADD TO CART FRESH CHICKEN MUST !", Toast.LENGTH_LONG).show();
                        }
                    }
                };
            } else if (category.equalsIgnoreCase("EGGS")) {
                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                productsList.setLayoutManager(manager);
                productsList.isNestedScrollingEnabled();
                eggsAdapter = new EggProductAdapter(activity, offerProductArray);
                productsList.setAdapter(eggsAdapter);
                EggProductAdapter.itemListener = new EggProductAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct item) {
                        // Eggs need both the selected flag and stock above zero. The flag is
                        // checked first, so without it the stock is never read.
                        if (selected) {

                            String stock = item.description;
                            Log.i("Stock - " + item.description, "");
                            double stockvalue = Double.valueOf(Double.parseDouble(stock.replaceAll("^$|null", "0.00")));
                            if (stockvalue > 0) {
                                CartItem cartItem = new CartItem();
                                ArrayList<CartItem> cartList = new ArrayList<>();
                                cartItem.quantity = "1.0";
                                cartItem.categoryId = "3";
                                cartItem.category = "EGG";
                                cartItem.productName = item.name;
                                cartItem.price = item.price;
                                cartItem.productId = item.id;
                                cartList.add(cartItem);
                                addToCartAsync(SearchActivity.this, cartList);
                            } else {
                                Toast.makeText(activity, "Out of Stock", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "ADD TO CART FRESH CHICKEN MUST !", Toast.LENGTH_LONG).show();
                        }
                    }
                };
            } else {
                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                productsList.setLayoutManager(manager);
                productsList.isNestedScrollingEnabled();
                readyToEatAdapter = new StockMasalaAdapter(activity, offerProductArray);
                productsList.setAdapter(readyToEatAdapter);
                StockMasalaAdapter.itemListener = new StockMasalaAdapter.OnStockItemClickListener() {
                    @Override
                    public void onItemClick(OfferProduct item) {
                        Log.i("", "Check");
                        String stock = item.description;
                        Log.i("Stock - " + item.description, "");
                        double stockvalue = Double.valueOf(Double.parseDouble(stock.replaceAll("^$|null", "0.00")));
                        if (stockvalue > 0) {
                            CartItem cartItem = new CartItem();
                            ArrayList<CartItem> cartList = new ArrayList<>();
                            cartItem.quantity = "1.0";
                            cartItem.categoryId = "5";
                            cartItem.category = "READYTOEAT";
                            cartItem.productName = item.name;
                            cartItem.price = item.price;
                            cartItem.productId = item.id;
                            cartList.add(cartItem);
                            Log.i("@@", "" + cartList.size());
                            addToCartAsync(SearchActivity.this, cartList);
                        } else {
                            Toast.makeText(activity, "Out of Stock", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
            }
        } else {
            // Both views are toggled so an earlier grid does not stay visible behind the no-record
            // text.
            noRecordTextView.setVisibility(View.VISIBLE);
            productsList.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the cart only when the stored other_product_count is above zero. A missing count is
     * the empty string, which Integer.parseInt rejects. That exception is caught, and nothing
     * opens.
     */
    @OnClick(R.id.ibv_icon_cart_top)
    public void ibv_icon_cart_top(View view) {
        try {
            int cartCount = Integer.parseInt(AppUtils.getPreference(activity, "other_product_count", ""));
            if (cartCount > 0) {
                Intent cartIntent = new Intent(activity, CartActivity.class);
                startActivity(cartIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
