/*
 * Selection callback used for plan option 2 on the monthly/yearly screen. It logs a purchase
 * bundle and event, calls notifyActivityStart and refreshes the activity's program list with
 * false. It then syncs the fragment's program record with the stored list and starts a camera
 * permission check with a CameraPermissionHandler for that program. Apart from the flag passed to
 * updateProgramList, it matches PurchaseSuccessHandler step for step.
 */
package ui.payment;

import android.os.Bundle;

import app.core.callbacks.ProgramSelectionListener;
import app.dialog.CameraPermissionHelper;
import app.prefs.AppPrefs;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFailureHandler implements ProgramSelectionListener {
    public final PaymentMonthlyYearlyFragment fragment;

    public PurchaseFailureHandler(PaymentMonthlyYearlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgramSelected(ProgramsInformation data) {
        // Logging failures are printed and ignored, so the rest of the flow still runs.
        try {
            Bundle bundle = new Bundle();
            // Logs the same Pr_fr value under the same fr_subscription key as the option-1
            // handler.
            bundle.putString("PurchaseTypeProgram", "Pr_fr");
            this.fragment.createViewModel().saveBundle(bundle, "fr_subscription");
            PaymentMonthlyYearlyFragment.logPurchaseEvent(this.fragment, data);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.fragment.notifyActivityStart();
        RalvaTraActivity ralvaTraActivity = this.fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.updateProgramList(false);
        AppPrefs session = this.fragment.getSession();
        Intrinsics.checkNotNull(session);
        // Looks for the first stored entry with the fragment's program id. The set on this loaded
        // list is not saved here; the fragment's record is then reloaded from the session at that
        // index. With no match, or a null record, the fragment's record is left as it is.
        ArrayList<ProgramsInformation> loadPrograms = session.loadPrograms();
        if (loadPrograms.size() > 0) {
            int size = loadPrograms.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                int nextIndex = index + 1;
                int id = loadPrograms.get(index).getId();
                ProgramsInformation current = this.fragment.programsInformation;
                if (current != null && id == current.getId()) {
                    ProgramsInformation selected = this.fragment.programsInformation;
                    Intrinsics.checkNotNull(selected);
                    loadPrograms.set(index, selected);
                    PaymentMonthlyYearlyFragment paymentMonthlyYearlyFragment = this.fragment;
                    AppPrefs appPrefs = paymentMonthlyYearlyFragment.getSession();
                    Intrinsics.checkNotNull(appPrefs);
                    // Assumes the list loaded again still has an entry at index; a shorter list
                    // would throw IndexOutOfBoundsException.
                    paymentMonthlyYearlyFragment.programsInformation = appPrefs.loadPrograms().get(index);
                    break;
                }
                index = nextIndex;
            }
        }
        PaymentMonthlyYearlyFragment paymentFragment = this.fragment;
        ProgramsInformation programData = paymentFragment.programsInformation;
        // Throws if the fragment has no program record at this point, since the camera check needs
        // one.
        Intrinsics.checkNotNull(programData);
        CameraPermissionHelper cameraPermissionHelper = paymentFragment.permissionHelper;
        Intrinsics.checkNotNull(cameraPermissionHelper);
        // What follows the permission answer is decided by CameraPermissionHandler's onStart and
        // onStop.
        cameraPermissionHelper.checkCameraPermission(new CameraPermissionHandler(programData, paymentFragment));
    }
}
