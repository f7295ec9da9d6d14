/*
 * Click handler that leaves the session screen: it releases the fragment's resources first, then
 * triggers the activity's back navigation. It does the same as ExitDialogListener.
 */
package app.ralvatra.session;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitActivityListener implements View.OnClickListener {
    public final ExamAnxietyFragment fragment;

    public ExitActivityListener(ExamAnxietyFragment examAnxietyFragment) {
        this.fragment = examAnxietyFragment;
    }

    @Override
    public final void onClick(View view) {
        ExamAnxietyFragment examAnxietyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(examAnxietyFragment, "this$0");
        // Resources are released before the back press hands control away from the fragment.
        examAnxietyFragment.releaseResources();
        RalvaTraActivity ralvaTraActivity = examAnxietyFragment.activity;
        // Throws if the fragment no longer has an activity, so no back navigation happens then.
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
