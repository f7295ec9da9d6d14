package app.ralvatra.session.tasks2;

import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a session from the preview screen. It fades out the bottom bar and runs delayedTask
 * (which hides it); when the user was lost it also marks the session started and runs ResumeTask
 * 500 ms later.
 */
public final class StartClickListener implements android.view.View.OnClickListener {

    public final FatigueFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        FatigueFragment fragment = this.fragment;
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).cameraLayout.bottomL.animate().alpha(0.0F);
        FatigueDelayedTaskKt.delayedTask(fragment);
        if (fragment.userLost) {
            fragment.isListening = true;
            ResumeTask task = new ResumeTask(fragment);
            fragment.pendingTask = task;
            Handler handler = fragment.handler;
            Intrinsics.checkNotNull(task);
            handler.postDelayed(task, 500L);
        }
        // Runs immediately, before the delayed ResumeTask fires.
        fragment.requestAuthentication();
    }

    public StartClickListener(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
