package app.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.base.adapter.BindingAdapter;
import app.databinding.EditTextBaseBinding;
import app.databinding.ExpandableCardBindingBase;
import app.databinding.ListBinding;
import app.ralvatra.ui.BindingDialogFragment;
import app.ralvatra.ui.MenuItemClickListener;
import app.ui.filtermenu.FilterItem;

import app.ui.settings.ScreensTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {

    private static ExpandableCardBindingBase row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        BindingAdapter.ItemViewHolder holder = (BindingAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(position);
        return (ExpandableCardBindingBase) holder.binding;
    }

    private static RalvaTraActivity openFaq() {
        RalvaTraActivity activity = ScreensTestHost.launch();
        new MenuItemClickListener(activity).onItemClick(new View(activity), 0,
                new FilterItem(0, activity.getString(R.string.faq), true, true));
        ScreensTestHost.idle();
        return activity;
    }

    @Test
    public void anEntryExpandsOnTapAndCollapsesOnTheNextTap() {
        RalvaTraActivity activity = openFaq();
        RecyclerView list = ((ListBinding) ((FaqFragment) activity.fragment).binding).listView;
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 0).tvDescription.getVisibility());

        row(list, 0).rlParent.performClick();
        assertEquals(View.VISIBLE, row(list, 0).tvDescription.getVisibility());
        assertEquals(View.GONE, row(list, 1).tvDescription.getVisibility());

        row(list, 0).rlParent.performClick();
        assertEquals(View.GONE, row(list, 0).tvDescription.getVisibility());
    }

    @Test
    public void aResearchIdMissingFromTheTableIsRefusedAndUnlocksNothing() {
        RalvaTraActivity activity = openFaq();
        RecyclerView list = ((ListBinding) ((FaqFragment) activity.fragment).binding).listView;
        // five taps in a row on the last entry open the research-id dialog
        for (int i = 0; i < 5; i++) {
            row(list, 7).rlParent.performClick();
        }
        ScreensTestHost.idle();
        BindingDialogFragment<?> dialog = (BindingDialogFragment<?>) activity.getSupportFragmentManager().findFragmentByTag("Legal Disclaimer");
        EditTextBaseBinding form = (EditTextBaseBinding) dialog.binding;
        form.inputField.setText("NO-SUCH-ID");
        form.subtitleText.performClick();
        ScreensTestHost.idle();

        assertEquals(activity.getString(R.string.enter_valid_reserch_id), ShadowToast.getTextOfLatestToast());
        for (ProgramsInformation program : activity.getStorage().loadPrograms()) {
            assertFalse(program.getPaymentType().equals("RESEARCH_ID_ENABLED"));
        }
    }
}
