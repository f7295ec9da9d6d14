package app.dialog;

import android.view.View;

import m.s.c.j_2;

/**
 * Closes the bottom sheet with no further action.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final e.g.a.e.g.d dialog;

    public DismissClickListener(e.g.a.e.g.d dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        j.b.c.q_2 dialog = this.dialog;
        j_2.e(dialog, "$dialog");
        dialog.dismiss();
    }
}
