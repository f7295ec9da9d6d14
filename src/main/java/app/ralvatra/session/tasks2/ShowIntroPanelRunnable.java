package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades the intro panel in and shows the toolbar's bottom icon again. The fragment's binding must
 * be set when this runs.
 */
public final class ShowIntroPanelRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).emojiLayout.svIntroParent.animate().alpha(1.0f);
        if (fragment.activity.screenBinding != null) {
            fragment.activity.screenBinding.iconBottom.animate().alpha(1.0f);
            CameraUtils.setVisible(fragment.activity.screenBinding.iconBottom);
        }
    }

    public ShowIntroPanelRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
