package app.client.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import b.x.t;

import d.b.b.e_2;
import d.b.b.i;

public class PhoneCheckClickListener implements View.OnClickListener
{

    public final SignInFragment fragment;
    public PhoneCheckClickListener(SignInFragment fragment)
    {this.fragment = fragment;}

    @Override public void onClick(final View view)
    {
        if (fragment.phoneInput.getText().toString().isEmpty())
        {
            Toast.makeText(fragment.h(), "Invalid PhoneNumber", Toast.LENGTH_SHORT).show();
        } else
        {
            String phonexCheck_number = fragment.phoneInput
                    .getText().toString().trim();
            String url =  t.a(fragment.h(), "baseurl", "") + "api_vild_phn/" + phonexCheck_number;
            Log.i("Baseurl--", url);
            e_2.e_3 builder =
                    new e_2
                            .e_3<>(url);
            builder.a = i.MEDIUM;
            new e_2<>(builder).a(new PhoneCheckCallback(fragment));

        }
    }
}
