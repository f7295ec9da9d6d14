/*
 * Runnable that fades the rewind screen's llUserSittingFrame to full opacity with a view property
 * animation. It reads the fragment's binding when it runs, so checkNotNull throws if the binding
 * is already gone.
 */
package app.ralvatra.ui.session;

import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

import app.databinding.IntroBaseBinding;

public final class FadeInRunnable implements Runnable {
    public final RewindFragment fragment;

    public FadeInRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((IntroBaseBinding) viewDataBinding).llUserSittingFrame.animate().alpha(1.0f);
    }
}
