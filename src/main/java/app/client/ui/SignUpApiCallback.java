/*
 * Receives the reply to the registration POST sent by SignUpFragment.registerUser. A success reply
 * is passed as text to handleRegisterResponse; an error is logged, shown in toasts, and closes the
 * progress dialog.
 */
package app.client.ui;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class SignUpApiCallback implements JSONObjectRequestListener {

public final SignUpFragment fragment;
    public SignUpApiCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ANError error) {

        if (error.getErrorCode() != 0) {
            Log.d("", "onError errorCode : " + error.getErrorCode());
            Log.d("", "onError errorBody : " + error.getErrorBody());
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
            Toast.makeText(fragment.getActivity(), "Error--"+error.getErrorCode(), Toast.LENGTH_SHORT).show();
            Toast.makeText(fragment.getActivity(), "Error--"+error.getErrorBody(), Toast.LENGTH_SHORT).show();
        } else {
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        }
        // This detail toast is shown for every error, so a nonzero code produces three toasts in a
        // row.
        Toast.makeText(fragment.getActivity(), "Error--"+error.getErrorDetail(), Toast.LENGTH_SHORT).show();
        // Dismissing relies on SignUpClickListener having created the dialog before the request;
        // the field is null until then.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onResponse(JSONObject response) {
        SignUpFragment.handleRegisterResponse(fragment, response.toString());
    }


}
