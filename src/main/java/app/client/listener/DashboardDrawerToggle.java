/*
 * Links the dashboard's drawer layout to its toolbar, so the toolbar indicator opens and closes
 * the drawer and tracks its state. Both drawer callbacks only pass through to
 * ActionBarDrawerToggle, and the dashboard is held in a field.
 */
package app.client.listener;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.app.skmpclient.activity.DashboardActivity;

public class DashboardDrawerToggle extends ActionBarDrawerToggle {
    public final DashboardActivity activity;

    public DashboardDrawerToggle(DashboardActivity activity, Activity host, DrawerLayout drawer,
                                 Toolbar toolbar, int openDrawerContentDescRes,
                                 int closeDrawerContentDescRes) {
        // The two resource ids are the accessibility descriptions read out for the open and close
        // actions.
        super(host, drawer, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }


    @Override
    public void onDrawerOpened(View drawerView) {
        // Moves the indicator to its open position and announces the close action.
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Returns the indicator to its closed state; an override that skipped super would leave it
        // showing open.
        super.onDrawerClosed(drawerView);
    }
}
