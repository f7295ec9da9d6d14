/*
 * Reacts to a read of a device's user node by writing defaults where data is missing, and keeps
 * the database and AppPrefs holding the same access status text. The navigator callback runs after
 * the writes are issued, without waiting for them to finish.
 */
package app.ralvatra.ui;

import android.os.Build;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.raldevia.ralvatra.model.DeviceInformation;

import java.util.Objects;

import app.core.base.AccessType;
import app.core.callbacks.SimpleCallback;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

/**
 * On the user's node it fills in missing device details and a default RalveLorStatus. It then
 * copies the status into prefs and notifies the navigator.
 */
public final class DeviceInfoSnapshotListener implements ValueEventListener {
    public final /* synthetic */ RalvaTraViewModel viewModel;

    public /* synthetic */ DeviceInfoSnapshotListener(RalvaTraViewModel ralvaTraViewModel) {
        this.viewModel = ralvaTraViewModel;
    }

    /**
     * When the read is cancelled, the error message is built, but nothing is written and the
     * navigator is not called.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        RalvaTraViewModel ralvaTraViewModel = this.viewModel;
        String str = ralvaTraViewModel.tag;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        String replace = "::>" + error.getMessage();
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(replace, "message");
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // A null value means the node does not exist at all, which is the first-run case.
        if (snapshot.getValue() == null) {
            // Same base path as the status write below: userRef/androidId, with DeviceInformation
            // stored beside RalveLorStatus.
            DatabaseReference reference = this.viewModel.repository.getUserReference().child(this.viewModel.getAndroidId()).child("DeviceInformation");
            RalvaTraViewModel ralvaTraViewModel = this.viewModel;
            Objects.requireNonNull(ralvaTraViewModel);
            String str = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str, "MODEL");
            String str2 = Build.ID;
            Intrinsics.checkNotNullExpressionValue(str2, "ID");
            String str3 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(str3, "MANUFACTURER");
            // Build.VERSION.SDK holds the API level as a string, e.g. "33".
            String str4 = Build.VERSION.SDK;
            Intrinsics.checkNotNullExpressionValue(str4, "SDK");
            String str5 = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(str5, "BRAND");
            // Written without waiting; the status check below still reads the old snapshot.
            reference.setValue(new DeviceInformation(str, str2, str3, str4, str5));
        }
        // On first run the whole node was empty, so this is null as well and the default branch
        // always runs in that case.
        Object status = snapshot.child("RalveLorStatus").getValue();
        if (status == null) {
            DatabaseReference statusReference = this.viewModel.repository.getUserReference().child(this.viewModel.getAndroidId()).child("RalveLorStatus");
            // FAST_RESET_LOCKED is the default; its toString form is stored, so the database and
            // prefs hold the same text.
            AccessType accessType = AccessType.FAST_RESET_LOCKED;
            statusReference.setValue(accessType.toString());
            AppPrefs appPrefs = this.viewModel.appPrefs;
            Intrinsics.checkNotNull(appPrefs);
            appPrefs.setRalveLorStatus(accessType.toString());
        } else {
            AppPrefs appPrefs2 = this.viewModel.appPrefs;
            Intrinsics.checkNotNull(appPrefs2);
            // The stored value is copied as its toString text, so a string status is copied
            // unchanged.
            appPrefs2.setRalveLorStatus(status.toString());
        }
        SimpleCallback simpleCallback = this.viewModel.navigator;
        // navigator may be unset; in that case the data is still written but no one is notified.
        if (simpleCallback != null) {
            simpleCallback.onConfirm();
        }
    }
}
