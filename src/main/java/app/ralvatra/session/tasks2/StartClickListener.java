package app.ralvatra.session.tasks2;

import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import app.common.KotlinHelpers;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a session from the preview screen. It fades out the bottom bar and launches
 * StartCoroutine; with autoStart it also marks the session started and runs ResumeTask 500 ms
 * later.
 */
public final class StartClickListener implements android.view.View.OnClickListener {

    public final FragmentTrauma fragment;

    @Override
    public final void onClick(android.view.View view) {
        FragmentTrauma fragment = this.fragment;
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).llCameraPreview.bottomL.animate().alpha(0.0F);
        KotlinHelpers.launch(fragment.coroutineScope, null, null, new StartCoroutine(fragment, null), 3, null);
        if (fragment.autoStart) {
            fragment.isStarted = true;
            ResumeTask task = new ResumeTask(fragment);
            fragment.pendingTask = task;
            Handler handler = fragment.handler;
            Intrinsics.checkNotNull(task);
            handler.postDelayed(task, 500L);
        }
        // Runs immediately, before the delayed ResumeTask fires.
        fragment.handleStart();
    }

    public StartClickListener(FragmentTrauma fragment) {
        this.fragment = fragment;
    }
}
