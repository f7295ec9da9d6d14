/*
 * Binds one FAQ row of an expandable list: heading, description and an arrow, with the open or
 * closed state taken from ProgramsViewModel.expandedId. The row's id is stored as the parent
 * view's tag, and a click listener sharing the same view model is attached.
 */
package app.programs;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.core.base.adapter.ItemBinder;
import app.databinding.ExpandableCardBindingBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ProgramItemBinder implements ItemBinder
{
    public final ProgramsViewModel viewModel;
    
    @Override
    public void bindItem(final ViewDataBinding viewDataBinding, final Object item, final int expandedId, final View view) {
        final ExpandableCardBindingBase binder = (ExpandableCardBindingBase) viewDataBinding;
        final FaqFragment.FaqModel model = (FaqFragment.FaqModel) item;
        Intrinsics.checkNotNullParameter(binder, "binder");
        Intrinsics.checkNotNullParameter(model, "model");
        final ProgramsViewModel viewModel = this.viewModel;
        if (expandedId == 3) {
            // the last 30 characters of this item's text act as a link
            final Spannable spannable = SpannableString.valueOf(model.description);
            Intrinsics.checkExpressionValueIsNotNull(spannable, "SpannableString.valueOf(this)");
            // Needs a description of at least 30 characters; a shorter one gives a negative start
            // and setSpan throws.
            final IntRange range = RangesKt.until(spannable.length() - 30, spannable.length());
            spannable.setSpan(new DiscountSpan(viewModel), range.getFirst(), range.getLast(), 17);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpan; without
            // it the DiscountSpan never fires.
            binder.tvDescription.setMovementMethod(new LinkMovementMethod());
            binder.tvDescription.setText(spannable);
        }
        else {
            binder.tvDescription.setText(model.description);
        }
        binder.tvHeading.setText(model.heading);
        // The row id is kept on the view as its tag; the listener itself receives only the view
        // model.
        binder.rlParent.setTag(Integer.valueOf(expandedId));
        binder.rlParent.setOnClickListener(new ItemClickListener(viewModel));
        // Rows whose id equals viewModel.expandedId show the description and an arrow turned 180
        // degrees; all others hide the description and reset the arrow to 0. The arrow animates
        // again on every bind.
        if (viewModel.expandedId == expandedId) {
            final TextView descriptionText = binder.tvDescription;
            Intrinsics.checkNotNullExpressionValue(descriptionText, "tvDescription");
            CameraUtils.setVisible(descriptionText);
            binder.imgArrow.animate().rotation(180.0f).start();
        }
        else {
            binder.imgArrow.animate().rotation(0.0f).start();
            final TextView descriptionText2 = binder.tvDescription;
            Intrinsics.checkNotNullExpressionValue(descriptionText2, "tvDescription");
            CameraUtils.setGone(descriptionText2);
        }
    }

    public ProgramItemBinder(ProgramsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
