package com.app.skmpclient.activity.confirms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.skmpclient.R;

/**
 * Lets the user pick UPI or cash on delivery. The two listeners below keep the radio buttons
 * opposite each other.
 */
public class PaymentActivity extends AppCompatActivity {
    public Activity activity;
    public ImageView backArrow;
    public RelativeLayout checkLayout;
    @BindView(R.id.addressSelected_upi)
    public RadioButton addressSelected_upi;
    @BindView(R.id.addressSelected_cash)
    public RadioButton addressSelected_cash;
    /**
     * This is the default choice. onCreate passes it to t.b under "payment_type" before any button
     * is touched, so that call is made even if the user never changes the selection.
     */
    public String PaymentType="Cash On Delivery";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        activity=this;
        backArrow = (ImageView) findViewById(R.id.back_arrow_left);
        checkLayout = (RelativeLayout) findViewById(R.id.relative_layout_check);
        AppUtils.savePreference(activity,"payment_type",""+PaymentType);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on without checking the selection, since PaymentType always holds one of
                // the two values.
                Intent intent = new Intent(activity, ConfirmActivity.class);
                startActivity(intent);
            }
        });

     // Each listener sets both buttons. The setChecked call on the other button fires that
     // button's listener, which sets the same pair again. This settles because setChecked on an
     // unchanged state fires no callback.
     addressSelected_upi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked == true){
                 addressSelected_upi.setChecked(true);
                 addressSelected_cash.setChecked(false);
                 PaymentType="UPI";
                 Log.i("Paymode:--", ""+PaymentType);
                 AppUtils.savePreference(activity,"payment_type",""+PaymentType);
             }else{
                 addressSelected_upi.setChecked(false);
                 addressSelected_cash.setChecked(true);
                 PaymentType="Cash On Delivery";
                 Log.i("Paymode:--", ""+PaymentType);
                 AppUtils.savePreference(activity,"payment_type",""+PaymentType);
             }
         }
     });


     addressSelected_cash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           if(isChecked == true){
               addressSelected_cash.setChecked(true);
               addressSelected_upi.setChecked(false);
               PaymentType="Cash On Delivery";
               Log.i("Paymode:--", ""+PaymentType);
               AppUtils.savePreference(activity,"payment_type",""+PaymentType);

           }else{
               addressSelected_cash.setChecked(false);
               addressSelected_upi.setChecked(true);
               PaymentType="UPI";
               Log.i("Paymode:--", ""+PaymentType);
               AppUtils.savePreference(activity,"payment_type",""+PaymentType);
           }
         }
     });
    }


}
