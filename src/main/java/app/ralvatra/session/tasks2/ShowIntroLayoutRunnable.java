/*
 * Brings up the rewind screen's sitting step. The user-sitting frame is made visible, the big
 * emoji container fades in, the sitting status is shown with the rewind post audio for the screen,
 * and the bottom layout is removed. Every view comes from the fragment's binding cast to
 * IntroBaseBinding, so that binding must be set before this runs.
 */
package app.ralvatra.session.tasks2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowIntroLayoutRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        LinearLayout linearLayout = ((IntroBaseBinding) viewDataBinding).llUserSittingFrame;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getViewDataBinding()!!.llUserSittingFrame");
        CameraUtils.makeVisible(linearLayout);
        ViewDataBinding viewDataBinding2 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding2);
        ((IntroBaseBinding) viewDataBinding2).bigEmojiLayout.rlContainer.animate().alpha(1.0f);
        AudioFileResolver audioFileResolver = fragment.audioFileResolver;
        // A null resolver throws here, after the frame and emoji container have already been
        // changed, so showSittingStatus is not called.
        Intrinsics.checkNotNull(audioFileResolver);
        // Only the screen name selects this audio; the session count plays no part here.
        fragment.showSittingStatus(audioFileResolver.getRewindPostAudio(fragment.screenName));
        ViewDataBinding viewDataBinding3 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding3);
        RelativeLayout relativeLayout = ((IntroBaseBinding) viewDataBinding3).bottomL;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.bottomL");
        CameraUtils.makeGone(relativeLayout);
    }

    public ShowIntroLayoutRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
