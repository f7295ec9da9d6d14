/*
 * Fades the emoji layout's intro scroll view to full opacity. A missing binding throws at
 * checkNotNull.
 */
package app.ui.programs.depression.tasks;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowIntroRunnable2 implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        ViewDataBinding binding = fragment.viewDataBinding;
        Intrinsics.checkNotNull(binding);
        ((ContentBindingImpl) binding).emojiLayout.introParent.animate().alpha(1.0f);
    }

    public ShowIntroRunnable2(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
