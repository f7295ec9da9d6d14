/*
 * Runnable that animates the emoji layout's intro scroll view to full opacity and leaves its
 * visibility unchanged.
 */
package app.ralvatra.session.tasks;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/** Fade the intro view in. */
  public final class FadeInHintTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      // A null binding makes checkNotNull throw a NullPointerException instead of skipping the
      // fade.
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).emojiLayout.svIntroParent.animate().alpha(1.0f);
    }

    public FadeInHintTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
