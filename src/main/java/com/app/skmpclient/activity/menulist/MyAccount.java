/*
 * Account screen that fills three text views with the customer's name, email and phone, read from
 * the SKM_STALL_DRIVER shared preferences, and offers a logout confirmation. ButterKnife.bind in
 * onCreate fills the views and click handlers through MyAccount_ViewBinding. activity is set right
 * after binding, giving those handlers and logout a context. logout is reached from the binding's
 * logout row.
 */
package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.skmpclient.R;
import com.app.skmpclient.welcome.WelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyAccount extends AppCompatActivity {
    @BindView(R.id.textview_username)
    public TextView etUsername;
    @BindView(R.id.textview_email_id)
    public TextView etEmail;
    @BindView(R.id.textview_mobile_no)
    public TextView etphonenumber;
    /**
     * Set to this in onCreate; the binding's click handlers and logout's dialog use it as their
     * context, so it is null until onCreate has run.
     */
    public Activity activity;

    public MyAccount() {
        new ArrayList<>();
        new SimpleDateFormat("dd-MM-yyyy HH:mm a");
        new SimpleDateFormat("dd-MM-yy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        activity=this;

        // Each preference read defaults to an empty string, so a key that was never stored shows a
        // blank field instead of failing.
        String customerId = getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_id", "");
        etEmail.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_email", ""));
        etUsername.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_name", ""));
        etphonenumber.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_phone", ""));


    }

    /**
     * Only the Yes button changes state: it stores OUT under the remember-status key, starts
     * WelcomeActivity and finishes this screen. No, or cancelling the dialog, just closes it.
     */
    public void logout() {
        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    activity);
            alertDialog.setMessage("Do you want to Logout this application ?");
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            AppUtils.savePreference(activity, "sign_in_remenber_status_users", "OUT");

                            Intent intent = new Intent(activity, WelcomeActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
            alertDialog.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

            alertDialog.create().show();


        } catch (Exception e) {

            // Any failure while building or showing the dialog is only printed, and the user stays
            // on this screen.
            e.printStackTrace();
        }

    }
}
