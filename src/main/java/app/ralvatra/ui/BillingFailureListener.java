/*
 * Passes a failed Play services task on to its fragment by calling notifyActivityStart, without
 * reading the exception.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class BillingFailureListener implements OnFailureListener {
    public final /* synthetic */ BaseProgramFragment fragment;

    public /* synthetic */ BillingFailureListener(BaseProgramFragment baseProgramFragment) {
        this.fragment = baseProgramFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        BaseProgramFragment baseProgramFragment = this.fragment;
        int defaultInt = BaseProgramFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(baseProgramFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The exception is only null-checked, so every kind of failure takes this same path; a
        // null fragment or exception throws before this call.
        baseProgramFragment.notifyActivityStart();
    }
}
