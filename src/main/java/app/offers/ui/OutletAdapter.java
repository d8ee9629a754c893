/*
 * Shows outlets as a single-choice radio list, with each name in upper case. The adapter's
 * selectedPosition decides which row's radio is checked on bind. When the user checks another row,
 * OutletCheckedListener updates selectedPosition and reports the chosen outlet through the static
 * selectListener, which every OutletAdapter shares.
 */
package app.offers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.Outlet;

import com.app.skmpclient.R;

import java.util.List;
import java.util.Locale;

public class OutletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so one listener serves all OutletAdapter instances. It must be set before the user
     * checks a row.
     */
    public static AddressSelectListener selectListener;
    public List<Outlet> items;
    public Activity context;
    /**
     * Starts at 0, so the first outlet is shown checked until the user picks another.
     */
    public int selectedPosition = 0;

    public OutletAdapter(Activity context, List<Outlet> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        OutletHolder itemHolder = (OutletHolder) holder;
        try {
            // -1 checks every radio. A recycled holder's old listener is dropped first, so setting
            // the radio reports nothing.
            itemHolder.addressRadio.setOnCheckedChangeListener(null);
            if (selectedPosition == -1 || selectedPosition == position) {
                itemHolder.addressRadio.setChecked(true);
            } else {
                itemHolder.addressRadio.setChecked(false);
            }
            final Outlet category = items.get(position);
            // Locale.ROOT keeps the upper-casing the same whatever the device language is.
            itemHolder.addressTitleText.setText(category.name.toUpperCase(Locale.ROOT) + "");
            // Attached after setChecked, so the setChecked call above reaches no listener.
            itemHolder.addressRadio.setOnCheckedChangeListener(new OutletCheckedListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_outlets, parent, false);
        return new OutletHolder(view);
    }


    public class OutletHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView addressTitleText, addressText;
        public RadioButton addressRadio;

        public OutletHolder(View itemView) {
            super(itemView);
            addressTitleText = (TextView) itemView.findViewById(R.id.addressTitle);
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            addressRadio = (RadioButton) itemView.findViewById(R.id.addressSelected);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Called with the chosen Outlet object itself, not its index.
     */
    public interface AddressSelectListener {
        void onAddressSelected(Outlet selectedPosition);
    }
}
