/*
 * Runs the one-time-code check that follows phone number entry. On creation it reads the number
 * and expected code from the launching intent or from saved state, and starts a one-minute
 * countdown that hides the resend link until it ends. Resend makes a fresh four-digit code, stores
 * it in expectedOtp and loads an SMS gateway URL carrying it in a WebView. Verify joins the four
 * input boxes and compares the result with expectedOtp; on a match it saves a signed-in preference
 * and replaces the task with IntroActivity. The edit link opens a dialog whose buttons are wired
 * to listener classes that receive this activity.
 */
package com.app.skmpclient.activity;

import com.androidnetworking.AndroidNetworking;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import com.app.skmpclient.R;

import app.client.listener.MobileVerifyClickListener;
import app.client.listener.VerifyDismissClickListener;
import app.client.listener.ResendCodeRunnable;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

public class VerififcationActivity extends AppCompatActivity {
    public TextView timeLeftView, resendView, mobileNumberView,editNumberView,verificationTextView;
    public Activity activity;
    public EditText otpOne, otpTwo, otpThree, otpFour;
    /**
     * Holds the code the typed digits are compared against. It comes from the "randValues" extra
     * or saved state, is replaced on each resend, and is null when the intent has no extras.
     */
    public String expectedOtp = "";
    public String mobileNumber="";
    public Button verifyButton;
    public WebView webView;
    public AlertDialog alertDialog;
    public int retryCount;

