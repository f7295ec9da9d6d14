/*
 * Click listener that posts the clicked View into the view model's completionEvent. ResultFragment
 * observes that event, builds a deep link from the android id and resets the event to null.
 */
package app.sessionresult;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final SessionCompleteViewModel viewModel;

    public ViewClickListener(SessionCompleteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        SessionCompleteViewModel resultViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(resultViewModel, "this$0");
        resultViewModel.completionEvent.setValue(view);
    }
}
