package app.camera2;

import android.app.Activity;
import android.view.TextureView;

/** Collects the choices for a camera and builds its CameraController. */
public class CameraBuilder {

    /** Which lens to open; CameraUtils.getCameraId maps them by position. */
    public enum CameraFacing {
        Front, Back, External
    }

    public final Activity activity;
    public CameraFacing facing = CameraFacing.Front;
    public TextureView textureView;
    /** Draws the camera's picture on the texture view. */
    public boolean showPreview;
    /** Keeps the texture view's laid-out size instead of fitting it to the camera's aspect. */
    public boolean fixedSize;
    /** Captures with the video-recording template instead of the preview one. */
    public boolean forVideo;

    public CameraBuilder(Activity activity) {
        this.activity = activity;
    }

    public CameraBuilder setTextureView(TextureView textureView) {
        this.textureView = textureView;
        return this;
    }

    public CameraController build() {
        return new CameraController(this);
    }
}
