/*
 * Runs the side-menu screens for a customer who is signed in against the local backend: the
 * account and profile fields, logout, feedback checks and sending, the help and about links, and
 * the recipe list. setUp starts the server and signs in a fixed phone number. Each test builds an
 * activity, taps views through tap, and checks the intents started, the toasts, the saved
 * preferences and the rows the server holds. server.failNext queues one failure before a tap, so
 * the first attempt fails and leaves stored data as it was, and the repeat succeeds.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.skmpclient.activity.address.AddressActivity;
import com.app.skmpclient.welcome.WelcomeActivity;
import com.app.skmpclient.activity.menulist.AboutUsActivity;
import com.app.skmpclient.activity.menulist.FeedbackActivity;
import com.app.skmpclient.activity.menulist.HelpSupportActivity;
import com.app.skmpclient.activity.menulist.MyAccount;
import com.app.skmpclient.activity.menulist.MyDetailsActivity;
import com.app.skmpclient.activity.menulist.ReceiptsActivity;
import com.app.skmpclient.activity.menulist.ReceiptsDetailActivity;
import com.app.skmpclient.server.BackendServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MenuScreensTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = TestBackend.signedIn("5550100200");
    }

    /**
     * Idles the main looper before the click so pending UI work has settled. It returns the next
     * started intent, or null when the click started none, and removes that intent from the
     * shadow's queue.
     */
    private static Intent tap(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void myAccountShowsTheCustomerAndLogsOut() {
        MyAccount account = Robolectric.buildActivity(MyAccount.class).setup().get();
        assertEquals("Asha", account.etUsername.getText().toString());
        assertEquals("asha@mail.example", account.etEmail.getText().toString());
        assertEquals("5550100200", account.etphonenumber.getText().toString());
        assertEquals(MyDetailsActivity.class.getName(), tap(account, R.id.textview_edit).getComponent().getClassName());
        assertEquals(AddressActivity.class.getName(), tap(account, R.id.added_layout).getComponent().getClassName());

        // Logout asks for confirmation. The positive button is pressed on the latest dialog, and
        // the looper is idled so the preference write and the screen change run before the checks.
        tap(account, R.id.logout_layout);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After logout the sign-in status preference holds OUT, the welcome screen is started, and
        // the account screen finishes.
        assertEquals("OUT", AppUtils.getPreference(context, "sign_in_remenber_status_users", ""));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void myDetailsUpdatesTheProfile() throws Exception {
        MyDetailsActivity details = Robolectric.buildActivity(MyDetailsActivity.class).setup().get();
        assertEquals("Asha", details.etUsername.getText().toString());
        details.etUsername.setText("Asha R");
        details.etEmail.setText("asha.r@mail.example");
        // One queued failure on the profile update endpoint makes the first tap show the failure,
        // so the saved name must still be Asha. The second tap reaches the server.
        server.failNext("app_profile_updates", 1);
        tap(details, R.id.btnUpdate);
        TestBackend.assertFailureShown(details.progressDialog);
        assertEquals("Asha", AppUtils.getPreference(context, "customer_name", ""));
        tap(details, R.id.btnUpdate);
        // The update completes asynchronously, so the test polls until the success toast is the
        // latest. Only then does it read the preferences and the server row.
        assertTrue(TestBackend.waitFor(() -> "Update Successfully!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Asha R", AppUtils.getPreference(context, "customer_name", ""));
        assertEquals("asha.r@mail.example", AppUtils.getPreference(context, "customer_email", ""));
        // The server's customer row for DA00101 must hold the new name too. This shows the request
        // was sent, not only that local preferences changed.
        JSONObject customer = server.matching("customers", "customer_id", "DA00101").getJSONObject(0);
        assertEquals("Asha R", customer.getString("customer_name"));
    }

    @Test
    public void feedbackNeedsEmailAndPhoneAndIsSentForTheCustomer() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With every field empty, the first message asks for the email. Once the email is filled,
        // the next message asks for the phone. Neither attempt sends anything, so the feedback
        // array stays empty.
        tap(feedback, R.id.btn_submit);
        assertEquals("Please enter the Email Address", ShadowToast.getTextOfLatestToast());
        feedback.etemail.setText("asha@mail.example");
        tap(feedback, R.id.btn_submit);
        assertEquals("Please enter the Phone Number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().getJSONArray("feedback").length());

        feedback.etUsername.setText("Asha");
        feedback.etphone.setText("5550100200");
        feedback.etmessage.setText("Fresh and on time");
        feedback.ratingbar.setRating(4);
        // With one failure queued on the feedback endpoint, the first full submit shows the
        // failure and keeps the screen open. The second submit finishes the activity.
        server.failNext("api_feedback", 1);
        tap(feedback, R.id.btn_submit);
        TestBackend.assertFailureShown(feedback.progressDialog);
        assertTrue(!feedback.isFinishing());
        tap(feedback, R.id.btn_submit);
        assertTrue(TestBackend.waitFor(feedback::isFinishing));
        assertEquals("Thank your FeedBack! :-)", ShadowToast.getTextOfLatestToast());
        JSONObject sent = server.data().getJSONArray("feedback").getJSONObject(0);
        assertEquals("DA00101", sent.getString("customer_id"));
        // The rating of 4 set on the bar reaches the server as "4.0", the string form of the
        // float.
        assertEquals("4.0", sent.getString("customer_rating_point"));
    }

    @Test
    public void helpDialsAndOpensTheOutletsAndAboutTogglesItsText() {
        HelpSupportActivity help = Robolectric.buildActivity(HelpSupportActivity.class).setup().get();
        Intent dial = tap(help, R.id.phone_one);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100101", dial.getData().toString());
        assertTrue(tap(help, R.id.location_two).getData().toString().startsWith("http://maps.google.com/maps"));
        assertEquals("https://www.shop.example/", tap(help, R.id.weblink).getData().toString());
        // Each social link opens its own page, once.
        assertEquals("https://www.facebook.com/exampleshop", tap(help, R.id.ff_icons_image_view).getData().toString());
        // tap already took the Facebook intent, so a second intent queued by the same click would
        // show up here instead of null.
        assertEquals(null, shadowOf(help).getNextStartedActivity());
        assertEquals("https://www.instagram.com/exampleshop/", tap(help, R.id.ii_icons_image_view).getData().toString());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("https://www.facebook.com/sampleshoppage", tap(about, R.id.ff_icons_image_view).getData().toString());
        assertEquals(null, shadowOf(about).getNextStartedActivity());
        assertEquals("https://www.instagram.com/sampleshop/", tap(about, R.id.ii_icons_image_view).getData().toString());
        // The "know more" block starts hidden, and each tap on the more image switches it between
        // GONE and VISIBLE.
        assertEquals(View.GONE, about.linear_know_more.getVisibility());
        tap(about, R.id.image_view_more);
        assertEquals(View.VISIBLE, about.linear_know_more.getVisibility());
        tap(about, R.id.image_view_more);
        assertEquals(View.GONE, about.linear_know_more.getVisibility());
        tap(about, R.id.back_id);
        assertTrue(about.isFinishing());
    }

    @Test
    public void aRecipeOpensWithItsIngredients() throws Exception {
        ReceiptsActivity recipes = Robolectric.buildActivity(ReceiptsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the list bind its rows. Three are expected, and clicking the second row
        // starts the detail screen with that recipe's title in the recipe_title extra.
        assertEquals(3, recipes.recipesList.getAdapter().getItemCount());
        recipes.recipesList.getChildAt(1).performClick();
        Intent intent = shadowOf(recipes).getNextStartedActivity();
        assertEquals("Egg fried rice", intent.getStringExtra("recipe_title"));
        // The detail screen is built from the intent the list started, so it reads the same
        // extras.
        org.robolectric.android.controller.ActivityController<ReceiptsDetailActivity> shown =
                Robolectric.buildActivity(ReceiptsDetailActivity.class, intent).setup();
        // Turned, the screen is made again and still shows the recipe.
        ReceiptsDetailActivity detail = shown.recreate().get();
        assertEquals("Egg fried rice", detail.titleView.getText().toString());
        // The description is loaded into a WebView through loadDataWithBaseURL. Its shadow keeps
        // that data, which must contain "egg".
        assertTrue(shadowOf(detail.descriptionView).getLastLoadDataWithBaseURL().data.contains("egg"));
    }
}
