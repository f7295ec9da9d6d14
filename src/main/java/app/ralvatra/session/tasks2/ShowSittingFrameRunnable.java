/*
 * Fades the rewind screen's user-sitting frame in to full opacity through the fragment's binding,
 * which must be set and must be an IntroBaseBinding.
 */
package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.core.base.BaseFragment;
import app.databinding.IntroBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSittingFrameRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        // The fragment is held through its BaseFragment type because the binding field is reached
        // on that base type.
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((IntroBaseBinding) viewDataBinding).llUserSittingFrame.animate().alpha(1.0f);
    }

    public ShowSittingFrameRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
