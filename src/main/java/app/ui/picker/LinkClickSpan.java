/*
 * Clickable text span that posts the tapped view to FaqViewModel.onSpanClick; FaqItemBinder
 * attaches it to the end of one FAQ description.
 */
package app.ui.picker;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickSpan extends ClickableSpan {

    public final FaqViewModel viewModel;

    public LinkClickSpan(FaqViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.viewModel.onSpanClick.setValue(view);
    }
}
