/*
 * Clickable text span that reports taps to ProgramsViewModel by posting the tapped view to its
 * infoClick event, where observers can react to it.
 */
package app.programs;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountSpan extends ClickableSpan
{
    public final ProgramsViewModel viewModel;

    public DiscountSpan(ProgramsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        viewModel.infoClick.setValue(view);
    }
}
