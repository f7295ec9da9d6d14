package app.ui.picker;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.UserInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.ListBaseBinding;

import app.ui.settings.ScreensTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardFragmentTest {

    private static ListBaseBinding open(RalvaTraActivity activity, String total, int position) {
        UserInformation user = new UserInformation();
        user.setCurrent_month_points("3.0");
        user.setTotal_points(total);
        user.setPosition(position);
        Bundle arguments = new Bundle();
        arguments.putSerializable("x-user-data", user);
        activity.replaceFragment(activity.addFragment(new RewardFragment(), arguments), true, true);
        ScreensTestHost.idle();
        return ((RewardFragment) activity.fragment).binding;
    }

    @Test
    public void pointsBadgeAndFaqEntriesAreShown() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        ListBaseBinding screen = open(activity, "12.0", 57);
        assertEquals("3.0", screen.titleText.getText().toString());
        assertEquals("12.0", screen.footerText.getText().toString());
        assertEquals("100", screen.tvTopRank.getText().toString());
        assertEquals(activity.getString(R.string.you_are_in_top_100), screen.tvTopRankMessage.getText().toString());
        assertEquals(View.VISIBLE, screen.layoutTopRank.getVisibility());
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());

        assertEquals("10", open(activity, "12.0", 4).tvTopRank.getText().toString());
        assertEquals("1000", open(activity, "12.0", 640).tvTopRank.getText().toString());
        assertEquals(View.GONE, open(activity, "12.0", 1001).layoutTopRank.getVisibility());
        assertEquals(View.GONE, open(activity, "0.0", 4).layoutTopRank.getVisibility());
    }
}
