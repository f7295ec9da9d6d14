/*
 * Runnable that fades the rewind fragment's introduction scroll view to full opacity; it throws if
 * the fragment's binding is null when it runs.
 */
package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.databinding.IntroBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRewindViewTask implements Runnable {

    public final RewindFragment fragment;

    @Override
    public final void run() {
        ViewDataBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((IntroBaseBinding) binding).introductionLayout.svIntroParent.animate().alpha(1.0F);
    }

    public ShowRewindViewTask(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
