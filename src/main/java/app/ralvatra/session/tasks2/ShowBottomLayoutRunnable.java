/*
 * Removes the bottom layout inside the fatigue screen's camera layout by passing it to
 * CameraUtils.makeGone. The fragment's binding must already be set, or the first check throws.
 */
package app.ralvatra.session.tasks2;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBottomLayoutRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        // The cast requires the binding to be a ContentBindingImpl; any other binding type fails
        // here with a ClassCastException.
        RelativeLayout relativeLayout = ((ContentBindingImpl) viewDataBinding).cameraLayout.bottomL;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.cameraLayout.bottomL");
        CameraUtils.makeGone(relativeLayout);
    }

    public ShowBottomLayoutRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
