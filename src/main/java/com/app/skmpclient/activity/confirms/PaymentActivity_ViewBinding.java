package com.app.skmpclient.activity.confirms;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;
    target.addressSelected_cash = Utils.findRequiredViewAsType(source,R.id.addressSelected_cash, "field 'addressSelected_cash'",
        RadioButton.class);
    target.addressSelected_upi = Utils.findRequiredViewAsType(source,R.id.addressSelected_upi, "field 'addressSelected_upi'",
        RadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSelected_cash = null;
    target.addressSelected_upi = null;
  }
}
