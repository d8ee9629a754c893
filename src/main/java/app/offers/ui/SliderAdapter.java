/*
 * Feeds banner images to the auto image slider and routes taps to SliderClickListener. getCount
 * returns the number of banners. onCreateViewHolder inflates one slide and finds its image and
 * order-now view. onBindViewHolder loads the banner's key as the image and gives both the slide
 * and its button a listener bound to that banner.
 */
package app.offers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.skmpclient.R;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.veldaria.roundedimageview.RoundedImageView;

import app.model2.NameValue;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder>
{
    /**
     * Used by Glide to load images and by SliderClickListener to start activities.
     */
    public Context context;
    /**
     * The empty default is replaced by the constructor argument. If null is passed, banners is
     * null and getCount() throws.
     */
    public List<NameValue> banners = new ArrayList<>();

    public SliderAdapter(Context context, List<NameValue> banners) {
        this.context = context;
        this.banners = banners;
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderViewHolder(view);
    }

    /** Shows the banner's image and opens what it names when tapped. */
    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        NameValue banner = banners.get(position);
        // banner.key is the image source; the default drawable shows while loading and on failure,
        // and since no cache options are set, Glide's defaults apply.
        Glide.with(context).load(banner.key).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(holder.bannerImage);
        // These are two listener instances, but both carry the same banner, so a tap on the slide
        // and a tap on its button lead to the same screen.
        holder.rootView.setOnClickListener(new SliderClickListener(this, banner));
        holder.orderNowButton.setOnClickListener(new SliderClickListener(this, banner));
    }

    /**
     * Holds the slide's root view, its rounded image and the order-now text view.
     */
    public class SliderViewHolder extends SliderViewAdapter.ViewHolder
    {
        public View rootView;
       public RoundedImageView bannerImage;
       public TextView orderNowButton;

        public SliderViewHolder(View itemView) {
            super(itemView);
            this.bannerImage = (RoundedImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            this.orderNowButton = (TextView) itemView.findViewById(R.id.order_now);
            this.rootView = itemView;
        }
    }
}
