package app.camera;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import app.camera2.CameraBuilder;
import app.dialog.ClickLambdaWrapper;
import app.dialog.DebouncedClickListener;

import e.d.a.h_2;
import e.d.a.h_2$a;
import e.d.a.i_2;
import e.d.a.m.m_2;
import e.d.a.m.u.k_2;
import e.d.a.m.w.c.l_2;
import e.d.a.m.w.c.q_2;
import e.d.a.q.f;
import e.d.a.q.j.e_2;
import e.d.a.r.d;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraUtils {
    public static CameraManager getCameraManager(Context context) {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Returns the id of the first camera whose lens faces the requested way, or null when none
     * does.
     */
    public static String getCameraId(Context context, CameraBuilder.CameraFacing cameraFacing) throws CameraAccessException {
        CameraManager cameraManager = getCameraManager(context);
        int number;
        // Maps by enum position, so reordering CameraFacing changes which lens each constant
        // selects; positions other than 0 and 2 select the back lens.
        switch (cameraFacing.ordinal()) {
            case 0:
                number = CameraCharacteristics.LENS_FACING_FRONT;
                break;
            case 2:
                number = CameraCharacteristics.LENS_FACING_EXTERNAL;
                break;
            default:
                number = CameraCharacteristics.LENS_FACING_BACK;
                break;
        }

        String[] cameraIds = cameraManager.getCameraIdList();
        for (String id : cameraIds) {
            CameraCharacteristics cs = cameraManager.getCameraCharacteristics(id);
            Integer facing = cs.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == number) {
                return id;
            }
        }
        return null;

    }
    /**
     * The map comes straight from the characteristics and can be null when the camera does not
     * report one.
     */
    public static StreamConfigurationMap getStreamConfigurationMap(Context context, String cameraId) throws CameraAccessException {
        CameraManager cm = getCameraManager(context);

        CameraCharacteristics cs = cm.getCameraCharacteristics(cameraId);
        StreamConfigurationMap streamConfigurationMap = cs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        return streamConfigurationMap;
    }

    public static final void setVisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
    /**
     * 4 is View.INVISIBLE: the view is hidden but still takes layout space, unlike setGone.
     */
    public static final void setInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(4);
    }
    public static final void setGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }
    /**
     * Both arguments are required; a null view or callback throws before any listener is set.
     */
    public final static void setOnSafeClick(View xview, Function1<? super View, Unit> onSafeClick) {
        Intrinsics.checkNotNullParameter(xview, "<this>");
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        ClickLambdaWrapper clickListener = new ClickLambdaWrapper(onSafeClick);
        xview.setOnClickListener(new DebouncedClickListener(0, clickListener, 1));
    }


    /**
     * Picks the choice with the smallest summed width and height distance from the request;
     * earlier choices win ties.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList();
        List<Size> notBigEnough = new ArrayList();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        int minWidth = width;
        int minHeight = height;
        // Starting at 1000 each means only options within a total distance of 2000 can win; with
        // none, or with no choices, the requested size itself is returned.
        int minWidthDiff = 1000;
        int minHeightDiff = 1000;

        for (int i = 0; i < choices.length; ++i) {
            Size option = choices[i];
            int option_width = option.getWidth();
            int option_height = option.getHeight();
            // Example: for 1920x1080, 1280x720 scores 1000 and 1920x1088 scores 8, so 1920x1088 is
            // kept.
            if ((int) Math.abs(option_width - width) + Math.abs(option_height - height) < minWidthDiff + minHeightDiff) {
                minWidthDiff = (int) Math.abs(option_width - width);
                minHeightDiff = (int) Math.abs(option_height - height);
                minWidth = option_width;
                minHeight = option_height;
            }
        }

        return new Size(minWidth, minHeight);
    }

    public static final void loadImage( Integer resId,  ImageView img, Context context) {
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(context, "context");
        i_2 requestManager = e.d.a.b.d(context);
        Objects.requireNonNull(requestManager);
        h_2 requestBuilder = new h_2(requestManager.p, requestManager, Drawable.class, requestManager.q);
        h_2 loadedBuilder = requestBuilder.A(resId);
        Context builderContext = requestBuilder.P;

        // Signature keyed on the app version, cached per package name
        String packageName = builderContext.getPackageName();
        m_2 versionKey = e.d.a.r.b.a.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException exception) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), exception);
                packageInfo = null;
            }
            // Without package info a random UUID is used as the version, so this key matches no
            // real version code.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d versionSignature = new d(version);
            // putIfAbsent returns the value another thread stored first; only when it returns null
            // is this new signature the cached one.
            versionKey = e.d.a.r.b.a.putIfAbsent(packageName, versionSignature);
            if (versionKey == null) {
                versionKey = versionSignature;
            }
        }
        // 0x30 masks the night-mode bits of uiMode, so light and dark configurations give
        // different signatures.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        e.d.a.r.a resourceSignature = new e.d.a.r.a(nightMode, versionKey);
        h_2 configuredBuilder = (h_2) loadedBuilder.a((f) new f().o(resourceSignature)).d(k_2.a_4);
        Objects.requireNonNull(configuredBuilder);
        e.d.a.s.j_2.a();

        // Pick a transformation from the view's scale type unless one is already set
        e.d.a.q.a requestOptions = configuredBuilder;
        if (!e.d.a.q.a.e(configuredBuilder.p, 2048) && configuredBuilder.C && img.getScaleType() != null) {
            switch (h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[img.getScaleType().ordinal()]) {
                case 1:
                    requestOptions = configuredBuilder.clone().f(l_2.c, new e.d.a.m.w.c.i_2());
                    break;
                case 2:
                    requestOptions = configuredBuilder.clone().f(l_2.b, new e.d.a.m.w.c.j_2());
                    requestOptions.N = true;
                    break;
                case 3:
                case 4:
                case 5:
                    requestOptions = configuredBuilder.clone().f(l_2.a, new q_2());
                    requestOptions.N = true;
                    break;
                case 6:
                    requestOptions = configuredBuilder.clone().f(l_2.b, new e.d.a.m.w.c.j_2());
                    requestOptions.N = true;
                    break;
                default:
                    break;
            }
        }
        e.d.a.d glideContext = configuredBuilder.S;
        Class transcodeClass = configuredBuilder.R;
        Objects.requireNonNull(glideContext.c);
        e_2 target;
        // Bitmap must match exactly while any Drawable subclass is accepted; every other transcode
        // class throws IllegalArgumentException.
        if(Bitmap.class.equals(transcodeClass)) {
            target = new e.d.a.q.j.b(img);
        } else if(Drawable.class.isAssignableFrom(transcodeClass)) {
            target = new e.d.a.q.j.d(img);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
        }

        configuredBuilder.z(target, null, requestOptions, e.d.a.s.e_2.a);
    }

}
