package app.ralvatra.reset;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        BottomSheetDialog sessionDismiss = dialog;
        sessionDismiss.dismiss();
    }

    public DismissDialogClickListener(BottomSheetDialog cls) {
        dialog = cls;
    }
}
