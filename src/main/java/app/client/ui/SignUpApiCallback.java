package app.client.ui;

import android.util.Log;
import android.widget.Toast;

import d.b.d.a_2;
import d.b.f.f_2;

import org.json.JSONObject;

public class SignUpApiCallback implements f_2 {

public final SignUpFragment fragment;
    public SignUpApiCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 error) {

        if (error.c != 0) {
            Log.d("", "onError errorCode : " + error.c);
            Log.d("", "onError errorBody : " + error.b);
            Log.d("", "onError errorDetail : " + error
                    .d);
            Toast.makeText(fragment.h(), "Error--"+error.c, Toast.LENGTH_SHORT).show();
            Toast.makeText(fragment.h(), "Error--"+error.b, Toast.LENGTH_SHORT).show();
        } else {
            Log.d("", "onError errorDetail : " + error
                    .d);
        }
        Toast.makeText(fragment.h(), "Error--"+error
                .d, Toast.LENGTH_SHORT).show();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void a(JSONObject response) {
        SignUpFragment.handleRegisterResponse(fragment, response.toString());
    }


}
