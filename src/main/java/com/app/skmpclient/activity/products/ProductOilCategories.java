/*
 * Shows a grid of ten oil-category images and opens the item screen for whichever one the user
 * taps. onCreate inflates the layout and lets ButterKnife fill the ten ImageView fields through
 * the matching binding class. It then has Glide fetch one remote image per field. Each click
 * handler builds an Intent for ProductOilItems carrying three string extras: a group id, a display
 * name, and the same image address that was loaded into the tapped view. ProductOilItems reads
 * those three keys by name, so the key strings must match in both classes.
 */
package com.app.skmpclient.activity.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.skmpclient.R;

import com.bumptech.glide.Glide;

public class ProductOilCategories extends AppCompatActivity {
	/**
	 * Each field is filled by the binding class from the view with the same id; it is null before
	 * ButterKnife.bind runs and again after unbind.
	 */
	@BindView(R.id.rice_branoil) public ImageView rice_branoil;
	@BindView(R.id.sunfloweroil) public ImageView sunfloweroil;
	@BindView(R.id.gingellyoil) public ImageView gingellyoil;
	@BindView(R.id.coconutoil) public ImageView coconutoil;
	@BindView(R.id.recoconutoil) public ImageView recoconutoil;
	@BindView(R.id.poojaoil) public ImageView poojaoil;
	@BindView(R.id.groundnutoil) public ImageView groundnutoil;
	@BindView(R.id.regroundnetoil) public ImageView regroundnetoil;
	@BindView(R.id.mustardoil) public ImageView mustardoil;
	@BindView(R.id.purecastoroil) public ImageView purecastoroil;
	 /**
	  * Set in onCreate so the Glide calls there can pass a Context; nothing else in this class
	  * reads it.
	  */
	 public Activity activity;
     
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productsoil);
		// Binding must come after setContentView, because the views it looks up exist only once
		// the layout is inflated, and the Glide calls below need the fields to be non-null.
		ButterKnife.bind(this);
		activity = this;
		
		// Glide loads asynchronously and ties each request to this activity's lifecycle, so
		// pending loads stop when the activity is destroyed; each view's address is the same one
		// its click handler passes on.
		Glide.with(ProductOilCategories.this).load("https://www.shop.example/assets/oil_products/rice_.png").into(rice_branoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/sun.png").into(sunfloweroil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/gingillyoil.png").into(gingellyoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/coconut_oil.png").into(coconutoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/refinedcoconut_oil.png").into(recoconutoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/pooja_oil.png").into(poojaoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/groundnutoil.png").into(groundnutoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/refined_oil_ground_nut.png").into(regroundnetoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/mustardoil.png").into(mustardoil);
		Glide.with(activity).load("https://www.shop.example/assets/oil_products/castor_oil.png").into(purecastoroil);
	}
	
	
    
    /**
     * Every handler has the same shape: the id extra picks which group the next screen requests,
     * the name becomes its heading and product-name prefix, and the image becomes its header.
     * Adding a category takes a view id in the layout, a field, a Glide line and a handler like
     * this one.
     */
    @OnClick(R.id.rice_branoil)
   	public void setrice_branoil(View ve) {
   	    	Intent intent = new Intent(this, ProductOilItems.class);
   			// The id is kept as a string so the leading zero survives when ProductOilItems places
   			// it unchanged into the request path.
   			intent.putExtra("prod_group_id", "0262");
   			// ProductOilItems shows this as its heading and joins it with the chosen pack name to
   			// form the cart item's product name.
   			intent.putExtra("prod_group_name", "ACME RICE BRAN OIL");
   			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/rice_.png");
   			// startActivity leaves this grid on the back stack, so leaving the item screen returns
   			// here.
   			startActivity(intent);
   		   }
    @OnClick(R.id.sunfloweroil)
	public void setsunfloweroil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0260");
			intent.putExtra("prod_group_name", "ACME SUNFLOWER OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/sun.png");
			startActivity(intent);
		   }
    @OnClick(R.id.gingellyoil)
	public void setgingellyoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0259");
			intent.putExtra("prod_group_name", "ACME GINGELLY OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/gingillyoil.png");
			startActivity(intent);
		   }
    @OnClick(R.id.coconutoil)
	public void setcoconutoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0261");
			intent.putExtra("prod_group_name", "COCONUT OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/coconut_oil.png");
			startActivity(intent);
		   }
    @OnClick(R.id.recoconutoil)
	public void setrecoconutoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0444");
			intent.putExtra("prod_group_name", "REFINED COCONUT OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/refinedcoconut_oil.png");
			startActivity(intent);
		   }
    @OnClick(R.id.poojaoil)
	public void setpoojaoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0258");
			intent.putExtra("prod_group_name", "POOJA OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/pooja_oil.png");
			startActivity(intent);
		   }
    @OnClick(R.id.groundnutoil)
	public void setgroundnutoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0256");
			intent.putExtra("prod_group_name", "GROUNDNUT OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/groundnutoil.png");
			startActivity(intent);
		   }
    
    @OnClick(R.id.regroundnetoil)
	public void setregroundnetoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0257");
			intent.putExtra("prod_group_name", "REFINED GROUNDNUT OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/refined_oil_ground_nut.png");
			startActivity(intent);
		   }
    
    @OnClick(R.id.mustardoil)
	public void setmustardoil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0434");
			intent.putExtra("prod_group_name", "MUSTARD OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/mustardoil.png");
			startActivity(intent);
		   }
    
    @OnClick(R.id.purecastoroil)
	public void setpurecastoroil(View ve) {
	    	Intent intent = new Intent(this, ProductOilItems.class);
			intent.putExtra("prod_group_id", "0453");
			intent.putExtra("prod_group_name", "PURE CASTER OIL");
			intent.putExtra("prod_group_images", "https://www.shop.example/assets/oil_products/castor_oil.png");
			startActivity(intent);
		   }
    
}
