/*
 * Callback that receives entered text, or notice that input was cancelled.
 */
package app.core.callbacks;

public interface InputListener {
  void onInput(String input);
  void onCancel();
}
