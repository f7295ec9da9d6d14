package app.dialog;

import android.view.View;

import app.core.callbacks.ActionCallback;

import m.s.c.j_2;

public final class DismissConfirmClickListener implements View.OnClickListener {
    public final e.g.a.e.g.d dialog;
    public final ActionCallback callback;

    public DismissConfirmClickListener(e.g.a.e.g.d dialog, ActionCallback actionCallback) {
        this.dialog = dialog;
        this.callback = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        j.b.c.q_2 bottomSheetDialog = this.dialog;
        ActionCallback callback = this.callback;
        j_2.e(bottomSheetDialog, "$dialog");
        j_2.e(callback, "$callback");
        // The sheet closes before perform(), so the action can open another dialog without
        // stacking on this one.
        bottomSheetDialog.dismiss();
        callback.perform();
    }
}
