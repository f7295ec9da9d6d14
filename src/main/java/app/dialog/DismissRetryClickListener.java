package app.dialog;

import android.view.View;

import m.s.c.j_2;

public final class DismissRetryClickListener implements View.OnClickListener {
    public final e.g.a.e.g.d dialog;
    public final ViewCallbacks callback;

    public DismissRetryClickListener(e.g.a.e.g.d dialog, ViewCallbacks viewCallbacks) {
        this.dialog = dialog;
        this.callback = viewCallbacks;
    }

    @Override
    public final void onClick(View view) {
        j.b.c.q_2 bottomSheetDialog = this.dialog;
        ViewCallbacks callback = this.callback;
        j_2.e(bottomSheetDialog, "$dialog");
        j_2.e(callback, "$callback");
        // Dismiss first, then report through onDismiss, in the same order as the other sheet
        // listeners.
        bottomSheetDialog.dismiss();
        callback.onDismiss();
    }
}
