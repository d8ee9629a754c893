package app.client.listener;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.ActionBarDrawerToggle;

import com.app.skmpclient.activity.DashboardActivity;

/**
 * A drawer toggle whose open and close overrides mirror each other.
 */
public class DashboardDrawerToggle extends ActionBarDrawerToggle {
    public final DashboardActivity activity;

    public DashboardDrawerToggle(DashboardActivity activity, Activity host, DrawerLayout drawer,
                                 Toolbar toolbar, int openDrawerContentDescRes,
                                 int closeDrawerContentDescRes) {
        super(host, drawer, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }


    @Override
    public void a(View drawerView) {
        // a(View) uses 1f and h, while b(View) uses 0f and g. Change both together.
        a(1f);
        if (f) {
            a.a(h);
        }
    }

    @Override
    public void b(View drawerView) {
        a(0.0F);
        if (f) {
            a.a(g);
        }
    }
}
