/*
 * Back handler driven from ProgramsViewModel: it treats the view model's context as the
 * RalvaTraActivity and calls its back press.
 */
package app.programs;

import android.content.Context;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelBackListener implements View.OnClickListener
{
    public final ProgramsViewModel viewModel;
    
    @Override
    public final void onClick(final View view) {
        final app.core.base.ProgramsViewModel baseViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        // The context must be non-null and a RalvaTraActivity; otherwise checkNotNull or the cast
        // throws.
        final Context context = baseViewModel.context;
        Intrinsics.checkNotNull(context);
        ((RalvaTraActivity) context).onBackPressed();
    }

    public ViewModelBackListener(ProgramsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
