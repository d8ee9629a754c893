/*
 * Robolectric tests of the sign-in form on Signin_SignupActivity, run against the in-process
 * backend that TestBackend starts and resets before each test. Each test types a number into the
 * SignInFragment and taps sign in. It then uses TestBackend.waitFor to run the main looper until
 * the lookup's answer has arrived. Last, it checks the toast, the stored preferences, the SMS URL
 * loaded in the form's web view and the next started activity.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.skmpclient.SignInUp.Signin_SignupActivity;
import com.app.skmpclient.activity.VerififcationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import app.client.ui.SignInFragment;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Signin_SignupActivity activity;
    private SignInFragment form;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.afterSplash();
        activity = Robolectric.buildActivity(Signin_SignupActivity.class).setup().get();
        // The loop keeps the last SignInFragment the manager holds; if none is attached, form
        // stays null and each test fails on its first use of it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignInFragment) {
                form = (SignInFragment) fragment;
            }
        }
    }

    @Test
    public void aRegisteredNumberGetsACodeAndTheVerificationScreen() throws Exception {
        form.phoneInput.setText("5550100200");
        form.signInButton.performClick();
        // The answer is delivered on the main looper, so waitFor runs it for up to 10 s; its
        // result is not asserted here, so a timeout shows up as a failure of the assertions below.
        TestBackend.waitFor(() -> !form.smsUrl.isEmpty());

        assertTrue(AppUtils.getPreference(activity, "customer_response", "").contains("DA00101"));
        String sent = shadowOf(form.webView).getLastLoadedUrl();
        assertTrue(sent.contains("numbers=5550100200"));
        // Moves the main looper's clock 5 s so that anything the form posted with a delay up to
        // that long has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerififcationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5550100200", next.getStringExtra("mobilenumber"));
        String code = next.getStringExtra("randValues");
        // The 4-character code travels as the randValues extra and must appear in the SMS text of
        // the loaded URL, which ties the code sent to the one the verification screen checks.
        assertEquals(4, code.length());
        assertTrue(sent.contains("Your verification code is " + code));
    }

    @Test
    public void anEmptyOrUnknownNumberIsRefused() throws Exception {
        // With an empty number the refusal toast is shown at once, with no server round trip, so
        // no waiting is needed before reading it.
        form.signInButton.performClick();
        assertEquals("Invalid PhoneNumber", ShadowToast.getTextOfLatestToast());

        form.phoneInput.setText("5550109999");
        form.signInButton.performClick();
        assertTrue(TestBackend.waitFor(() -> "No Record found".equals(ShadowToast.getTextOfLatestToast())));
        // An unknown number must not lead to a message being sent, so smsUrl stays empty.
        assertEquals("", form.smsUrl);
    }
}
