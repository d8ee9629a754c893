/*
 * Onboarding screen: a view pager of onboarding pages with a dot indicator, plus skip, next and
 * buy buttons that lead to the sign-in screen. On every resume it reads a stored sign-in flag and,
 * when it equals "IN" ignoring case, jumps straight to the intro screen and closes itself.
 * onCreate also builds an auto-managed Google API client for the Credentials API and initialises
 * Firebase; the connection callbacks only log. All three buttons share one click handler that
 * branches on the view id.
 */
package com.app.skmpclient.welcome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;


import com.app.skmpclient.R;
import com.app.skmpclient.SignInUp.Signin_SignupActivity;
import com.app.skmpclient.activity.IntroActivity;
import app.client.core.onboarding.OnboardingAdapter;
import app.client.core.onboarding.OnboardingPageListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseApp;
import com.rd.PageIndicatorView;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public ViewPager viewPager;
    public PageIndicatorView pageIndicatorView;
    public ImageView skip_images,next_images;
    public TextView let_s_buy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        viewPager = findViewById(R.id.viewPager);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        skip_images = findViewById(R.id.skip_images);
        next_images = findViewById(R.id.next_images);
        let_s_buy = findViewById(R.id.let_s_buy);

        OnboardingAdapter onboardingAdapter = new OnboardingAdapter(getSupportFragmentManager());
        viewPager.setAdapter(onboardingAdapter);
        // The indicator is bound to the pager so its dots follow the pager's current page.
        pageIndicatorView.setViewPager(viewPager);


        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        // auto-managed client: client id 0, this activity as the failure listener
        builder.enableAutoManage(this, 0, this);
        builder.addApi(Auth.CREDENTIALS_API);
        builder.build();
        FirebaseApp.initializeApp(this);

        skip_images.setOnClickListener(this);
        next_images.setOnClickListener(this);
        let_s_buy.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new OnboardingPageListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        try{
            SharedPreferences pref = getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE);
            String reissue_expired_remember = pref.getString("sign_in_remenber_status_users", "");
            // Only a stored value equal to "IN", ignoring case, skips onboarding; finish() removes
            // this screen from the back stack so Back does not return here.
            if (reissue_expired_remember.equalsIgnoreCase("IN")) {
                Intent signinIntent = new Intent(this, IntroActivity.class);
                startActivity(signinIntent);
                finish();
            }
        } catch (Exception e){
            // Any failure while reading preferences or starting the activity is only printed, and
            // the user stays on onboarding.
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("OnWeclomeActivity", "GoogleApiClient is suspended with cause code: " + i);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("OnWeclomeActivity", "Connected");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("OnWeclomeActivity", "GoogleApiClient failed to connect: " + connectionResult);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.skip_images:
                // Skip on the second page (index 1) steps back one page with animation instead of
                // leaving; on any other page, for example index 0 or 2, it opens sign-in.
                if(viewPager.getCurrentItem() == 1){
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1,true);
                }else{
                    Intent signin = new Intent(this, Signin_SignupActivity.class);
                    // Marks the launch with the "onboard" extra; finish() then drops this screen
                    // so Back does not reopen onboarding.
                    signin.putExtra("onboard","yes");
                    startActivity(signin);
                    finish();
                }

                break;
            case R.id.next_images:
                // Advances one page; ViewPager clamps the index, so on the last page this has no
                // visible effect.
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
                break;
            case R.id.let_s_buy:
                // Same as skipping: opens sign-in with the onboarding extra and closes this
                // screen.
                Intent signin = new Intent(this, Signin_SignupActivity.class);
                signin.putExtra("onboard","yes");
                startActivity(signin);
                finish();
                break;
        }

    }


}
