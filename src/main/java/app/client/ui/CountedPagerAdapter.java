package app.client.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The sign-in (tab 0) and sign-up (tab 1) pages. The page count is set by the constructor; count is
 * public, and getCount() returns it unchanged.
 */
public class CountedPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public CountedPagerAdapter(Context context, FragmentManager fm, int count) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new SignInFragment() : new SignUpFragment();
    }
}
