/*
 * Handles the link on the sign-up screen that moves the shared pager back to the sign-in page.
 */
package app.client.ui;

import android.view.View;

public class SignInSwitchListener implements View.OnClickListener
{
    public final SignUpFragment fragment;
    public SignInSwitchListener(SignUpFragment fragment) {this.fragment = fragment;}
    @Override public void onClick(final View view)
    {
            SignUpFragment.goToSignIn(fragment);

    }
}
