/*
 * Mirrors the terms checkbox into the sign-up fragment's acceptTerms flag, which
 * SignUpClickListener checks before it allows registration.
 */
package app.client.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class AcceptTermsListener implements CompoundButton.OnCheckedChangeListener
{

    public final SignUpFragment fragment;

    public AcceptTermsListener(SignUpFragment fragment) {this.fragment = fragment;}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // Reads the new state from the button itself, which matches the boolean argument.
        if (compoundButton.isChecked())
        {
            fragment.acceptCheckBox.setChecked(true);
            fragment.acceptTerms = true;
        } else
        {
            fragment.acceptCheckBox.setChecked(false);
            fragment.acceptTerms = false;
        }
    }
}
