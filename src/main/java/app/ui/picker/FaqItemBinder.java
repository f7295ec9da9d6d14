/*
 * Binds one FAQ entry into an expandable card: heading, description, a row click listener, and the
 * open or closed state read from the shared FaqViewModel. At position 3 the description's tail
 * becomes a LinkClickSpan whose tap reaches the view model's onSpanClick event. A card is open
 * only while expandedPosition equals its position.
 */
package app.ui.picker;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.core.base.adapter.ItemBinder;
import app.databinding.ExpandableCardBindingBase;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

public final class FaqItemBinder implements ItemBinder {

    public final FaqViewModel viewModel;

    public FaqItemBinder(FaqViewModel faqViewModel) {
        this.viewModel = faqViewModel;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object item, int position, View view) {
        // The casts throw ClassCastException unless the adapter pairs this binder with
        // ExpandableCardBindingBase rows and FaqModel items.
        ExpandableCardBindingBase binder = (ExpandableCardBindingBase) viewDataBinding;
        RewardFragment.FaqModel model = (RewardFragment.FaqModel) item;
        Intrinsics.checkNotNullParameter(binder, "binder");
        Intrinsics.checkNotNullParameter(model, "model");
        FaqViewModel faqViewModel = this.viewModel;

        if (position == 3) {
            // The last 30 characters of the description become a clickable link
            Spannable spanText = SpannableString.valueOf(model.description);
            Intrinsics.checkNotNullExpressionValue(spanText, "SpannableString.valueOf(this)");
            // until excludes its end: for a 100-character description first is 70 and last is 99,
            // and setSpan gets 70 and 99. A description under 30 characters gives a negative
            // start, and setSpan throws.
            IntRange spanRange = RangesKt.until(spanText.length() - 30, spanText.length());
            spanText.setSpan(new LinkClickSpan(faqViewModel), spanRange.getFirst(),
                    spanRange.getLast(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
            binder.tvDescription.setMovementMethod(new LinkMovementMethod());
            binder.tvDescription.setText(spanText);
        } else {
            binder.tvDescription.setText(model.description);
        }

        binder.tvHeading.setText(model.heading);

        binder.rlParent.setTag(Integer.valueOf(position));
        binder.rlParent.setOnClickListener(new ItemClickListener(faqViewModel));

        // Both branches set visibility and arrow angle, so a recycled card never keeps the
        // previous row's state. The rotation is absolute: 180 for open, 0 for closed.
        if (faqViewModel.expandedPosition == position) {
            TextView tvDescription = binder.tvDescription;
            Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
            CameraUtils.setVisible(tvDescription);

            binder.imgArrow.animate().rotation(180F).start();
        } else {
            binder.imgArrow.animate().rotation(0F).start();

            TextView tvDescription = binder.tvDescription;
            Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
            CameraUtils.setGone(tvDescription);
        }
    }
}
