/*
 * Closes a session. It fades in the listening root, fades out the camera layout and hides the
 * intro scroll view. It then plays the common end clip and saves a SessionCompleted record holding
 * the program code and the one-based session number.
 */
package app.ui.programs.depression.tasks;

import android.os.Bundle;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;
import app.camera.CameraUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCompletedRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding listenBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(listenBinding);
        ((ContentBindingImpl) listenBinding).listenLayout.relativeRoot.animate().alpha(1.0f);
        ViewDataBinding cameraBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(cameraBinding);
        ((ContentBindingImpl) cameraBinding).cameraLayout.linearRoot.animate().alpha(0.0f);
        ViewDataBinding introBinding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(introBinding);
        ScrollView introParent = ((ContentBindingImpl) introBinding).emojiLayout.introParent;
        Intrinsics.checkNotNullExpressionValue(introParent, "getViewDataBinding()!!.l\u2026ntroduction.svIntroParent");
        CameraUtils.setGone(introParent);
        DepressionAudioPaths depressionAudioPaths = fragment.audioPathProvider;
        Integer sessionCount = null;
        String audioPath;
        if (depressionAudioPaths != null) {
            String screenName = fragment.screenName;
            ProgramsInformation information = fragment.programInfo;
            Intrinsics.checkNotNull(information);
            // The count serves as the zero-based index: 9 selects all-end-10.mp3, and any other
            // value selects all-end-2-9.mp3.
            audioPath = depressionAudioPaths.getCommonEndAudio(screenName, information.getCount());
        } else {
            audioPath = null;
        }
        // A null audioPathProvider leaves audioPath null, and this check then throws before
        // anything is played or saved.
        Intrinsics.checkNotNull(audioPath);
        fragment.playAudioUri(audioPath);
        Bundle bundle = new Bundle();
        ProgramsInformation programInfo = fragment.programInfo;
        Intrinsics.checkNotNull(programInfo);
        bundle.putString("ProgramName", fragment.getProgramCode(programInfo));
        ProgramsInformation progInfo = fragment.programInfo;
        if (progInfo != null) {
            sessionCount = progInfo.getCount();
        }
        Intrinsics.checkNotNull(sessionCount);
        // The zero-based count is stored one-based, so a count of 4 is saved as "5".
        bundle.putString("SessionCount", String.valueOf(sessionCount.intValue() + 1));
        fragment.createViewModel().saveBundle(bundle, "SessionCompleted");
    }

    public SessionCompletedRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
