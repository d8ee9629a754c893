package com.app.skmpclient.activity.menulist;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import app.util.AppUtils;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.offer.net.FeedbackErrorListener;
import app.offer.net.FeedbackRequest;
import app.offer.net.FeedbackResponseListener;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View imageBackView;

  public View submitView;

  /**
   * Binds the form fields and wires the back and submit clicks. Submit handling lives here, not in
   * FeedbackActivity.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'backmove'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etemail = Utils.findRequiredViewAsType(source, R.id.etemail, "field 'etemail'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.etphone, "field 'etphone'", EditText.class);
    target.etmessage = Utils.findRequiredViewAsType(source, R.id.etmessage, "field 'etmessage'", EditText.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingbar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Requires e-mail and phone before posting the feedback.
        if (target.etemail.getText().toString().isEmpty()) {
          // The e-mail check comes first, so with both fields empty only the e-mail message
          // appears.
          AppUtils.showMessage(target.activity, "Please enter the Email Address");
        } else if (!target.etphone.getText().toString().isEmpty()) {
          target.progressDialog = AppUtils.showProgressDialog(target.activity);
          target.url = AppController.baseUrl + "api_feedback/";
          Log.i("url", target.url);
          Request feedbackRequest = new FeedbackRequest(target, 1, target.url, new FeedbackResponseListener(target),
              new FeedbackErrorListener(target));
          RequestQueue requestQueue = AppUtils.getRequestQueue(target.activity);
          // Same 60000, 1 and 1.0F arguments as the address fetch in ShippingdetailsActivity.
          feedbackRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
          feedbackRequest.setShouldCache(false);
          requestQueue.add(feedbackRequest);
        } else {
          AppUtils.showMessage(target.activity, "Please enter the Phone Number");
        }
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.etUsername = null;
    target.etemail = null;
    target.etphone = null;
    target.etmessage = null;
    target.ratingbar = null;
    target.progressDialog = null;
    target.url = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
