package app.ui.picker;

import android.content.Context;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.base.ProgramsViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back-button handler driven by the view model rather than a fragment. It needs the view model's
 * context to be the hosting RalvaTraActivity.
 */
public final class ViewModelBackListener implements android.view.View.OnClickListener{

    public final FaqViewModel viewModel;

    public ViewModelBackListener(FaqViewModel faqViewModel) {
        this.viewModel = faqViewModel;
    }

    @Override
    public final void onClick(View v) {
        ProgramsViewModel viewModel0 = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel0, "this$0");
        // The cast below throws ClassCastException if the context is any other kind of Context.
        Context context = viewModel0.context;
        Intrinsics.checkNotNull(context);
        ((RalvaTraActivity) context).onBackPressed();
    }
}
