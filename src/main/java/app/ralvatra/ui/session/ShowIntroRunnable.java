/*
 * Runnable that hides the introduction scroll view of a RewindFragment, fades in both roots of the
 * ripple listen layout and plays the rewind intro clip chosen from the program count. Every
 * binding access requires a non-null IntroBaseBinding.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.camera.CameraUtils;
import app.databinding.IntroBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowIntroRunnable implements Runnable {
    public final RewindFragment host;

    public ShowIntroRunnable(RewindFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        RewindFragment fragment = this.host;

        KProperty<Object>[] delegates = RewindFragment.delegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ScrollView scrollView = ((IntroBaseBinding) binding).introductionLayout.svIntroParent;
        // The string is only the exception text used if the scroll view is null.
        Intrinsics.checkNotNullExpressionValue(scrollView, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.setGone(scrollView);

        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((IntroBaseBinding) binding2).rippleListenLayout.relativeRoot.animate().alpha(1.0f);


        ViewDataBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((IntroBaseBinding) binding3).rippleListenLayout.linearRoot.animate().alpha(1.0f);


        RewindAudioPaths messages = fragment.messages;
        // messages and programInfo must both be set; either one null throws here, after the view
        // changes above have already been applied and before any audio starts.
        Intrinsics.checkNotNull(messages);
        String lang = fragment.screenName;

        ProgramsInformation programsInformation = fragment.programInfo;
        Intrinsics.checkNotNull(programsInformation);
        // Count 2 resolves rewind-intro.mp3 and every other count rewind-intro-2.mp3; a missing
        // Rewind folder gives "", which is still passed to playAudio.
        String rewindIntroAudioPath = messages.getRewindIntroAudioPath(lang, programsInformation.getCount());
        fragment.playAudio(rewindIntroAudioPath);

    }
}
