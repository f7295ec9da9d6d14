/*
 * Runnable that fades the intro scroll view in the fragment's data binding up to full opacity.
 */
package app.stress.tasks;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades in the introduction scroll view.
 */
public final class FadeInIntroTask implements Runnable {
    private final StressFragment fragment;

    public FadeInIntroTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ContentBindingImpl binding = (ContentBindingImpl) fragment.getViewDataBinding();
        // Throws if the binding is null, so the task must run while the fragment's view binding
        // exists.
        Intrinsics.checkNotNull(binding);
        binding.emojiLayout.svIntroParent.animate().alpha(1.0f);
    }
}
