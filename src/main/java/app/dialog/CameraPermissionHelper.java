package app.dialog;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MicrophoneInfo;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;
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

import m.s.c.j_2;

/**
 * Permission flow for RalvaTraActivity. An in-app explanation sheet comes first, then the system
 * request, and after a permanent denial a dialog pointing to settings.
 */
public final class CameraPermissionHelper {
    public final j.b.c.h_2 activity;

    public CameraPermissionHelper(Fragment fragment, j.b.c.h_2 appCompatActivity) {
        j_2.e(fragment, "fragment");
        j_2.e(appCompatActivity, "mActivity");
        // Only the activity is kept. Every storage lookup casts it to RalvaTraActivity, so any
        // other activity type fails at that cast.
        this.activity = appCompatActivity;
    }

    public final void checkCameraPermission(StartStopCallback startStopCallback) {
        Boolean dialogShown;
        j_2.e(startStopCallback, "callback");
        AppPrefs appPrefs = ((RalvaTraActivity) this.activity).getStorage();
        if (appPrefs == null) {
            dialogShown = null;
        } else {
            SharedPreferences prefs = appPrefs.prefs;
            j_2.c(prefs);
            dialogShown = Boolean.valueOf(prefs.getBoolean(appPrefs.permissionDialogKey, false));
        }
        j_2.c(dialogShown);
        // Once the sheet's confirm button has set the flag, the sheet is skipped and the request
        // runs at once.
        if (dialogShown.booleanValue()) {
            requestPermissions(startStopCallback);
            return;
        }
        j_2.e(startStopCallback, "callback");
        RetryAltBindingBase retryAltBindingBase = (RetryAltBindingBase) j.l.e_2.c(LayoutInflater.from(this.activity), R.layout.dialog_camera_permission, null, false);
        e.g.a.e.g.d dialog = new e.g.a.e.g.d(this.activity, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(retryAltBindingBase.s);
        // The sheet cannot be closed by Back or an outside touch. Its button is the only shown way
        // on, and it leads to the request.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.d().L(3);
        // tryAgainText serves as the confirm button in this layout.
        retryAltBindingBase.tryAgainText.setOnClickListener(new ConfirmCameraClickListener(dialog, this, startStopCallback));
        dialog.show();
    }

    /**
     * Returns true when it cannot tell: no AudioManager, or a failure outside the device lookups.
     * Returns false only when a lookup ran and matched no device of type 3 or 4.
     */
    @SuppressLint("NewApi")
    public final boolean hasMicrophone() {
        try {
            Object systemService = this.activity.getSystemService("audio");
            AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
            if (audioManager == null) {
                return true;
            }
            // API 28 and above use getMicrophones. Older versions query getDevices with flag 3.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    List<MicrophoneInfo> microphones = audioManager.getMicrophones();
                    j_2.d(microphones, "audioManager.microphones");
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
                    j_2.d(devices, "audioManager.getDevices(\u2026ager.GET_DEVICES_OUTPUTS)");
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
     * True only when an adapter exists, is enabled, and reports state 2 for profile 1. No adapter
     * or disabled Bluetooth counts as not connected.
     */
    public final boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        return defaultAdapter != null && defaultAdapter.isEnabled() && defaultAdapter.getProfileConnectionState(1) == 2;
    }

    public final void requestPermissions(StartStopCallback startStopCallback) {
        DexterBuilder.MultiPermissionListener builder;
        MultiplePermissionsListener listener;
        // API 33 split storage access into per-media permissions and made notifications a runtime
        // permission, so the requested set depends on the SDK level. Both listeners react the same
        // way.
        if (Build.VERSION.SDK_INT >= 33) {
            builder = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS");
            listener = new CameraPermissionListener(startStopCallback, this);
        } else {
            builder = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            listener = new LegacyPermissionListener(startStopCallback, this);
        }
        builder.withListener(listener).check();
    }

    /**
     * Static so the permission listeners can call it with their helper.
     */
    public static final void showSettingsDialog(CameraPermissionHelper cameraPermissionHelper) {
        // Showing a dialog on a finishing activity can fail, so this returns early.
        if (cameraPermissionHelper.activity.isFinishing()) {
            return;
        }
        j.b.c.g.a builder = new j.b.c.g.a(cameraPermissionHelper.activity);
        String string = cameraPermissionHelper.activity.getString(R.string.dialog_permission_title);
        AlertController.b params = builder.a_4;
        params.d = string;
        String string2 = cameraPermissionHelper.activity.getString(R.string.dialog_permission_message);
        AlertController.b params2 = builder.a_4;
        params2.f = string2;
        String string3 = cameraPermissionHelper.activity.getString(R.string.go_to_settings);
        // go_to_settings pairs with OpenSettingsClickListener, and the system cancel label pairs
        // with CancelClickListener.
        OpenSettingsClickListener openSettingsClickListener = new OpenSettingsClickListener(cameraPermissionHelper);
        AlertController.b params3 = builder.a_4;
        params3.g = string3;
        params3.h = openSettingsClickListener;
        String string4 = cameraPermissionHelper.activity.getString(android.R.string.cancel);
        CancelClickListener cancelClickListener = CancelClickListener.INSTANCE;
        AlertController.b params4 = builder.a_4;
        params4.i = string4;
        params4.j = cancelClickListener;
        builder.a().show();
    }

}
