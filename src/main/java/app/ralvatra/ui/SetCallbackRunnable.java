/*
 * When run, installs a program selection listener on the activity, replacing any earlier one. That
 * field is read later by BillingSetupListener and NotifyCallbackRunnable to deliver the selected
 * program.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.callbacks.ProgramSelectionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SetCallbackRunnable implements Runnable {
    public final RalvaTraActivity activity;
    public final ProgramSelectionListener callback;

    public SetCallbackRunnable(RalvaTraActivity ralvaTraActivity, ProgramSelectionListener programSelectionListener) {
        this.activity = ralvaTraActivity;
        this.callback = programSelectionListener;
    }

    @Override
    public final void run() {
        RalvaTraActivity ralvaTraActivity = this.activity;
        ProgramSelectionListener programSelectionListener = this.callback;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        // A null listener throws here instead of clearing the field, so this runnable can only set
        // a listener, never unset it.
        Intrinsics.checkNotNullParameter(programSelectionListener, "$mCallback");
        ralvaTraActivity.selectedProgramListener = programSelectionListener;
    }
}
