package app.offers.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.skmpclient.R;
import com.veldaria.roundedimageview.RoundedImageView;

import app.model2.NameValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner slider adapter. Each banner is a NameValue, and clicks are handled by
 * SliderClickListener.
 */
public class SliderAdapter extends d.i.a.g_2<SliderAdapter.SliderViewHolder>
{
    public Context context;
    /**
     * The empty default is replaced by the constructor argument. If null is passed, banners is
     * null and a() throws.
     */
    public List<NameValue> banners = new ArrayList<>();

    public SliderAdapter(Context context, List<NameValue> banners) {
        this.context = context;
        this.banners = banners;
    }


    /**
     * Returns the number of banners, e.g. 3 banners give 3.
     */
    @Override
    public int a() {
        return banners.size();
    }

    /**
     * Holds the banner image, the order-now text and the root view of one slide.
     */
    public class SliderViewHolder extends d.i.a.g_2.a_2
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
