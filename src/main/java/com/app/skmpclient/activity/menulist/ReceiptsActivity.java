/*
 * Loads recipes from the bundled asset receipts.json and shows them in a two-column grid. onCreate
 * reads the whole file and turns each entry of its "data" array into an ItemFields in the recipes
 * list. It then builds the adapter and sets RecipeAdapter's static click listener to a
 * RecipeSelectionListener holding this screen. The back arrow closes the screen.
 */
package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.R;

import app.offers.ui.RecipeAdapter;
import app.model2.ItemFields;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptsActivity extends AppCompatActivity {


    public Activity activity;

    public ImageView backArrow;
    public RecyclerView recipesList;

    public ArrayList<ItemFields>  recipes = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts2);

        activity = ReceiptsActivity.this;

        recipesList = (RecyclerView) findViewById(R.id.recipes_list);
        backArrow = (ImageView) findViewById(R.id.back_arrow_left);
        try {

            InputStream inputStream = this.getAssets().open("receipts.json");


            // The buffer is sized from available() and filled by a single read, so the code
            // expects the whole asset to arrive in that one call.
            int size = inputStream.available();

            byte[] buffer = new byte[size];

            inputStream.read(buffer);

            inputStream.close();

            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String json = new String(buffer);
            Log.i("re",json+"");

            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                ItemFields itemFields = new ItemFields();

                // id, title, image and ingredients go into first, second, third and fourth in that
                // order. A missing key becomes an empty string.
                itemFields.first = (object.optString("id"));
                itemFields.third = object.optString("image");
                itemFields.second = object.optString("title");
                itemFields.fourth = object.optString("ingredients");

                recipes.add(itemFields);
            }

            RecyclerView.LayoutManager gridLayoutManager = new
                    GridLayoutManager(this, 2);
            RecipeAdapter adapter = new RecipeAdapter(activity, recipes);
            recipesList.setLayoutManager(gridLayoutManager);
            recipesList.setAdapter(adapter);
            // The listener is static on RecipeAdapter, so each new recipes screen replaces the one
            // set by the previous screen.
            RecipeAdapter.itemListener = new RecipeSelectionListener(this);


        } catch (Exception ex) {
            // Any failure, such as a missing asset or malformed JSON, is only printed. If it
            // happens before the adapter is set, the grid stays empty. The back arrow is wired
            // after this block, so it works either way.
            ex.printStackTrace();
        }

        backArrow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

    }

    /** Opens the tapped recipe; RecipeAdapter reads the list from this screen. */
    public static class RecipeSelectionListener implements RecipeAdapter.OnRecipeClickListener {
        public final ReceiptsActivity receiptsActivity;

        public RecipeSelectionListener(ReceiptsActivity receiptsActivity) {
            this.receiptsActivity = receiptsActivity;
        }
    }
}
