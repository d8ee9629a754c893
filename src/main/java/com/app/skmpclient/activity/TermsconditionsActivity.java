package com.app.skmpclient.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.skmpclient.R;

/**
 * The terms and conditions. The continue area and the back arrow (bound in
 * TermsconditionsActivity_ViewBinding) both return to the screen that opened it.
 */
public class TermsconditionsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsconditions);
        ButterKnife.bind(this);
    }

    public void relative_layout_check(View view) {
        finish();
    }

    public void back_arrow_left(View view) {
        finish();
    }
}
