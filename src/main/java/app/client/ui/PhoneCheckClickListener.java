/*
 * Starts the sign-in phone lookup. If the field is not empty, it builds the lookup URL from the
 * stored base URL and the trimmed number, then sends a GET whose reply goes to PhoneCheckCallback.
 */
package app.client.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class PhoneCheckClickListener implements View.OnClickListener
{

    public final SignInFragment fragment;
    public PhoneCheckClickListener(SignInFragment fragment)
    {this.fragment = fragment;}

    @Override public void onClick(final View view)
    {
        if (fragment.phoneInput.getText().toString().isEmpty())
        {
            Toast.makeText(fragment.getActivity(), "Invalid PhoneNumber", Toast.LENGTH_SHORT).show();
        } else
        {
            String phonexCheck_number = fragment.phoneInput
                    .getText().toString().trim();
            // The base comes from the baseurl preference, or is empty if unset; for example, base
            // B and number 98 give B followed by api_vild_phn/98.
            String url =  AppUtils.getPreference(fragment.getActivity(), "baseurl", "") + "api_vild_phn/" + phonexCheck_number;
            Log.i("Baseurl--", url);
            ANRequest.GetRequestBuilder builder =
                    new ANRequest.GetRequestBuilder<>(url);
            builder.setPriority(Priority.MEDIUM);
            new ANRequest<>(builder).getAsJSONObject(new PhoneCheckCallback(fragment));

        }
    }
}
