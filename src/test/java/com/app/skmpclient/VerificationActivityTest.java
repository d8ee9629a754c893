/*
 * Robolectric tests of the OTP verification screen, started with the phone number and the code
 * that sign-in sends as extras. A helper types into the four one-digit boxes. Tapping verify
 * compares them with the expected code, and on a match stores the signed-in flag "IN" and opens
 * the intro. Other tests run the main looper's clock to reach the resend link and its countdown,
 * recreate the screen, and change the number through a dialog whose lookup answer comes from
 * TestBackend's server.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.app.skmpclient.activity.IntroActivity;
import com.app.skmpclient.activity.VerififcationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {
    /**
     * Kept so a test can recreate the activity, after which controller.get() returns the new
     * instance.
     */
    private org.robolectric.android.controller.ActivityController<VerififcationActivity> controller;
    private VerififcationActivity screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The expected code 4821 arrives as the randValues extra.
        Intent intent = new Intent(TestBackend.afterSplash(), VerififcationActivity.class)
                .putExtra("mobilenumber", "5550100200").putExtra("randValues", "4821");
        controller = Robolectric.buildActivity(VerififcationActivity.class, intent).setup();
        screen = controller.get();
    }

    /**
     * Puts one character in each box and empties boxes past the code's end: "482" fills the first
     * three and clears the fourth.
     */
    private void type(String code) {
        EditText[] boxes = {screen.otpOne, screen.otpTwo, screen.otpThree, screen.otpFour};
        for (int i = 0; i < 4; i++) {
            boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
    }

    @Test
    public void theSentCodeSignsInAndOpensTheIntro() {
        type("4821");
        // Verification is local, so the flag and the started activity can be read right after the
        // click, without waiting.
        screen.verifyButton.performClick();

        assertEquals("IN", AppUtils.getPreference(screen, "sign_in_remenber_status_users", ""));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenKeepsTheNumberAndTheCode() {
        // After recreation the test checks that the new instance still shows the number and
        // accepts 4821.
        controller.recreate();
        screen = controller.get();
        assertEquals("5550100200", screen.mobileNumberView.getText().toString());
        type("4821");
        screen.verifyButton.performClick();
        assertEquals("IN", AppUtils.getPreference(screen, "sign_in_remenber_status_users", ""));
    }

    @Test
    public void anIncompleteOrWrongCodeIsRefused() {
        type("482");
        screen.verifyButton.performClick();
        // An incomplete code gets "Enter OTP " and a wrong one "Invalid OTP ", both with a
        // trailing space; neither stores the flag.
        assertEquals("Enter OTP ", ShadowToast.getTextOfLatestToast());
        type("1234");
        screen.verifyButton.performClick();
        assertEquals("Invalid OTP ", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppUtils.getPreference(screen, "sign_in_remenber_status_users", ""));
    }

    @Test
    public void resendSendsANewCodeClearsTheBoxesAndCountsDown() {
        // 61 s of main looper clock lets the countdown run out so that the resend link is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, screen.resendView.getVisibility());
        // The old code is typed first so the test can see resend clear the boxes.
        type("4821");

        screen.resendView.performClick();
        String sent = shadowOf(screen.webView).getLastLoadedUrl();
        // expectedOtp holds the new code, which must appear in the SMS text the web view loaded.
        assertTrue(sent.contains("Your verification code is " + screen.expectedOtp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("Resend Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.otpOne.getText().toString());
        // After the 6 s run above the countdown shows 00:29, and the new code, not 4821, signs in.
        assertEquals("00:29", screen.timeLeftView.getText().toString());
        type(screen.expectedOtp);
        screen.verifyButton.performClick();
        assertEquals("IN", AppUtils.getPreference(screen, "sign_in_remenber_status_users", ""));
    }

    @Test
    public void anEditedNumberIsLookedUpAndShown() throws Exception {
        screen.editNumberView.performClick();
        AlertDialog dialog = screen.alertDialog;
        ((EditText) dialog.findViewById(R.id.titles_message)).setText("5550100200");
        dialog.findViewById(R.id.ok_button).performClick();
        // The field is cleared after the tap, so it showing the number again can only come from
        // the lookup's reply.
        screen.mobileNumberView.setText("");

        assertTrue(TestBackend.waitFor(() -> screen.mobileNumberView.getText().toString().equals("5550100200")));
        assertTrue(!dialog.isShowing());
    }
}
