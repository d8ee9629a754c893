package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.skmpclient.R;

/**
 * Feedback form. FeedbackActivity_ViewBinding handles the submit validation and the request, and
 * sets progressDialog and url.
 */
public class FeedbackActivity extends AppCompatActivity {

    public Activity activity;
    @BindView(R.id.etphone)
    public EditText etphone;
    @BindView(R.id.etemail)
    public EditText etemail;
    @BindView(R.id.etUsername)
    public EditText etUsername;
    @BindView(R.id.etmessage)
    public EditText etmessage;
    @BindView(R.id.ratingBar)
    public RatingBar ratingbar;
    @BindView(R.id.image_back)
    public ImageView image_back;

    public ProgressDialog progressDialog = null;
    /**
     * Holds "" until submit sets it to the feedback endpoint.
     */
    public String url="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        activity = this;
    }


}
