/*
 * Moves the depression view from the intro to the camera preview. It calls CameraUtils.setGone on
 * the emoji layout's intro scroll view and CameraUtils.setVisible on rlCameraPreview. It animates
 * the preview, the information text, the bottom bar and the ripple view to full opacity, and the
 * listen hint to 0. Each step reads fragment.binding again, so the binding must stay set for the
 * whole run. progressStarted is cleared only after every view change has been issued.
 */
package app.ui.programs.depression.tasks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;
import m.s.c.j_2;
import m.v.g;

public final class ShowIntroRunnable implements Runnable {
    public final FragmentDepression fragment;

    public ShowIntroRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentDepression fragment2 = fragment;
        g<Object>[] kPropertyArr = FragmentDepression.delegatedProperties;
        j_2.e(fragment2, "this$0");
        ViewDataBinding ___databinding = fragment2.binding;
        j_2.c(___databinding);
        ContentBindingImpl viewDataBinding = (ContentBindingImpl) ___databinding;
        ScrollView scrollView = viewDataBinding.emojiLayout.svIntroParent;
        j_2.d(scrollView, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        // The intro scroll view is passed to setGone here, and again at the end of run.
        CameraUtils.setGone(scrollView);

        ViewDataBinding ___databinding2 = fragment.binding;
        j_2.c(___databinding2);
        ((ContentBindingImpl) ___databinding2).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        ViewDataBinding ___databinding3 = fragment.binding;
        j_2.c(___databinding3);
        ConstraintLayout constraintLayout = ((ContentBindingImpl) ___databinding3).cameraLayout.rlCameraPreview;
        j_2.d(constraintLayout, "getViewDataBinding()!!.l\u2026raPreview.rlCameraPreview");
        CameraUtils.setVisible(constraintLayout);

        ViewDataBinding ___databinding5 = fragment.binding;
        j_2.c(___databinding5);
        ((ContentBindingImpl) ___databinding5).cameraLayout.cameraPreviewView.animate().alpha(1.0f);
        ViewDataBinding ___databinding6 = fragment.binding;
        j_2.c(___databinding6);
        ((ContentBindingImpl) ___databinding6).cameraLayout.rlCameraPreview.animate().alpha(1.0f);
        ViewDataBinding ___databinding7 = fragment.binding;
        j_2.c(___databinding7);
        ((ContentBindingImpl) ___databinding7).cameraLayout.tvInformation.animate().alpha(1.0f);
        ViewDataBinding ___databinding8 = fragment.binding;
        j_2.c(___databinding8);
        ((ContentBindingImpl) ___databinding8).cameraLayout.bottomL.animate().alpha(1.0f);
        ViewDataBinding ___databinding9 = fragment.binding;
        j_2.c(___databinding9);
        ((ContentBindingImpl) ___databinding9).listenLayout.rippleView.animate().alpha(1.0f);
        ViewDataBinding ___databinding10 = fragment.binding;
        j_2.c(___databinding10);
        ((ContentBindingImpl) ___databinding10).listenLayout.listenHint.animate().alpha(0.0f);
        ViewDataBinding ___databinding11 = fragment.binding;
        j_2.c(___databinding11);
        ScrollView scrollView2 = ((ContentBindingImpl) ___databinding11).emojiLayout.svIntroParent;
        j_2.d(scrollView2, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.setGone(scrollView2);
        // Clearing this flag is the last step, after all view changes.
        fragment.progressStarted = false;
    }
}
