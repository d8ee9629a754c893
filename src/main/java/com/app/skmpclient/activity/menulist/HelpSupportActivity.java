package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.skmpclient.R;

public class HelpSupportActivity extends AppCompatActivity {
    public Activity activity;
    @BindView(R.id.image_back)
    public ImageView image_back;

    /**
     * Nothing here catches ActivityNotFoundException when no app can handle the VIEW intent.
     */
    public void openUrl(String str) {

        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(str);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE permission is
     * needed.
     */
    public void dialPhone(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        activity = this;
    }
}
