package app.client.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import b.x.t;

import com.app.skmpclient.R;

import d.b.b.e_2;
import d.b.b.i;

public class SignUpClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {

        String toastText = "Enter your name";
        if (fragment.nameInput.getText().toString().isEmpty()) {
            toastText = "Enter your name";
            t.c  (fragment.h(), toastText);
        } else if (fragment.emailInput.getText().toString().isEmpty()) {
            toastText = "Enter your Email address";

            t.c(fragment.h(), toastText);
        } else if (fragment.phoneInput.getText().toString().isEmpty()) {
            toastText = "Enter valid phone number";

            t.c(fragment.h(), toastText);
        } else if (fragment.pinCodeInput.getText().toString().isEmpty()) {
            toastText = "Enter Pin-Code";

            t.c(fragment.h(), toastText);
        } else if (fragment.acceptTerms) {

            if (fragment.internetConnected) {
                fragment.progressDialog = t.a(fragment.h());

                fragment.name = fragment.nameInput.getText().toString().trim();
                fragment.email = fragment.emailInput.getText().toString().trim();
                fragment.phoneNumber = fragment.phoneInput.getText().toString().trim();
                fragment.customerCode = fragment.pinCodeInput.getText().toString().trim();

                //check phone
                String phonexCheck_number = fragment.phoneNumber;
                String url = t.a(fragment.h(), "baseurl", "") + "api_vild_phn/" + phonexCheck_number;
                Log.i("Baseurl--", url);
                e_2.e_3 builder =
                        new e_2
                                .e_3<>(url);
                builder.a = i.MEDIUM;
                new e_2<>(builder).a(new PhoneCheckListener(fragment));
            }
            else {
                Toast.makeText(fragment.h(), fragment.a(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            toastText = "Please Accept " + fragment.h().getResources().getString(R.string.accept_terms_link);
            t.c(fragment.h(), toastText);
        }
    }
}
