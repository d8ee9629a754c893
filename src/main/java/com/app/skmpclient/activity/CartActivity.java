/*
 * Shows the shopping cart held in the local database and works out its prices: a subtotal of price
 * times quantity, a delivery charge from preferences, a 10% discount and the grand total. The
 * discount is set by the promo code field, or by parseCartResponse when every item in the server's
 * list has a count of zero or less. It lives in the static discountAmount, which LoadCartTask and
 * keepDiscountRate read and rescale. LoadCartTask stores the grand total in the static
 * totalAmount, which CheckoutTask checks against the stored minimum order before opening shipping
 * details. Database reads run in AsyncTasks, so totals appear only after each task's
 * onPostExecute.
 */
package com.app.skmpclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.cart.CartAdapter;
import app.client.listener.CartRemoveCallback;
import app.client.listener.CartResponseListener;
import app.client.listener.RemoveCartItemTask;
import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDaoImpl;
import app.model2.CartItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class CartActivity extends AppCompatActivity {
    public static TextView addProductsView;
    public static RecyclerView cartRecyclerView;
    public static TextView subtotalView;
    public static TextView noDataView;
    /**
     * Holds the rows from the last LoadCartTask run, the list the adapter displays; it is cleared
     * and refilled on each reload.
     */
    public ArrayList<CartItem> cartItems = new ArrayList<>();

    public static TextView delivery_price;
    public static TextView discountPruc;
    public static TextView grandTotal;

    public Activity context;
    public ImageView backArrow;
    public static ImageBadgeView cartBadgeView;
    public RelativeLayout checkoutLayout;
    public static EditText promoEdit;
    /**
     * Static, so a discount survives the activity being closed and reopened; 0 means no discount
     * has been given.
     */
    public static Double discountAmount = 0.0;
    /**
     * Null until a load with items has finished; CheckoutTask compares it with the minimum order.
     */
    public static Double totalAmount;
    public Boolean allOutOfStock ;

    public static TextView minOrderView;
    public static TextView applyPromoText;

    /**
     * Starts the Boolean at false so the unboxing check in parseCartResponse works even when the
     * server returns no items.
     */
    public CartActivity(){
        allOutOfStock = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        context = CartActivity.this;
        addProductsView = (TextView)findViewById(R.id.addAProducts);
        cartRecyclerView = (RecyclerView)findViewById(R.id.carlist_recyclerview);
        backArrow = (ImageView)findViewById(R.id.back_arrow_left);
        noDataView = (TextView)findViewById(R.id.noreord_found);
        discountPruc = (TextView)findViewById(R.id.discount_price);
        cartBadgeView = (ImageBadgeView) findViewById(R.id.ibv_icon_cart_bottom);
        subtotalView = (TextView)findViewById(R.id.subtotal);
        grandTotal = (TextView)findViewById(R.id.textview_grand_total);
        checkoutLayout = (RelativeLayout)findViewById(R.id.relative_layout_check);
        delivery_price = (TextView)findViewById(R.id.convinient_price);
        applyPromoText = (TextView)findViewById(R.id.apply_text);
        minOrderView = (TextView)findViewById(R.id.textview_order_min);
        promoEdit = (EditText)findViewById(R.id.promo_edit);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Writes the current discount to preferences at start, so a discount carried in the static
        // field from an earlier visit is stored there too.
        AppUtils.savePreference(context,"discount_chargers", discountAmount+"");
        applyPromoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input gets a prompt; otherwise only PFC10, in any letter case, applies the
                // discount.
                if(!promoEdit.getText().toString().isEmpty()){
                    if(promoEdit.getText().toString().equalsIgnoreCase("PFC10")){
                        applyDiscount();
                    }else{
                        Toast.makeText(context, "Invalid Promo Code.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context, "Enter the Promo Code.", Toast.LENGTH_SHORT).show();

                }
            }
        });
        checkoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckoutTask().execute();
            }
        });
        // If no min_order_amt preference is stored, the amount in this message is blank.
        minOrderView.setText("Order amount should be Rs."+AppUtils.getPreference(context,"min_order_amt","")+" above only");
        // reloadCart fills the totals from the database while load asks the server; both run
        // asynchronously.
        reloadCart();
        load();
    }

    private void load() {
        String customerPhone = AppUtils.getPreference(context, "customer_phone", "");
        // The URL is the stored baseurl followed by api_vld_so/ and the stored customer phone.
        String url = AppUtils.getPreference(context, "baseurl", "")
                + "api_vld_so/" + customerPhone;

        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
        builder.setPriority(Priority.MEDIUM);

        ANRequest stringRequest = new ANRequest<>(builder);
        // The JSON response is handed to a CartResponseListener built with this activity.
        stringRequest.getAsJSONObject(new CartResponseListener(this));
    }

    /**
     * Sets allOutOfStock from the items array and gives the discount only when the flag ends true.
     * The loop stops at the first item whose counts is above zero, so counts 0 and 0 end true and
     * run applyDiscount, while 0 and 4 end false. An empty array leaves the flag as it was. A
     * missing items key or a non-numeric counts is printed and gives no discount.
     */
    public static void parseCartResponse(CartActivity activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.i("Res Checking..",""+jsonObject.toString());

            JSONArray jsonDetailsArray = jsonObject.getJSONArray("items");
            if(jsonDetailsArray.length() > 0) {
                for (int i = 0; i < jsonDetailsArray.length(); i++) {
                   int count =  Integer.parseInt(jsonDetailsArray.getJSONObject(i).optString("counts"));
                   if(count>0){
                       activity.allOutOfStock = false;
                       Log.i("Res Checking..",""+activity.allOutOfStock);
                       break;
                   }else{
                       activity.allOutOfStock = true;
                       Log.i("Res Checking..",""+activity.allOutOfStock);
                   }
                }
            }
            if(activity.allOutOfStock){
                activity.applyDiscount();
            }else{
                Log.i("else Checking..",""+activity.allOutOfStock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void applyDiscount(){
        double discountPrice = 0 ;
        // Reads the subtotal back from its TextView after stripping the rupee symbol, so
        // LoadCartTask must already have shown a number there; 10% of a 250 subtotal gives 25.
        String Subtotal = subtotalView.getText().toString().replaceAll(context.getResources().getString(R.string.syb_indian_rupees), "");
        Double subTotal = Double.parseDouble(Subtotal);
        discountPrice = ((subTotal*10)/100);
        discountAmount =  discountPrice;
        AppUtils.savePreference(context,"discount_chargers", discountAmount+"");
        Log.d("Discount", "Discounted Total: "+discountPrice);
        // Reloading redraws the discount and grand total with the new amount.
        reloadCart();
    }

    /** A discount once given stays 10% of the cart's subtotal as the cart changes. */
    public static void keepDiscountRate(Context context, double subtotal) {
        // Zero means no discount was given, so nothing changes; otherwise a subtotal of 300
        // rescales it to 30.
        if (discountAmount > 0) {
            discountAmount = (subtotal * 10) / 100;
            AppUtils.savePreference(context, "discount_chargers", discountAmount + "");
        }
    }

    public void reloadCart(){
        new LoadCartTask().execute();
    }

    /**
     * Reads every cart row on a background thread and fills the views on the UI thread in
     * onPostExecute.
     */
    public class LoadCartTask extends AsyncTask<Void, Void, List<CartItem>>{
        @Override
        protected List<CartItem> doInBackground(Void... voids) {
            MenuItemDaoImpl menuItemDao = (MenuItemDaoImpl) AppDatabaseProvider.getInstance(context).database.menuItemDao();
            return menuItemDao.getMenuItems();
        }
        @Override
        protected void onPostExecute(final List<CartItem> cartItemsFromDb) {
            super.onPostExecute(cartItemsFromDb);
            if(cartItemsFromDb.size() > 0){
                //empty view
                cartRecyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                try {
                    //cart items
                    Double deliveryTotal = 0.0;
                    int totCount = 0;
                    cartItems.clear();
                    for(int i=0; i<cartItemsFromDb.size(); i++){

                        // Each row adds price times quantity, both parsed from strings: 40 and 3
                        // add 120. totCount counts rows, not units, and becomes the badge value.
                        deliveryTotal+=Double.parseDouble(cartItemsFromDb.get(i).price)*Double.parseDouble(cartItemsFromDb.get(i).quantity);
                        totCount++;
                        if(cartItemsFromDb.get(i).category.equalsIgnoreCase("CHICKEN")){

                        }
                        cartItems.add(cartItemsFromDb.get(i));
                    }

                    // An empty or non-numeric delivery_chargers preference throws here; the catch
                    // below prints it, and the totals keep their old text.
                    Double delivery_charge = Double.parseDouble(AppUtils.getPreference(context,"delivery_chargers",""));
                    if (cartItemsFromDb.size() > 0) {
                        cartBadgeView.setBadgeValue(totCount);
                        subtotalView.setText(context.getResources().getString(R.string.syb_indian_rupees)+new android.icu.text.DecimalFormat("##.##").format(deliveryTotal));
                        // Rescales the discount before the totals use it, so after items change it
                        // stays 10% of the new subtotal.
                        keepDiscountRate(context, deliveryTotal);
                        // With a subtotal of 250, delivery of 30 and a discount of 25, the grand
                        // total is 255; totalAmount keeps this value for CheckoutTask.
                        totalAmount = deliveryTotal + delivery_charge - discountAmount;
                        Double total = (deliveryTotal + delivery_charge) - discountAmount ;
                        discountPruc.setText(""+new android.icu.text.DecimalFormat("##.##").format(discountAmount));
                        grandTotal.setText(context.getResources().getString(R.string.syb_indian_rupees)+new android.icu.text.DecimalFormat("##.##").format(total));
                        Log.i("Delivery:t ---",delivery_charge+"");
                        delivery_price.setText(context.getResources().getString(R.string.syb_indian_rupees)+""+delivery_charge);
                    } else {
                        AppUtils.savePreference(context, "shipping_chargers", "" + delivery_charge);
                        subtotalView.setText(context.getResources().getString(R.string.syb_indian_rupees)+new android.icu.text.DecimalFormat("##.##").format(0.0));
                        grandTotal.setText(context.getResources().getString(R.string.syb_indian_rupees)+new android.icu.text.DecimalFormat("##.##").format(0.0));
                        delivery_price.setText(context.getResources().getString(R.string.syb_indian_rupees)+" 0.00");
                        discountPruc.setText("" + new android.icu.text.DecimalFormat("##.##").format(discountAmount));
                    }
                    //cart items recyclerView
                    if(cartItems.size() > 0) {
                        cartRecyclerView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        cartRecyclerView.setLayoutManager(layoutManager);
                        cartRecyclerView.setNestedScrollingEnabled(true);
                        // A fresh adapter over cartItems is set on each reload, and CartAdapter's
                        // static store then gets a removal callback tied to this activity.
                        CartAdapter adapter = new CartAdapter(context, cartItems);
                        cartRecyclerView.setAdapter(adapter);
                        CartAdapter.store = new CartRemoveCallback(CartActivity.this);
                    }
                    else {
                        cartRecyclerView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                //no cart data
                cartRecyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                Toast.makeText(context,"no records found", Toast.LENGTH_SHORT).show();
                subtotalView.setText(context.getResources().getString(R.string.syb_indian_rupees)+new android.icu.text.DecimalFormat("##.##").format(0.0));
                grandTotal.setText(context.getResources().getString(R.string.syb_indian_rupees)+new android.icu.text.DecimalFormat("##.##").format(0.0));
                delivery_price.setText(context.getResources().getString(R.string.syb_indian_rupees)+" 0.00");
                discountPruc.setText("0.00");
            }
        }
    }

    /**
     * Re-reads the cart and, once the read finishes, decides whether checkout may go on.
     */
    public class CheckoutTask extends AsyncTask<Void, Void, List<CartItem>>{
        @Override
        protected List<CartItem> doInBackground(Void... voids) {
            MenuItemDaoImpl menuItemDao = (MenuItemDaoImpl) AppDatabaseProvider.getInstance(context).database.menuItemDao();
            return menuItemDao.getMenuItems();
        }
        @Override
        protected void onPostExecute(List<CartItem> cartItemsFromDb) {
            super.onPostExecute(cartItemsFromDb);
            int i=0;
            Boolean hasChickenOrReadyToEat = false;
            // The minimum comes from the min_order_amt preference and must be numeric, or parsing
            // throws.
            Double min_order_total = Double.parseDouble(AppUtils.getPreference(context, "min_order_amt", ""));
            System.out.println("---"+min_order_total);
            if (cartItemsFromDb.size() > 0) {
                for(i=0; i<cartItemsFromDb.size(); i++){

                    // Checkout goes further only when at least one item is in the chicken or
                    // READYTOEAT category, compared ignoring case; otherwise the click does
                    // nothing.
                    if(cartItemsFromDb.get(i).category.equalsIgnoreCase("chicken")){
                        hasChickenOrReadyToEat = true;
                    }
                    if (cartItemsFromDb.get(i).category.equalsIgnoreCase("READYTOEAT")) {
                        hasChickenOrReadyToEat = true;
                    }
                }
                Log.i("TOTALS1 --",totalAmount+"");
                    Log.i("TOTALS2 --", min_order_total+"");
                if (hasChickenOrReadyToEat) {
                    // A grand total text containing 0.00 is treated as an empty cart.
                    if (grandTotal.getText().toString().contains("0.00")) {
                        AppUtils.showMessage(context, "Add to cart");
                    } else {
                        // totalAmount already includes delivery and the discount: with a minimum
                        // of 200, a total of 255 opens ShippingdetailsActivity and a total of 180
                        // shows the alert.
                        if (totalAmount >= min_order_total) {
                                Log.i("Total Amount Frist", totalAmount+"");
                            Intent intent = new Intent(context, ShippingdetailsActivity.class);
                            startActivity(intent);
                        } else {
                            Log.i("Total Amount second",totalAmount+"");
                            // The 0.# pattern drops a zero fraction, so a minimum of 200.0 shows
                            // as 200 and 199.5 stays 199.5.
                            DecimalFormat decimalFormat = new DecimalFormat("0.#");
                            String min_order = decimalFormat.format(min_order_total) + "";
                            String errorMsg = " " + "Your order amount should be above" + " " + context.getResources().getString(R.string.syb_indian_rupees) + min_order + "  only.";
                            AppUtils.showAlert(context, errorMsg);
                        }
                    }
                }
            }
        }
    }



   /**
    * Starts a RemoveCartItemTask with the given activity and item; the task runs asynchronously.
    */
   public static void startItemTask(CartActivity activity, CartItem cartItem) {
       new RemoveCartItemTask(activity, cartItem).execute();
    }
}
