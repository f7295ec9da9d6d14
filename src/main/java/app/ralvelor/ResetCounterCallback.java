package app.ralvelor;

import app.core.callbacks.ActionCallback;

/**
 * Resets the fragment's tracking state to its initial value.
 */
public final class ResetCounterCallback implements ActionCallback {
   public final RalveLorFragment fragment;

   public ResetCounterCallback(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void perform() {
      RalveLorFragment fragment = this.fragment;
      // 0 matches what LookedAwayRunnable sets. ResetProgressRunnable sets -1 instead.
      fragment.state = 0;
   }
}
