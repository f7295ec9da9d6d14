package app.ralvatra.session.tasks2;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Despite the name, this hides the preview's bottom layout. Making it gone also frees the space it
 * took in the layout.
 */
public final class ShowBottomLayoutRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = fragment.binding;
        j_2.c(viewDataBinding);
        RelativeLayout relativeLayout = ((ContentBindingImpl) viewDataBinding).llCameraPreview.bottomL;
        j_2.d(relativeLayout, "getViewDataBinding()!!.llCameraPreview.bottomL");
        CameraUtils.makeGone(relativeLayout);
    }

    public ShowBottomLayoutRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
