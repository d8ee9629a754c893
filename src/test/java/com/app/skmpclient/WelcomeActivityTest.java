/*
 * Robolectric tests of the onboarding pager: its buttons move through three pages and lead to
 * sign-in, and a stored signed-in flag skips it. Each test builds the activity and reads the
 * intent it started from its shadow, with no server call involved.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.skmpclient.SignInUp.Signin_SignupActivity;
import com.app.skmpclient.activity.IntroActivity;
import com.app.skmpclient.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void nextWalksThePagesAndLetsBuyOpensSignIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(3, welcome.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, welcome.let_s_buy.getVisibility());

        welcome.next_images.performClick();
        welcome.next_images.performClick();
        // Two taps move from page 0 to page 2, the last, where "let's buy" takes the place of
        // next.
        assertEquals(2, welcome.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, welcome.let_s_buy.getVisibility());
        assertEquals(View.GONE, welcome.next_images.getVisibility());

        welcome.let_s_buy.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Signin_SignupActivity.class.getName(), next.getComponent().getClassName());
        // The "onboard" extra "yes" tells the sign-in screen it was reached from onboarding.
        assertEquals("yes", next.getStringExtra("onboard"));
    }

    @Test
    public void skipOnTheFirstPageOpensSignIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.skip_images.performClick();
        assertEquals(Signin_SignupActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Skip starts sign-in and finishes the welcome screen so it is not left on the back stack.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aSignedInCustomerGoesStraightToTheIntro() {
        // With "IN" stored, the screen forwards to the intro while it is set up and finishes
        // before any page is used.
        AppUtils.savePreference(TestBackend.afterSplash(), "sign_in_remenber_status_users", "IN");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
