package app.ralvatra.session.tasks2;

import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;
import m.s.c.j_2;

/**
 * Shows the scrolling introduction and both progress roots. It then passes the rewind intro audio,
 * chosen by screenName only, to showSittingStatus.
 */
public final class ShowScrollIntroRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        m.v.g<Object>[] properties = RewindFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        j_2.c(viewDataBinding);
        ScrollView scrollView = ((IntroBaseBinding) viewDataBinding).rippleBinding.svIntroParent;
        j_2.d(scrollView, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.makeVisible(scrollView);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        j_2.c(viewDataBinding2);
        ((IntroBaseBinding) viewDataBinding2).progressBinding.relativeRoot.animate().alpha(1.0f);
        ViewDataBinding viewDataBinding3 = fragment.binding;
        j_2.c(viewDataBinding3);
        ((IntroBaseBinding) viewDataBinding3).progressBinding.linearRoot.animate().alpha(1.0f);
        AudioFileResolver audioFileResolver = fragment.audioSelector;
        j_2.c(audioFileResolver);
        fragment.showSittingStatus(audioFileResolver.getRewindIntroAudio(fragment.screenName));
    }

    public ShowScrollIntroRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
