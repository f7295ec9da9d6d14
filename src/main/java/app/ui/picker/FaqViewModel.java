/*
 * Holds the FAQ screen's shared state: the item list, the expanded row index, the binding adapter
 * and two single-fire view events. RewardFragment replaces faqList and passes items to the
 * adapter, FaqItemBinder reads expandedPosition, and LinkClickSpan posts to onSpanClick.
 */
package app.ui.picker;

import android.view.View;

import com.raldevia.ralvatra.app.RalvaTraApplication;

import app.core.base.ProgramsViewModel;
import app.core.base.adapter.BindingAdapter;
import app.databinding.ExpandableCardBindingBase;
import app.dialog.SingleLiveEvent;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewModel extends ProgramsViewModel {
    public final RalvaTraApplication application;
    public ArrayList<RewardFragment.FaqModel> faqList = new ArrayList<>();
    public int position;

    public final SingleLiveEvent<View> onBackClick = new SingleLiveEvent<>();
    public final SingleLiveEvent<View> onSpanClick = new SingleLiveEvent<>();

    // -1 while no FAQ item is expanded
    public int expandedPosition = -1;

    /**
     * May be null; RewardFragment skips setItems in that case.
     */
    public BindingAdapter<RewardFragment.FaqModel, ExpandableCardBindingBase> adapter;

    public FaqViewModel(DatabaseReferences repo, RalvaTraApplication application, AppPrefs prefs) {
        super(application, prefs);
        // repo is only null-checked, not kept.
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(application, "mCtx");
        this.application = application;
    }
}
