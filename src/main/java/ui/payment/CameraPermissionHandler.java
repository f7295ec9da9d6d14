/*
 * Callback handed to the camera permission check by both plan-selection handlers of the
 * monthly/yearly screen. onStart opens the program's content: it puts the program into a bundle
 * under x-program-data and passes that bundle to loadProgramContent, together with navigation data
 * built from the program id and the view model's storage. onStop saves a PermissionDenied=true
 * bundle under CameraPermissionDenied.
 */
package ui.payment;

import android.os.Bundle;

import app.core.callbacks.StartStopCallback;
import app.ralvatra.ui.BaseProgramFragment;
import com.raldevia.ralvatra.model.ProgramsInformation;
import app.util.GeneralUtils;

public final class CameraPermissionHandler implements StartStopCallback {
    public final PaymentMonthlyYearlyFragment fragment;
    public final ProgramsInformation programData;

    public CameraPermissionHandler(ProgramsInformation programsInformation, PaymentMonthlyYearlyFragment paymentMonthlyYearlyFragment) {
        this.programData = programsInformation;
        this.fragment = paymentMonthlyYearlyFragment;
    }

    @Override
    public void onStart() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", this.programData);
        BaseProgramFragment baseProgramFragment = this.fragment;
        baseProgramFragment.loadProgramContent(bundle, baseProgramFragment.buildNavigationData(this.programData.getId(), this.programData), this.fragment.createViewModel().repository.getStorage());
    }

    @Override
    public void onStop() {
        Bundle newBundleWithString = GeneralUtils.newBundleWithString("PermissionDenied", "true");
        this.fragment.createViewModel().saveBundle(newBundleWithString, "CameraPermissionDenied");
    }
}
