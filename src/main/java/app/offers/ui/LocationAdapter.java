/*
 * Shows location search results as title and subtitle rows and, on a tap, stores the chosen entry
 * and closes the screen. onBindViewHolder copies the first and second fields of each InfoTriple
 * into the row. The holder handles taps itself through the static itemListener, which must be a
 * SearchlocationResultCallback. The tapped entry is read from that callback's own locations list,
 * not from items.
 */
package app.offers.ui;

import app.util.AppUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.R;

import app.client.listener.SearchlocationResultCallback;
import app.model2.InfoTriple;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and shared by all instances; when null, taps do nothing, and any implementation other
     * than SearchlocationResultCallback throws ClassCastException on a tap.
     */
    public static OnLocationClickListener itemListener;
    public List<InfoTriple> items;
    public Activity activity;


    public LocationAdapter(Activity activity, List<InfoTriple> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_location_items, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        LocationViewHolder mHolder = (LocationViewHolder) holder;
        try {
            // Appending "" turns each field into text, so a null field shows as "null" instead of
            // throwing.
            mHolder.titleView.setText(items.get(position).first + "");
            mHolder.subtitleView.setText(items.get(position).second +"");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Declares no methods; it serves only as the type of itemListener.
     */
    public interface OnLocationClickListener {

    }


    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView subtitleView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) this.itemView.findViewById(R.id.tvTitle);
            subtitleView = (TextView) this.itemView.findViewById(R.id.subTitle);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taps are ignored until itemListener is set.
            if (itemListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while an adapter update is pending,
                // and get(-1) below would then throw.
                int pos = getAdapterPosition();
                // The index is applied to the callback's locations list, so that list must hold
                // the same entries in the same order as items.
                SearchlocationResultCallback selectionListener = (SearchlocationResultCallback) itemListener;
                // store the chosen address and close the search screen
                AppUtils.savePreference(selectionListener.activity.activity, "address_name", ((InfoTriple) selectionListener.locations.get(pos)).first);
                // The third field is saved as the postcode, and address_status is then set to
                // "YES".
                AppUtils.savePreference(selectionListener.activity.activity, "address_postcode", ((InfoTriple) selectionListener.locations.get(pos)).third);
                AppUtils.savePreference(selectionListener.activity.activity, "address_status", "YES");
                System.out.println(new StringBuilder("Name: ").append(((InfoTriple) selectionListener.locations.get(pos)).first).toString());
                System.out.println(new StringBuilder("Postcode: ").append(((InfoTriple) selectionListener.locations.get(pos)).third).toString());
                // finish runs last, after all three preferences have been saved.
                selectionListener.activity.finish();
            }
        }
    }
}
