/*
 * When clicked, moves the intro activity's ViewPager2 one page forward with a smooth scroll. A
 * click does nothing while the activity's viewPager field is null.
 */
package app.intro.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raldevia.ralvatra.ui.intro.IntroScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroNextClickListener implements View.OnClickListener {
    public final IntroScreenActivity activity;

    @Override
    public final void onClick(View view) {
        IntroScreenActivity this$0 = this.activity;
        int START_PAGE  = IntroScreenActivity.START_PAGE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The field is read on each click, so a pager assigned after this listener was built is
        // still used.
        if (this$0.viewPager != null) {
            ViewPager2 viewPager = this$0.viewPager;
            Intrinsics.checkNotNull(viewPager);
            // ViewPager2 clamps the target index to the adapter's range, so a click on the last
            // page stays there.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    public IntroNextClickListener(IntroScreenActivity introScreenActivity) {
        this.activity = introScreenActivity;
    }
}
