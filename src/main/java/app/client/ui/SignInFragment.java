/*
 * Hosts the sign-in screen. The button runs a phone lookup, and on a match sendOtp makes a
 * four-digit code, loads the SMS gateway URL in the WebView, shows a progress dialog and opens
 * verification after five seconds. Its public fields are state shared with the listener classes.
 */
package app.client.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.util.AppUtils;

import java.security.SecureRandom;
import java.util.Random;

public class SignInFragment extends Fragment {

    public TextView signInButton;
    public TextView phoneInput;
    public TextView switchSignUpView;
    public WebView webView;
    public ProgressDialog progressDialog = null;
    public String smsUrl = "";
    public static void sendOtp(final SignInFragment fragment) {

        Random rand = new SecureRandom();

        // nextInt(10000) gives 0 to 9999 and %04d pads with zeros, so 42 becomes 0042 and every
        // code has exactly four digits.
        int random = rand.nextInt(10000);
        String randomCode = String.format("%04d", random);

        String msgTxt = "%3C%23%3E DEMO MARKET: Your verification code is " + randomCode + " DMK.";

        char c = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rand.nextInt(26));


        System.out.println("Random: " + c);


        fragment.smsUrl = "https://sms.maxmiles.in/api2/send/?username=sms.user@mail.example" +
                "&hash=YOUR_SMS_API_HASH" +
                "&numbers=" + Uri.encode(fragment.phoneInput.getText().toString().trim()) + "&sender=DEMOSN&message=" + msgTxt;

        // loading the gateway URL sends the SMS
        fragment.webView.loadUrl(fragment.smsUrl);
        // A default WebViewClient keeps the gateway page loading inside this WebView instead of
        // handing it to a browser.
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.setWebViewClient(new WebViewClient());


        fragment.progressDialog = AppUtils.showProgressDialog(fragment.getActivity());

        // The Handler posts to the calling thread's looper. After 5000 ms
        // DelayedSmsVerificationStart dismisses the dialog stored just above, so progressDialog
        // must be set first.
        new Handler().postDelayed(new DelayedSmsVerificationStart(fragment, randomCode), 5000);
    }



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(com.app.skmpclient.R.layout.fragment_sign_in, container,
                false);

        signInButton = (TextView) view.findViewById(com.app.skmpclient.R.id.signIn);
        phoneInput = (EditText) view.findViewById(com.app.skmpclient.R.id.phone);
        webView = (WebView) view.findViewById(com.app.skmpclient.R.id.web);
        switchSignUpView = (TextView) view.findViewById(com.app.skmpclient.R.id.switchSignUp);

        // Both listeners keep this fragment and read phoneInput, webView and progressDialog from
        // it, so these fields must be set before any click.
        signInButton.setOnClickListener(
                new PhoneCheckClickListener(this));
        switchSignUpView.setOnClickListener(
                new SwitchToSignUpListener(this));


        return view;
    }

}
