/*
 * Click handler that opens the dashboard's navigation drawer from the left edge when its view is
 * tapped.
 */
package app.client.listener;

import android.view.Gravity;
import android.view.View;

import com.app.skmpclient.activity.DashboardActivity;

public class DashboardDrawerClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardDrawerClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.Drawer.openDrawer(Gravity.LEFT);
    }
}
