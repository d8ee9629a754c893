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
        final boolean temp;
        if (compoundButton.isChecked())
        {
            temp = true;
            fragment.acceptCheckBox.setChecked(temp);
        } else
        {
            temp = false;
            fragment.acceptCheckBox.setChecked(temp);
        }
        fragment.acceptTerms = temp;
    }
}
