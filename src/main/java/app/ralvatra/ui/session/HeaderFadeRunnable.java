/*
 * Runnable that animates the intro layout's svIntroParent to full opacity. It reads the fragment's
 * binding at run time, so running it after the binding is cleared throws from checkNotNull.
 */
package app.ralvatra.ui.session;

import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

import app.databinding.IntroBaseBinding;

public final class HeaderFadeRunnable implements Runnable {
    public final RewindFragment fragment;

    public HeaderFadeRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((IntroBaseBinding) viewDataBinding).introductionLayout.svIntroParent.animate().alpha(1.0f);
    }
}
