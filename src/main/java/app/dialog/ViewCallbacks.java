/*
 * Show and dismiss notifications for a view, one method each.
 */
package app.dialog;

public interface ViewCallbacks {

    void onShow();

    void onDismiss();
}
