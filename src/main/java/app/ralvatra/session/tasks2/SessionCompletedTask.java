/*
 * Finishes a fatigue session by fading the listen layout in and the camera preview out, then
 * playing the end clip chosen from the program's completed-session count. It also saves a
 * SessionCompleted bundle, holding the program code and the one-based session number, through the
 * view model.
 */
package app.ralvatra.session.tasks2;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SessionCompletedTask implements Runnable {

    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ViewDataBinding binding1 = fragment.binding;
        Intrinsics.checkNotNull(binding1);
        ((ContentBindingImpl) binding1).cameraLayout.rlCameraPreview.animate().alpha(0.0F);
        AudioFileResolver resolver = fragment.audioSelector;
        Integer count = null;
        String audioPath;
        if (resolver != null) {
            String language = fragment.screenName;
            ProgramsInformation information = fragment.programInfo;
            Intrinsics.checkNotNull(information);
            audioPath = resolver.getAllEndAudio(language, information.getCount());
        } else {
            audioPath = null;
        }
        // With no resolver the path stays null and this throws before anything is played or saved.
        // An absent common folder instead gives an empty path that is still passed to playAudio.
        Intrinsics.checkNotNull(audioPath);
        fragment.playAudio(audioPath);
        Bundle bundle = new Bundle();
        ProgramsInformation information = fragment.programInfo;
        Intrinsics.checkNotNull(information);
        bundle.putString("ProgramName", fragment.getProgramCode(information));
        ProgramsInformation information1 = fragment.programInfo;
        if (information1 != null) {
            count = information1.getCount();
        }
        Intrinsics.checkNotNull(count);
        // The stored count is of sessions already done, so +1 names the one just finished: a count
        // of 4 is saved as "5".
        bundle.putString("SessionCount", String.valueOf(count.intValue() + 1));
        fragment.createViewModel().saveBundle(bundle, "SessionCompleted");
    }

    public SessionCompletedTask(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
