package app.ralvatra.reset;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog sessionDismiss = dialog;
        sessionDismiss.dismiss();
    }

    public DialogDismissClickListener(Dialog firstDay) {
        dialog = firstDay;
    }
}
