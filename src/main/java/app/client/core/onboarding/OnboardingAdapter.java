/*
 * Feeds a ViewPager with a fixed number of onboarding fragments. Each fragment gets only its page
 * index, through its arguments. When its view is built, it shows the string at that index in the
 * onboarding_pages array.
 */
package app.client.core.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.skmpclient.R;

/** The onboarding pages of WelcomeActivity, one fragment per text of R.array.onboarding_pages. */
public class OnboardingAdapter extends FragmentPagerAdapter {
    /**
     * R.array.onboarding_pages needs at least this many entries, or texts[...] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int PAGE_COUNT = 3;

    public OnboardingAdapter(FragmentManager fragmentManager) {
        // With this behavior, only the page that is on screen reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // The index is kept in the arguments, which survive fragment recreation, rather than in a
        // field.
        Bundle args = new Bundle();
        args.putInt(OnboardingPage.PAGE, position);
        OnboardingPage page = new OnboardingPage();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    public static class OnboardingPage extends Fragment {
        static final String PAGE = "page";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_onboarding, container, false);
            // Position 2, for example, shows texts[2], the third string.
            String[] texts = getResources().getStringArray(R.array.onboarding_pages);
            ((TextView) view.findViewById(R.id.onboarding_text)).setText(texts[requireArguments().getInt(PAGE)]);
            return view;
        }
    }
}
