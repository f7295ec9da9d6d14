/*
 * Callback pair notified when something starts and when it stops.
 */
package app.core.callbacks;

public interface StartStopCallback {
  void onStart();
  void onStop();
}
