/*
 * Shows the rewind screen's introduction. The intro scroll view is made visible and the ripple
 * listening layout's relative and linear roots fade in. The sitting status is then shown with the
 * rewind intro audio for the current screen. All views come from the fragment's binding cast to
 * IntroBaseBinding.
 */
package app.ralvatra.session.tasks2;

import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowScrollIntroRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ScrollView scrollView = ((IntroBaseBinding) viewDataBinding).introductionLayout.svIntroParent;
        Intrinsics.checkNotNullExpressionValue(scrollView, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.makeVisible(scrollView);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding2);
        ((IntroBaseBinding) viewDataBinding2).rippleListenLayout.relativeRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding3 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding3);
        ((IntroBaseBinding) viewDataBinding3).rippleListenLayout.linearRoot.animate().alpha(1.0f);
        AudioFileResolver audioFileResolver = fragment.audioFileResolver;
        // A null resolver throws here, after the views above are already visible, so no sitting
        // status is shown.
        Intrinsics.checkNotNull(audioFileResolver);
        fragment.showSittingStatus(audioFileResolver.getRewindIntroAudio(fragment.screenName));
    }

    public ShowScrollIntroRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
