/*
 * Shows one oil group and lets the user add a chosen pack of it to the cart. onCreate reads the
 * group id, name and image from the launching Intent and shows the name and image. It then sends a
 * GET request whose response and error listeners both receive this activity. isSelected and
 * selectedPack are only read in this class, and the add-to-cart handler expects them to be set
 * before a tap. That handler builds one CartItem and hands it to CartItemsSaveTask.
 * CartCountLoadTask runs on every resume, and the two static helpers let other classes start a
 * count load or an item delete.
 */
package com.app.skmpclient.activity.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.CartActivity;

import com.bumptech.glide.Glide;

import app.cart.task.CartCountLoadTask;
import app.cart.task.CartItemDeleteTask;
import app.cart.task.CartItemsSaveTask;
import app.cart.task.OilItemsErrorListener;
import app.cart.task.OilItemsResponseListener;
import app.model2.CartItem;
import app.model2.OfferProduct;

import java.util.ArrayList;

import ru.nikartm.support.ImageBadgeView;

public class ProductOilItems extends AppCompatActivity {
	@BindView(R.id.prod_brand_name) public TextView prod_brand_name; 
	@BindView(R.id.imageview) public ImageView imageview; 
	@BindView(R.id.qty_edit) public EditText qty_edit;
	@BindView(R.id.pices_views) public TextView pices_views;
	@BindView(R.id.spinner) public Spinner spinner;
	@BindView(R.id.linear_cart_layout_add) public LinearLayout linear_cart_layout_add;
	@BindView(R.id.linear_cart_layout_pro) public LinearLayout linear_cart_layout_pro;
	@BindView(R.id.textview_content) public TextView textview_content;
	@BindView(R.id.stock_in) public ImageView stock_in;
	@BindView(R.id.stock_out) public ImageView stock_out;
	public String prod_group_name= "";
	public String prod_group_id = "";
	public String prod_group_images = "";
	@BindView(R.id.ibv_icon_cart) public ImageBadgeView ibv_icon_cart;
	@BindView(R.id.ibv_icon_cart_tops) public ImageBadgeView ibv_icon_cart_tops;
	
	/**
	 * No code in this class reads or writes the list; it is public, so code that is handed this
	 * activity can use it.
	 */
	public ArrayList<OfferProduct> packs = new ArrayList<OfferProduct>();
	/**
	 * Stays null unless set from outside; the add-to-cart handler dereferences it whenever
	 * isSelected is true.
	 */
	public OfferProduct selectedPack = null;
	public Boolean isSelected = false;
	public int counter;
	public Activity activity;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productoilitems);
        ButterKnife.bind(this);
        activity = this;
        
        // Extras are read on every creation, a restored one included; missing extras leave the id
        // null.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
        	prod_group_id= null;
        } else {
        	prod_group_id= extras.getString("prod_group_id");
        	prod_group_name = extras.getString("prod_group_name");
        	prod_group_images = extras.getString("prod_group_images");
        }
        
        // The concatenation turns a missing name extra into the visible text null.
        prod_brand_name.setText(prod_group_name+"");
        Glide.with(this.activity).load(prod_group_images).into(imageview);
        // Items of the selected oil group for the stored branch and customer
        String BaseURl=AppUtils.getPreference(activity,"baseurl","")+"api_prdoils/"+prod_group_id+"/"+AppUtils.getPreference(activity,"branch_id","")+"/"+AppUtils.getPreference(activity,"branch_customer_id","");
        // Example: for group 0260, branch 5 and customer 12, the URL is the stored base followed
        // by api_prdoils/0260/5/12; an unset preference leaves an empty path segment.
        Log.i("Base Url:", BaseURl);
        // Both listeners receive this activity.
        Request<String> getBranchCat = new StringRequest(Request.Method.GET, BaseURl, new OilItemsResponseListener(ProductOilItems.this), new OilItemsErrorListener(ProductOilItems.this));
        RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
        // The first attempt may wait up to 60 seconds, and one retry is allowed; the default
        // multiplier of 1 doubles the timeout, so the retry may wait 120 seconds.
        getBranchCat.setRetryPolicy(new DefaultRetryPolicy(
        		60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Caching is off, so each creation fetches a fresh response instead of reusing a stored
		// one.
		getBranchCat.setShouldCache(false);
        // Volley runs the request in the background and delivers the result to the listeners on
        // the main thread after onCreate has returned.
        requestQueue.add(getBranchCat);
      
    }
	
	@OnClick(R.id.linear_cart_layout_add)
	public void linear_cart_layout_addView(View view){
		// The toast stays null on the success path, so only the three validation branches show a
		// message.
		Toast toast = null;
		
		try {
		
			if(isSelected){   
			   if(qty_edit.getText().toString().isEmpty()){
			  	   toast = Toast.makeText(activity, "Enter the Quantity..", Toast.LENGTH_LONG);						
			    }else{
			    	// A pack named -Select-, in any letter case, counts as no choice; a real pack
			    	// yields exactly one CartItem built from the typed quantity and the pack's
			    	// price and id.
			    	if(!selectedPack.name.equalsIgnoreCase("-Select-")){
					  
							ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
							CartItem cartItem = new CartItem();
							cartItem.quantity = ""+qty_edit.getText().toString();
							// Every item added from this screen gets category id 2 and category
							// name OIL.
							cartItem.categoryId = "2";
							cartItem.category = "OIL";
							// Example: the group name GROUNDNUT OIL with a pack named 1 LTR gives
							// the product name GROUNDNUT OIL 1 LTR.
							cartItem.productName = prod_group_name + " "+selectedPack.name;
							cartItem.price = selectedPack.price;						
							cartItem.productId = selectedPack.id;
							cartItems.add(cartItem);
						
							// Saving runs as a task that is given this activity; this method shows
							// no message on success.
							new CartItemsSaveTask(ProductOilItems.this, cartItems).execute();
							
					}else{
					  toast = Toast.makeText(activity, "Select the Weight.", Toast.LENGTH_LONG);	
					}    
			    } 
		    
			    }else{
			    	toast = Toast.makeText(activity, "ADD TO CART FRESH CHICKEN MUST !", Toast.LENGTH_LONG);	
				}
			
			if (toast != null) {
				toast.show();
			} 
	        
	        }	catch (Exception e) {
	    	  // Any exception is printed to the log, and the tap then has no further effect.
	    	  e.printStackTrace();
	    	}
		
		
		}
	  
	@OnClick(R.id.ibv_icon_cart_tops)
	public void check_ibv_icon_cart_tops(View view){
		Intent intent = new Intent(this, CartActivity.class);
		startActivity(intent);
		}
	@OnClick(R.id.linear_cart_layout_pro)
	public void linear_cart_layout_pro(View view) {
		Intent intent = new Intent(this, CartActivity.class);
		startActivity(intent);
		}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs each time the screen comes back to the front, including after returning from
	    // CartActivity, so the count is loaded again.
	    new CartCountLoadTask(ProductOilItems.this).execute();
	}
    
	/**
	 * Lets other classes start the same count load that onResume runs, for a given instance of
	 * this activity.
	 */
	public static void fetchItems(ProductOilItems oilItems) {
		new CartCountLoadTask(oilItems).execute();
	}
	/**
	 * Starts CartItemDeleteTask for a single item on behalf of the given activity.
	 */
	public static void deleteCartItem(ProductOilItems prodOilItems, CartItem cartItem) {
		new CartItemDeleteTask(prodOilItems, cartItem).execute();
	}
}
