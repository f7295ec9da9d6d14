/*
 * Asks for camera and media permissions on behalf of RalvaTraActivity. checkCameraPermission reads
 * a stored flag. If the flag is unset, it shows a fixed bottom sheet whose button sets the flag
 * through ConfirmCameraClickListener and then calls requestPermissions; if it is set, it requests
 * at once. requestPermissions picks the permission set by SDK level and hands the results to a
 * listener that calls the callback or showSettingsDialog. hasMicrophone and
 * isBluetoothHeadsetConnected are standalone device probes.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MicrophoneInfo;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.core.callbacks.StartStopCallback;
import app.databinding.RetryAltBindingBase;
import app.prefs.AppPrefs;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Permission flow for RalvaTraActivity. An in-app explanation sheet comes first, then the system
 * request, and after a permanent denial a dialog pointing to settings.
 */
public final class CameraPermissionHelper {
    public final AppCompatActivity activity;

    /**
     * The fragment is only null-checked.
     */
    public CameraPermissionHelper(Fragment fragment, AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(appCompatActivity, "mActivity");
        // Only the activity is kept. Every storage lookup casts it to RalvaTraActivity, so any
        // other activity type fails at that cast.
        this.activity = appCompatActivity;
    }

    /**
     * The callback ends up in a Dexter listener: onStart fires when all permissions are granted,
     * and onStop after a permanent denial.
     */
    public final void checkCameraPermission(StartStopCallback startStopCallback) {
        Boolean dialogShown;
        Intrinsics.checkNotNullParameter(startStopCallback, "callback");
        AppPrefs appPrefs = ((RalvaTraActivity) this.activity).getStorage();
        if (appPrefs == null) {
            dialogShown = null;
        } else {
            SharedPreferences prefs = appPrefs.prefs;
            Intrinsics.checkNotNull(prefs);
            // The flag defaults to false, so a fresh install sees the explanation sheet first.
            dialogShown = Boolean.valueOf(prefs.getBoolean(appPrefs.permissionDialogKey, false));
        }
        // A null storage gives a null flag, and checkNotNull then throws NullPointerException.
        Intrinsics.checkNotNull(dialogShown);
        if (dialogShown.booleanValue()) {
            requestPermissions(startStopCallback);
            return;
        }
        Intrinsics.checkNotNullParameter(startStopCallback, "callback");
        // The sheet layout is bound as RetryAltBindingBase; its tvTryAgain view serves as the
        // confirm button.
        RetryAltBindingBase retryAltBindingBase = (RetryAltBindingBase) DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_camera_permission, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this.activity, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(retryAltBindingBase.getRoot());
        // Outside touches and Back cannot close the sheet, so the only exit is the confirm button,
        // which leads to the system request.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getBehavior().setState(3);
        retryAltBindingBase.tvTryAgain.setOnClickListener(new ConfirmCameraClickListener(dialog, this, startStopCallback));
        dialog.show();
    }

    /**
     * Returns true when a device of type 3 or 4 is found, and also when the audio service is
     * missing or the outer block throws, so failures count as present. It returns false only after
     * a scan finds no match.
     */
    @SuppressLint("NewApi")
    public final boolean hasMicrophone() {
        try {
            Object systemService = this.activity.getSystemService("audio");
            AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
            if (audioManager == null) {
                return true;
            }
            // From API 28 the microphone list is scanned, and older levels scan getDevices(3)
            // instead; an exception inside either scan is printed and falls through to false.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    List<MicrophoneInfo> microphones = audioManager.getMicrophones();
                    Intrinsics.checkNotNullExpressionValue(microphones, "audioManager.microphones");
                    for (MicrophoneInfo info : microphones) {
                        if (info.getType() == 4 || info.getType() == 3 || info.getType() == 4) {
                            return true;
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                try {
                    AudioDeviceInfo[] devices = audioManager.getDevices(3);
                    Intrinsics.checkNotNullExpressionValue(devices, "audioManager.getDevices(\u2026ager.GET_DEVICES_OUTPUTS)");
                    for (AudioDeviceInfo audioDeviceInfo : devices) {
                        if (audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 3) {
                            return true;
                        }
                        if (audioDeviceInfo.getType() == 4) {
                            return true;
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } catch (Exception e1) {
            e1.printStackTrace();
            return true;
        }
    }

    /**
     * True only when an adapter exists, is enabled, and reports state 2 for profile 1; a device
     * with no adapter gives false.
     */
    public final boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        return defaultAdapter != null && defaultAdapter.isEnabled() && defaultAdapter.getProfileConnectionState(1) == 2;
    }

    /**
     * Each call builds a new Dexter request, and Dexter then calls the listener's
     * onPermissionsChecked with the combined report.
     */
    public final void requestPermissions(StartStopCallback startStopCallback) {
        DexterBuilder.MultiPermissionListener builder;
        MultiplePermissionsListener listener;
        // API 33 and up asks for camera, media audio and notifications; below that it asks for
        // camera plus external storage read and write, each case with its own listener class.
        if (Build.VERSION.SDK_INT >= 33) {
            builder = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS");
            listener = new CameraPermissionListener(startStopCallback, this);
        } else {
            builder = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            listener = new LegacyPermissionListener(startStopCallback, this);
        }
        // check starts the request, and the result arrives later in the listener.
        builder.withListener(listener).check();
    }

    /**
     * Static so the listeners can call it with the helper they hold; it returns without a dialog
     * while the activity is finishing.
     */
    public static final void showSettingsDialog(CameraPermissionHelper cameraPermissionHelper) {
        if (cameraPermissionHelper.activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(cameraPermissionHelper.activity);
        builder.setTitle(cameraPermissionHelper.activity.getString(R.string.dialog_permission_title));
        builder.setMessage(cameraPermissionHelper.activity.getString(R.string.dialog_permission_message));
        // The positive button opens this app's details page in system settings; the negative
        // button only cancels the dialog.
        builder.setPositiveButton(cameraPermissionHelper.activity.getString(R.string.go_to_settings),
                new OpenSettingsClickListener(cameraPermissionHelper));
        builder.setNegativeButton(cameraPermissionHelper.activity.getString(android.R.string.cancel),
                CancelClickListener.INSTANCE);
        builder.create().show();
    }

}
