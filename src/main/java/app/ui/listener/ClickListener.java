/*
 * View click listener that forwards every click to a ClickCallback, always passing 1 as the first
 * argument together with the clicked view.
 */
package app.ui.listener;

import android.view.View;

// used to get any view clicked
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback listener;

    public ClickListener(ClickCallback listener, int i) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClicked(1, view);
    }

    public interface ClickCallback {
        void onClicked(int i, View view);
    }
}
