/*
 * On a view-model result, asks the purchase-now fragment's CameraPermissionHelper to check camera
 * permission, passing a PermissionCallback built from the same fragment and program.
 */
package ui.payment;

import app.dialog.CameraPermissionHelper;
import app.ralvatra.ui.RalvaTraViewModel;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

public final class PurchaseConfirmCallback implements RalvaTraViewModel.ViewModelCallback {
    public final PaymentPurchaseNowFragment fragment;
    public final ProgramsInformation programsInformation;

    public PurchaseConfirmCallback(PaymentPurchaseNowFragment paymentPurchaseNowFragment, ProgramsInformation programsInformation) {
        this.fragment = paymentPurchaseNowFragment;
        this.programsInformation = programsInformation;
    }

    @Override
    public void onResult() {
        PaymentPurchaseNowFragment paymentPurchaseNowFragment = this.fragment;
        ProgramsInformation programsInformation = this.programsInformation;
        Objects.requireNonNull(paymentPurchaseNowFragment);
        CameraPermissionHelper cameraPermissionHelper = paymentPurchaseNowFragment.permissionHelper;
        // permissionHelper is set in the fragment's onViewCreated, so a result delivered before
        // the view exists throws NullPointerException here.
        Objects.requireNonNull(cameraPermissionHelper);
        cameraPermissionHelper.checkCameraPermission(new PermissionCallback(paymentPurchaseNowFragment, programsInformation));
    }
}
