package app.sessionresult;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final ResultViewModel viewModel;

    public ViewClickListener(ResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ResultViewModel resultViewModel = this.viewModel;
        m.s.c.j_2.e(resultViewModel, "this$0");
        // Posts the clicked view. ResultFragment's observer acts on any non-null value and then
        // resets the event to null.
        resultViewModel.completionEvent.h(view);
    }
}
