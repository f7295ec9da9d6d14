package app.stress.tasks;

/**
 * Only clears finishPending and touches no views.
 */
public final class ResetFlagRunnable implements Runnable {
   public final StressFragment fragment;

   public ResetFlagRunnable(StressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.finishPending = false;
   }
}
