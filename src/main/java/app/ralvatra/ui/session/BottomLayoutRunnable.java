/*
 * Runnable that hides the bottom bar of a FragmentTrauma's camera preview by passing that bar view
 * to CameraUtils.setInvisible.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BottomLayoutRunnable implements Runnable {
    public final FragmentTrauma host;

    public BottomLayoutRunnable(FragmentTrauma host) {
        this.host = host;
    }

    @Override
    public final void run() {

        ViewDataBinding binding = host.binding;
        Intrinsics.checkNotNull(binding);
        // The fragment's binding must be non-null and a ContentBindingImpl; any other binding type
        // fails here with a ClassCastException.
        RelativeLayout relativeLayout = ((ContentBindingImpl) binding).cameraLayout.bottomL;
        // The string is only the message of the exception raised when the bar is null.
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.llCameraPreview.bottomL");
        CameraUtils.setInvisible(relativeLayout);
    }
}
