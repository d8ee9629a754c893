/*
 * Builds the sign-in and sign-up screen: a two-tab TabLayout linked both ways to a ViewPager,
 * whose adapter is given the tab count. While setting up, it also asks Firebase for the messaging
 * token and logs only whether one exists.
 */
package com.app.skmpclient.SignInUp;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.app.skmpclient.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import app.client.ui.CountedPagerAdapter;

public class Signin_SignupActivity extends AppCompatActivity {
    /**
     * These are static, so each onCreate replaces the views held here with those of the newest
     * instance.
     */
    public static TabLayout tabLayout;
    public static ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signin_signup);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Sign In"));
        tabLayout.addTab(tabLayout.newTab().setText("Sign Up"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Any failure in the token lookup is printed and ignored, so the tabs and pager still get
        // set up.
        try {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            // Starts a refresh when no valid token is stored yet.
            String token = instanceId.getToken();
            Log.i("sss", "FCM Registration Token available: " + (token != null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tabs are added above first, so getTabCount is 2 here.
        final CountedPagerAdapter adapter = new CountedPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Swipes select the matching tab, and the listener below moves the pager when a tab is
        // tapped, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