    /**
     * Stays null until the first resend, which stores the dialog returned by
     * AppUtils.showProgressDialog here.
     */
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verififcation);

        activity = VerififcationActivity.this;
        timeLeftView = (TextView) findViewById(R.id.timeLeft);
        resendView = (TextView) findViewById(R.id.resend);
        mobileNumberView = (TextView) findViewById(R.id.mobile_number);
        otpOne = (EditText) findViewById(R.id.etOtp_one);
        otpTwo = (EditText) findViewById(R.id.etOtp_two);
        otpThree = (EditText) findViewById(R.id.etOtp_three);
        otpFour = (EditText) findViewById(R.id.etOtp_four);
        webView = (WebView) findViewById(R.id.web);
        editNumberView=(TextView)findViewById(R.id.edit_code_btn);
        verifyButton=(Button)findViewById(R.id.verification_code_btn);
        verificationTextView=(TextView)findViewById(R.id.verification_code_text_2_tv);

        // Initializes AndroidNetworking with the application context rather than the activity.
        AndroidNetworking.initialize(getApplicationContext());


        // A first launch reads the intent extras, while recreation reads the bundle written by
        // onSaveInstanceState under the same two keys. Both paths therefore produce the same
        // fields.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                expectedOtp= null;
                mobileNumber= null;
            } else {
                mobileNumber= extras.getString("mobilenumber");
                expectedOtp = extras.getString("randValues");
                verificationTextView.setText("Given number is\n"+mobileNumber);
            }
        } else {
            mobileNumber = savedInstanceState.getString("mobilenumber");
            expectedOtp = savedInstanceState.getString("randValues");
            verificationTextView.setText("Given number is\n"+mobileNumber);
        }

        // The empty-string prefix turns a null number into the text "null" instead of throwing.
        mobileNumberView.setText("" + mobileNumber);


        // Count down before the resend option is shown.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                // Worked example: with 59000 ms left, min is 59000/60000 = 0 and sec is 59000/1000
                // % 60 = 59. The display then reads "00:59".
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                timeLeftView.setText(f.format(min) + ":" + f.format(sec));
                // The link is hidden on every tick and shown only in onFinish, so resend is
                // offered only after the full minute.
                resendView.setVisibility(View.GONE);
            }
            @Override
            public void onFinish() {
                timeLeftView.setText("00:00");
                resendView.setVisibility(View.VISIBLE);

            }
        };
        countDownTimer.start();




        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the displayed view rather than from the mobileNumber
                // field.
                String toNumber = mobileNumberView.getText().toString().trim();
                String message = "";
                Random rand = new SecureRandom();
                // nextInt(10000) yields a value from 0 to 9999, and %04d pads it to four digits.
                // For example, 42 becomes "0042", which matches the four input boxes.
                String otpValues = String.format("%04d", rand.nextInt(10000));

                message = "%3C%23%3E ACME POULTRY: Your verification code is " + otpValues + " SDQWERR.";

                // The new code replaces the old one before the request is sent, so a previously
                // delivered code no longer passes verification.
                expectedOtp=otpValues;


                String AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                char letter = AB.charAt(rand.nextInt(AB.length()));
                System.out.println("Random: " + letter);


                String senderId = "SENDER";
                // The query carries the account parameters, the recipient, the sender and the
                // message. Only the recipient number goes through Uri.encode.
                String baseURl = "https://sms.maxmiles.in/api2/send/?username=sms-user@mail.example&hash=YOUR_API_HASH&numbers=" + Uri.encode(toNumber) + "&sender=" + "" + senderId + "&message=" + message;
                webView.loadUrl(baseURl);
                webView.getSettings().setJavaScriptEnabled(true);
                // A plain WebViewClient keeps any further navigation inside this WebView instead
                // of handing it to a browser app.
                webView.setWebViewClient(new WebViewClient());

                progressDialog = AppUtils.showProgressDialog(activity);
                Handler handler = new Handler();
                // The Handler binds to the looper of the thread running onClick, which is the UI
                // thread. The runnable runs there after 5000 ms.
                handler.postDelayed(new ResendCodeRunnable(VerififcationActivity.this), 5000);


            }
        });




        // Verification Button
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String correctOtp =expectedOtp;
                    // Worked example: boxes "1", "2", "3", "4" give "1234". Each part is trimmed,
                    // so spaces never reach the comparison.
                    String enteredOtp=otpOne.getText().toString().trim()+otpTwo.getText().toString().trim()+otpThree.getText().toString().trim()+otpFour.getText().toString().trim();


                    // The boxes are checked in order, and the first empty one shows "Enter OTP".
                    // The check uses untrimmed text, so a box holding only a space passes here but
                    // adds nothing to enteredOtp, and the code then fails to match.
                    if(!otpOne.getText().toString().isEmpty()) {



                        if(!otpTwo.getText().toString().isEmpty()) {


                            if(!otpThree.getText().toString().isEmpty()){


                                if (!otpFour.getText().toString().isEmpty()) {


                                    // Comparison ignores case. If expectedOtp is null, this call
                                    // throws a NullPointerException, which the catch below only
                                    // prints, so no message is shown.
                                    if (correctOtp.equalsIgnoreCase(enteredOtp)) {
                                        AppUtils.showMessage(activity, "Signed in successfully");


                                        AppUtils.savePreference(activity,"sign_in_remenber_status_users","IN");





                                        //start intro activity..........

                                        AppUtils.savePreference(activity,"sign_in_remenber_status_users","IN");
                                        Intent introIntent = new Intent(activity, IntroActivity.class);
                                        // CLEAR_TASK combined with NEW_TASK empties the back
                                        // stack, so Back from IntroActivity does not return to
                                        // this screen.
                                        introIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(introIntent);
                                        finish();




                                    }else{
                                        AppUtils.showMessage(activity, "Invalid OTP ");

                                    }



                                }else{
                                    AppUtils.showMessage(activity, "Enter OTP ");

                                }


                            }else{
                                AppUtils.showMessage(activity, "Enter OTP ");

                            }



                        }else{
                            AppUtils.showMessage(activity, "Enter OTP ");

                        }



                    } else{
                        AppUtils.showMessage(activity, "Enter OTP ");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        editNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Passes the number as currently displayed, trimmed, to prefill the dialog.
                    showEditNumberDialog(VerififcationActivity.this, mobileNumberView.getText().toString().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });




    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the displayed number and the latest expectedOtp, including one made by resend,
        // under the keys that onCreate reads back.
        outState.putString("mobilenumber", mobileNumberView.getText().toString());
        outState.putString("randValues", expectedOtp);
    }

    // Shows a dialog for editing the mobile number.
    public static void showEditNumberDialog(final VerififcationActivity activity, String mobileNumber) {
        // Uses the activity's own activity field, which is set in onCreate, so this method must
        // run after onCreate.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.activity);
        LayoutInflater layoutInflaterAndroid = activity.activity.getLayoutInflater();
        View dialogView = layoutInflaterAndroid.inflate(R.layout.edit_mobile_number_dialog_box, null);
        ImageView btnClose = (ImageView)dialogView.findViewById(R.id.close_imageview);
        Button okayBtn = (Button) dialogView.findViewById(R.id.ok_button);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_button);
        TextView title = (TextView) dialogView.findViewById(R.id.spinerTitle);


        // With Cancel hidden, the dialog offers only the OK button and the close image, each wired
        // to a listener that receives the activity.
        cancelBtn.setVisibility(View.GONE);

        title.setText("Enter Mobile Num");

        EditText numberText = (EditText) dialogView.findViewById(R.id.titles_message);

        // The empty-string prefix shows "null" rather than throwing when the number is null.
        numberText.setText("" + mobileNumber);
        okayBtn.setOnClickListener(new MobileVerifyClickListener(activity, numberText));

       btnClose.setOnClickListener(new VerifyDismissClickListener(activity));
       alertDialogBuilder.setView(dialogView);
        activity.alertDialog = alertDialogBuilder.create();
        // Setting windowAnimations to 0 gives the dialog window no animation resource. The window
        // exists once create() has run, before show().
        activity.alertDialog.getWindow().getAttributes().windowAnimations = 0;
        // The dialog is not cancelable, so Back and touches outside it do not close it; only the
        // two listeners can.
        activity.alertDialog.setCancelable(false);
        activity.alertDialog.show();

    }


}
