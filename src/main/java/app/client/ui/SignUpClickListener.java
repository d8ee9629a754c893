/*
 * Validates the sign-up form and, when every check passes, copies the entered values into the
 * fragment and starts a phone lookup whose reply goes to PhoneCheckListener. The checks run in
 * order: name, email, phone, pin code, terms, then network. Only the first one that fails is
 * reported.
 */
package app.client.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.app.skmpclient.R;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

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
            AppUtils.showMessage(fragment.getActivity(), toastText);
        } else if (fragment.emailInput.getText().toString().isEmpty()) {
            toastText = "Enter your Email address";

            AppUtils.showMessage(fragment.getActivity(), toastText);
        } else if (fragment.phoneInput.getText().toString().isEmpty()) {
            toastText = "Enter valid phone number";

            AppUtils.showMessage(fragment.getActivity(), toastText);
        } else if (fragment.pinCodeInput.getText().toString().isEmpty()) {
            toastText = "Enter Pin-Code";

            AppUtils.showMessage(fragment.getActivity(), toastText);
        } else if (fragment.acceptTerms) {

            // internetConnected was read once in onCreateView, so a connection change after the
            // screen opened is not seen here.
            if (fragment.internetConnected) {
                // The dialog is stored in the fragment so that SignUpApiCallback and
                // handleRegisterResponse can dismiss it later.
                fragment.progressDialog = AppUtils.showProgressDialog(fragment.getActivity());

                // Trimmed copies go into the fragment fields, while registerUser still reads most
                // payload values straight from the input views.
                fragment.name = fragment.nameInput.getText().toString().trim();
                fragment.email = fragment.emailInput.getText().toString().trim();
                fragment.phoneNumber = fragment.phoneInput.getText().toString().trim();
                fragment.customerCode = fragment.pinCodeInput.getText().toString().trim();

                //check phone
                String phonexCheck_number = fragment.phoneNumber;
                String url = AppUtils.getPreference(fragment.getActivity(), "baseurl", "") + "api_vild_phn/" + phonexCheck_number;
                Log.i("Baseurl--", url);
                ANRequest.GetRequestBuilder builder =
                        new ANRequest.GetRequestBuilder<>(url);
                builder.setPriority(Priority.MEDIUM);
                new ANRequest<>(builder).getAsJSONObject(new PhoneCheckListener(fragment));
            }
            else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The terms step is reached only when all four fields are non-empty, and the message
            // appends the text of the accept_terms_link string.
            toastText = "Please Accept " + fragment.getActivity().getResources().getString(R.string.accept_terms_link);
            AppUtils.showMessage(fragment.getActivity(), toastText);
        }
    }
}
