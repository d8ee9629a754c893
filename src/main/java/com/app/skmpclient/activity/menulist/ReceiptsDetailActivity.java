/*
 * Shows one recipe from the intent extras: the title as text, the ingredients as HTML in a
 * WebView, and the image through Glide. The back arrow closes the screen.
 */
package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.skmpclient.R;

import com.bumptech.glide.Glide;

public class ReceiptsDetailActivity extends AppCompatActivity {


    public Activity activity;
    public ImageView backArrow;
    public TextView titleView;
    public WebView descriptionView;
    public ImageView recipeImageView;

    public String recipeTitle, recipeIngredients, recipeImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts_detail);

        activity = ReceiptsDetailActivity.this;

        titleView = findViewById(R.id.textview_details_titles);
        recipeImageView = (ImageView) findViewById(R.id.recipe_img);
        backArrow = (ImageView) findViewById(R.id.back_arrow_left);
        descriptionView = (WebView) findViewById(R.id.recipe_desc);



        Bundle extras = getIntent().getExtras();
        // Without extras, only the title is set explicitly. Ingredients and image URL keep their
        // default null, so the title view, the WebView and Glide all receive null.
        if(extras == null) {

            recipeTitle = null;

        } else {

            recipeTitle = extras.getString("recipe_title");
            recipeIngredients = extras.getString("recipe_ingredients");
            recipeImageUrl = extras.getString("recipe_image");

        }
        titleView.setText(recipeTitle);

        descriptionView.getSettings().setJavaScriptEnabled(true);
        // The ingredients string is loaded as HTML content, not fetched as a URL. JavaScript is
        // enabled just before, so any script in that HTML runs.
        descriptionView.loadDataWithBaseURL("font:///", recipeIngredients, "text/html", "UTF-8", "");

        // The default image shows while the recipe image loads, and it stays if loading fails.
        Glide.with(activity).load(recipeImageUrl).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(recipeImageView);

        backArrow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
