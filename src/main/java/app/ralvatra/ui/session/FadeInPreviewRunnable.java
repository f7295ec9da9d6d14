/*
 * Runnable that hides the bottom icon of the activity's screen binding and then fades the emoji
 * layout's intro scroll view of a FragmentTrauma to full opacity.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import app.databinding.ScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInPreviewRunnable implements Runnable {
    public final FragmentTrauma host;

    public FadeInPreviewRunnable(FragmentTrauma host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FragmentTrauma fragment = this.host;

        RalvaTraActivity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        ScreenBinding screenBinding = activity.screenBinding;
        ImageView imageView;
        // A missing screen binding leaves imageView null, which the following check turns into a
        // NullPointerException, so the activity must have screenBinding set when this runs.
        if (screenBinding != null) {
            imageView = screenBinding.iconBottom;
        } else {
            imageView = null;
        }
        Intrinsics.checkNotNull(imageView);
        CameraUtils.setGone(imageView);

        // The fragment binding must be a non-null ContentBindingImpl; the fade to alpha 1 starts
        // on the view animator and completes after run returns.
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).emojiLayout.svIntroParent.animate().alpha(1.0f);
    }
}
