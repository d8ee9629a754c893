package app.client.core.onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.skmpclient.welcome.WelcomeActivity;

/** Shows skip and next on the first pages, and "let's buy" alone on the last one. */
public class OnboardingPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final WelcomeActivity activity;

    public OnboardingPageListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = position == OnboardingAdapter.PAGE_COUNT - 1;
        activity.skip_images.setVisibility(last ? View.GONE : View.VISIBLE);
        activity.next_images.setVisibility(last ? View.GONE : View.VISIBLE);
        activity.let_s_buy.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
