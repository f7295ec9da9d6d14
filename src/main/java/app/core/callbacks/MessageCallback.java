/*
 * Callback that reports either a success message or an error text.
 */
package app.core.callbacks;

public interface MessageCallback {
  void onSuccess(String message);
  void onError(String error);
}
