/*
 * Handles the link on the sign-in screen by moving the hosting activity's shared pager to page 1,
 * the sign-up page; the fragment argument is not kept.
 */
package app.client.ui;

import android.util.Log;
import android.view.View;

import com.app.skmpclient.SignInUp.Signin_SignupActivity;

public class SwitchToSignUpListener implements View.OnClickListener
{
    public SwitchToSignUpListener(SignInFragment fragment) { }
    @Override public void onClick(final View view)
    {
        Log.i("Current In", ""+ Signin_SignupActivity.viewPager.getCurrentItem());
        Signin_SignupActivity.viewPager.setCurrentItem(1);
    }
}
