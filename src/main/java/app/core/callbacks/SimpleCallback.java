/*
 * Single-method callback that signals a confirmation carrying no data.
 */
package app.core.callbacks;

public interface SimpleCallback {
  void onConfirm();
}
