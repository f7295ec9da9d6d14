/*
 * Handles the end of a session. It fades the listen layout in and the camera preview out, plays
 * the closing audio chosen by screen name and session count, and saves a SessionCompleted event
 * holding the program code and the one-based session number.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.os.Bundle;

import app.databinding.ContentBindingImpl;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

import ui.programs.ProgramViewModel;

public final class SessionCompletedTask implements Runnable {
    public final FragmentTrauma fragment;

    public SessionCompletedTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        ContentBindingImpl bind = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(bind);
        // The two fades start together because animate() returns at once, and the audio call below
        // does not wait for either.
        bind.listenLayout.relativeRoot.animate().alpha(1.0F);
        bind = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(bind);
        bind.cameraLayout.rlCameraPreview.animate().alpha(0.0F);

        // A missing audio resolver leaves the path null. The check below then throws before any
        // audio plays, after both fades have already started.
        TraumaAudioPaths audioResolver = f.audioResolver;
        String allEndAudioPath;
        if (audioResolver != null) {
            ProgramsInformation info = f.programInfo;
            Intrinsics.checkNotNull(info);
            allEndAudioPath = audioResolver.getAllEndAudioPath(f.screenName, info.getCount());
        } else {
            allEndAudioPath = null;
        }

        Intrinsics.checkNotNull(allEndAudioPath);

        f.playAudioUri(allEndAudioPath);
        Bundle bundleEvent = new Bundle();

        ProgramsInformation programInfo = f.programInfo;
        Intrinsics.checkNotNull(programInfo);

        bundleEvent.putString("ProgramName", f.getProgramCode(programInfo));
        ProgramsInformation info = f.programInfo;

        // programInfo was already checked above, so this null branch cannot be reached in a
        // single-threaded run. The check after it only guards the unboxing.
        Integer count = info != null ? info.getCount() : null;

        Intrinsics.checkNotNull(count);

        // SessionCount is the stored count plus one, so a program with count 2 records "3".
        bundleEvent.putString("SessionCount", String.valueOf(count + 1));
        // A new view model is created for this call, and the bundle is saved under the event name
        // SessionCompleted.
        ProgramViewModel evDatabase = f.createViewModel();
        evDatabase.saveBundle(bundleEvent, "SessionCompleted");
    }
}
