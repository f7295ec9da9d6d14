package app.dialog;

import android.view.View;

import m.s.c.j_2;

public final class DismissCallbackClickListener implements View.OnClickListener {

    public final e.g.a.e.g.d dialog;
    public final ViewCallbacks callback;

    public DismissCallbackClickListener(e.g.a.e.g.d dialog, ViewCallbacks viewCallbacks) {
        this.dialog = dialog;
        this.callback = viewCallbacks;
    }

    @Override
    public final void onClick(View view) {
        j.b.c.q_2 bottomSheetDialog = this.dialog;
        ViewCallbacks callback = this.callback;
        j_2.e(bottomSheetDialog, "$dialog");
        j_2.e(callback, "$callback");
        // The sheet is dismissed before onShow, so the callback runs with it already closed.
        bottomSheetDialog.dismiss();
        callback.onShow();
    }
}
