package com.raldevia.ralvatra.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenActivityTest {

    @Test
    public void nextThroughTheTenPagesAndSubmitOpensHomeAndClearsTheFirstLaunch() {
        IntroScreenActivity activity = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        for (int page = 0; page < 9; page++) {
            activity.findViewById(R.id.nextArrow).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(9, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.backArrow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(8, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.nextArrow).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.tvIntroSubmit).performClick();

        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RalvaTraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.initPrefs();
        assertFalse(prefs.isFirstLaunch());
    }
}
