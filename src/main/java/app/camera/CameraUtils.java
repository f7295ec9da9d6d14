/*
 * Static helpers that look up a camera2 camera id by lens facing and read that camera's stream
 * configuration map, set view visibility, attach a debounced click handler, pick the preview size
 * nearest a requested width and height, and load a drawable with Glide. The camera helpers fetch
 * the CameraManager from the context's system service on each call, and no state is kept between
 * calls.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import app.camera2.CameraBuilder;
import app.dialog.ClickLambdaWrapper;
import app.dialog.DebouncedClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraUtils {
    public static CameraManager getCameraManager(Context context) {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Maps the facing by ordinal: 0 becomes front and 2 becomes external, and any other ordinal
     * becomes back. It then returns the first id in the manager's list whose reported LENS_FACING
     * equals that value.
     */
    public static String getCameraId(Context context, CameraBuilder.CameraFacing cameraFacing) throws CameraAccessException {
        CameraManager cameraManager = getCameraManager(context);
        int number;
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
            // The null check skips cameras that report no facing, which would otherwise throw when
            // the Integer is unboxed for the comparison.
            if (facing != null && facing == number) {
                return id;
            }
        }
        // Callers get null when no camera has the wanted facing and must handle it before opening
        // a camera.
        return null;

    }
    /**
     * Returns whatever the camera's characteristics hold for the stream configuration key, which
     * is null if that key is absent; an unknown id makes the manager throw instead.
     */
    public static StreamConfigurationMap getStreamConfigurationMap(Context context, String cameraId) throws CameraAccessException {
        CameraManager cm = getCameraManager(context);

        CameraCharacteristics cs = cm.getCameraCharacteristics(cameraId);
        StreamConfigurationMap streamConfigurationMap = cs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        return streamConfigurationMap;
    }

    public static final void setVisible(View view) {
        // checkNotNullParameter throws at once on a null view, so the visibility call never runs
        // on null.
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
    public static final void setInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The value 4 is View.INVISIBLE, which hides the view but keeps its layout space, unlike
        // GONE.
        view.setVisibility(4);
    }
    public static final void setGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }
    /** The session helpers call setVisible, setGone and setInvisible by these names. */
    public static void makeVisible(View view) { setVisible(view); }
    public static void makeGone(View view) { setGone(view); }
    public static void makeInvisible(View view) { setInvisible(view); }
    /**
     * setOnClickListener replaces any listener already on the view, so calling this twice keeps
     * only the second handler.
     */
    public final static void setOnSafeClick(View xview, Function1<? super View, Unit> onSafeClick) {
        Intrinsics.checkNotNullParameter(xview, "<this>");
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        ClickLambdaWrapper clickListener = new ClickLambdaWrapper(onSafeClick);
        xview.setOnClickListener(new DebouncedClickListener(0, clickListener, 1));
    }


    /**
     * Returns the choice with the smallest summed distance |optionWidth - width| + |optionHeight -
     * height|. For example, a request of 1920x1080 with choices 1280x720 (distance 1000) and
     * 1920x1088 (distance 8) gives 1920x1088.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList();
        List<Size> notBigEnough = new ArrayList();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        int minWidth = width;
        int minHeight = height;
        // The two starting differences together set a bar of 2000. If no choice comes closer than
        // that, or choices is empty, the requested width and height come back unchanged.
        int minWidthDiff = 1000;
        int minHeightDiff = 1000;

        for (int i = 0; i < choices.length; ++i) {
            Size option = choices[i];
            int option_width = option.getWidth();
            int option_height = option.getHeight();
            // The comparison is strict, so on a tie the earlier choice in the array is kept.
            if ((int) Math.abs(option_width - width) + Math.abs(option_height - height) < minWidthDiff + minHeightDiff) {
                minWidthDiff = (int) Math.abs(option_width - width);
                minHeightDiff = (int) Math.abs(option_height - height);
                minWidth = option_width;
                minHeight = option_height;
            }
        }

        // The Size is always newly built, so callers cannot rely on it being the same object as
        // any entry in choices.
        return new Size(minWidth, minHeight);
    }

    /** Loads a drawable resource into the view with Glide, its disk cache keeping all versions. */
    public static final void loadImage( Integer resId,  ImageView img, Context context) {
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(context, "context");
        Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }

}
