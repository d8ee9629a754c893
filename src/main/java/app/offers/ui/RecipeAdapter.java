/*
 * Shows recipes as image and name rows and opens a detail screen for the tapped one.
 * onBindViewHolder reads one ItemFields per position, using third as the image source and second
 * as the name. Taps are handled by the holder through the static itemListener, which must be a
 * RecipeSelectionListener. The detail extras come from that listener's receiptsActivity.recipes
 * list rather than from items, so the two lists must match in order.
 */
package app.offers.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.menulist.ReceiptsActivity.RecipeSelectionListener;
import com.app.skmpclient.activity.menulist.ReceiptsDetailActivity;

import app.model2.ItemFields;

import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and shared by all instances; when null, taps do nothing, and any other listener type
     * throws on the cast in onClick.
     */
    public static OnRecipeClickListener itemListener;
    public List<ItemFields> items;
    public Activity activity;



    public RecipeAdapter(Activity activity, List<ItemFields> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe, parent, false);
        return new RecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeViewHolder mHolder = (RecipeViewHolder) holder;
        try {
            ItemFields item = items.get(position);


            // Glide.with(View) ties the load to the lifecycle that owns the view; item.third is
            // passed as the image source unchanged.
            RequestBuilder<Drawable> request = Glide.with(mHolder.itemView).load(item.third);
            // fitCenter scales the whole image to fit inside the view without cropping.
            RequestBuilder<Drawable> scaledRequest = request.fitCenter();
            // The disk cache keeps source and result, the memory cache is skipped, and into
            // cancels any load still pending on this ImageView.
            scaledRequest.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(mHolder.recipeImage);
            // Appending "" turns a null name into "null" instead of throwing.
            mHolder.recipeName.setText(item.second + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Declares no methods; it serves only as the type of itemListener.
     */
    public interface OnRecipeClickListener {

    }


    public class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView recipeImage;
        public TextView recipeName;

        public RecipeViewHolder(View itemView) {
            super(itemView);
            recipeImage = (ImageView) this.itemView.findViewById(R.id.recipe_image);
            recipeName = (TextView) this.itemView.findViewById(R.id.recipeName);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (itemListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while an update is pending, and
                // recipes.get(-1) below would then throw.
                int pos = getAdapterPosition();
                RecipeSelectionListener selectionListener = (RecipeSelectionListener) itemListener;
                // The intent uses the receipts activity's own context, taken from the listener.
                Intent intent = new Intent(selectionListener.receiptsActivity.activity, ReceiptsDetailActivity.class);
                // All four extras are strings: first becomes recipe_id, third the image, second
                // the title and fourth the ingredients; a null field arrives as "null".
                intent.putExtra("recipe_id", new StringBuilder("").append(selectionListener.receiptsActivity.recipes.get(pos).first).toString());
                intent.putExtra("recipe_image", "" + selectionListener.receiptsActivity.recipes.get(pos).third);
                intent.putExtra("recipe_title", "" + selectionListener.receiptsActivity.recipes.get(pos).second);
                intent.putExtra("recipe_ingredients", "" + selectionListener.receiptsActivity.recipes.get(pos).fourth);
                selectionListener.receiptsActivity.startActivity(intent);
            }
        }
    }
}
