/*
 * Single-method callback that runs an action with no arguments or result.
 */
package app.core.callbacks;

public interface ActionCallback {
  void perform();
}
