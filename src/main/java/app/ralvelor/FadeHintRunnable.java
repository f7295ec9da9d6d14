/*
 * Runnable that animates the intro layout's svIntroParent view to full opacity. The fragment's
 * binding must be non-null when it runs, or checkNotNull throws.
 */
package app.ralvelor;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades in the check image of the emoji layout.
 */
public final class FadeHintRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public FadeHintRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ActivityBinding)binding).lIntroduction.svIntroParent.animate().alpha(1.0F);
   }
}
