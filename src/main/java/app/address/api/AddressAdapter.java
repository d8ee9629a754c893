/*
 * RecyclerView adapter that lists addresses with a radio button, an edit icon and a delete icon on
 * each row. Every bind attaches new listener objects that carry the row's position. Those
 * listeners act through the static callbacks declared here and through selectedPosition, which the
 * checked-change listener updates. Because the callbacks are static, the most recently assigned
 * ones serve every adapter instance.
 */
package app.address.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.R;

import java.util.List;

import app.model2.AddressItem;

public class AddressAdapter extends RecyclerView.Adapter {

    /**
     * Hooks assigned from outside; the row listeners call select and edit, and the delete listener
     * needs the stored delete hook to also be a ShippingCallbacks.
     */
    public static AddressSelectCallback selectCallback;
    public static AddressDeleteCallback deleteCallback;
    public static AddressEditCallback editCallback;
    /**
     * Starts at 0, so the first address shows as checked before the user picks one.
     */
    public int selectedPosition = 0;
    public Activity activity;

    public interface AddressSelectCallback {
        void onSelect(AddressItem address);
    }

    /**
     * Declares no methods; the delete click listener casts the stored deleteCallback to
     * ShippingCallbacks to reach its activity and handlers.
     */
    public interface AddressDeleteCallback {
    }

    public interface AddressEditCallback {
        void onEdit(AddressItem address);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView textView;
        public RadioButton selectedRadio;
        public ImageView editButton;
        public ImageView deleteButton;

        public AddressViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.addressTitle);
            textView = itemView.findViewById(R.id.addressText);
            selectedRadio = itemView.findViewById(R.id.addressSelected);
            editButton = itemView.findViewById(R.id.edit_imageview);
            deleteButton = itemView.findViewById(R.id.delete_imageview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public List<AddressItem> addresses;

    public AddressAdapter(Activity activity, List<AddressItem> addressItems) {
        super();
        this.addresses = addressItems;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View addressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(addressView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        try {
            // A selectedPosition of -1 shows every row as checked; otherwise only the matching row
            // is checked. A recycled row's old listener is dropped first, so setting the radio
            // reports nothing.
            viewHolder.selectedRadio.setOnCheckedChangeListener(null);
            if (selectedPosition == -1 || selectedPosition == position) {
                viewHolder.selectedRadio.setChecked(true);
            } else {
                viewHolder.selectedRadio.setChecked(false);
            }
            // If this or any later step throws, the catch only prints it, and the row keeps its
            // earlier text.
            AddressItem address = addresses.get(position);
            viewHolder.titleView.setText(address.addressModel + "");
            // For example, lines "12", "Main St", "Near park" and pin "600001" show as four lines:
            // "Door No/Flat No: 12,", "Main St,", "Near park", "PinCode : 600001 ".
            viewHolder.textView.setText("Door No/Flat No: " + address.addressLineOne + ",\n" + address.addressLineTwo + ",\n" + address.addressLineThree + "\n" + "PinCode : " + address.pinCode + " ");
            // New listeners carrying the current position are built on each bind, so a recycled
            // row never acts on the address it showed before.
            viewHolder.selectedRadio.setOnCheckedChangeListener(new AddressCheckedChangeListener(this, position));
            viewHolder.editButton.setOnClickListener(new AddressEditClickListener(this, position));
            viewHolder.deleteButton.setOnClickListener(new AddressDeleteClickListener(this, position));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
