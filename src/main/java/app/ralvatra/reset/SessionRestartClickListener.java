package app.ralvatra.reset;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldevia.ralvatra.model.ProgramsInformation;

public final class SessionRestartClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final ProgramsInformation programData;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = owner;
        ProgramsInformation data = programData;
        BottomSheetDialog sheet = dialog;
        Bundle bundle = new Bundle();
        bundle.putString("ProgramName", fragment.getProgramCode(data));
        fragment.createViewModel().logEvent(bundle, "SessionRestarted");
        fragment.createViewModel().addProgram(data);
        sheet.dismiss();
    }

    public SessionRestartClickListener(HomeFragment usageCountCallback, ProgramsInformation cls, BottomSheetDialog cls2) {
        owner = usageCountCallback;
        programData = cls;
        dialog = cls2;
    }
}
