package app.camera2;

import android.annotation.SuppressLint;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.camera.CameraUtils;
import app.ixnotro.HeadTrackListener;
import app.ixnotro.HeadTracker;

import com.raldevia.lib.RaldeviaJni;
import com.raldevia.ucamera2.helper.AutoFitTextureView;

/**
 * Runs the camera that CameraBuilder chose: opens it, shows its picture on the texture view when
 * asked, and while tracking hands each frame (its luminance plane) to HeadTracker, which tells the
 * listener. The camera is closed when the texture view's surface goes away.
 * Where there is no camera, frames can be fed through onFrame of the controller last opened
 * ({@link #active}); the start command's host does so.
 */
public class CameraController implements TextureView.SurfaceTextureListener {

    private static final String TAG = CameraController.class.getSimpleName();

    /** The controller last opened, until its camera is closed. */
    public static volatile CameraController active;

    private final CameraBuilder builder;
    private Size frameSize = new Size(640, 480);
    private HandlerThread thread;
    private Handler handler;
    private ImageReader reader;
    private CameraDevice camera;
    private CameraCaptureSession session;
    private volatile boolean tracking;

    CameraController(CameraBuilder builder) {
        this.builder = builder;
    }

    /** Opens the chosen camera; frames flow once the capture session is configured. */
    @SuppressLint("MissingPermission")
    public void openCamera() {
        active = this;
        if (builder.textureView != null) {
            builder.textureView.setSurfaceTextureListener(this);
        }
        try {
            String cameraId = CameraUtils.getCameraId(builder.activity, builder.facing);
            if (cameraId == null) {
                Log.e(TAG, "no camera facing " + builder.facing);
                return;
            }
            StreamConfigurationMap map = CameraUtils.getStreamConfigurationMap(builder.activity, cameraId);
            Size[] choices = map != null ? map.getOutputSizes(ImageFormat.YUV_420_888) : null;
            if (choices != null) {
                frameSize = CameraUtils.chooseOptimalSize(choices, frameSize.getWidth(), frameSize.getHeight(), frameSize);
            }
            if (!builder.fixedSize && builder.textureView instanceof AutoFitTextureView) {
                AutoFitTextureView view = (AutoFitTextureView) builder.textureView;
                view.ratioWidth = frameSize.getWidth();
                view.ratioHeight = frameSize.getHeight();
                view.requestLayout();
            }
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
            reader = ImageReader.newInstance(frameSize.getWidth(), frameSize.getHeight(), ImageFormat.YUV_420_888, 2);
            reader.setOnImageAvailableListener(this::onImageAvailable, handler);
            CameraUtils.getCameraManager(builder.activity).openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice device) {
                    camera = device;
                    startSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice device) {
                    close();
                }

                @Override
                public void onError(@NonNull CameraDevice device, int error) {
                    Log.e(TAG, "camera error " + error);
                    close();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "cannot open the camera", e);
        }
    }

    /** Sets the listener that HeadTracker tells of each tracked frame and state change. */
    public void init(HeadTrackListener listener) {
        int rotation = builder.activity.getWindowManager().getDefaultDisplay().getRotation();
        HeadTracker.INSTANCE.init(frameSize.getWidth(), frameSize.getHeight(), frameSize.getWidth(), frameSize.getHeight(), rotation, listener);
    }

    /**
     * Starts handing frames to HeadTracker. The native tracker runs only when enabled; degrees is
     * the display rotation.
     */
    public void startTracking(boolean enabled, int degrees) {
        HeadTracker tracker = HeadTracker.INSTANCE;
        tracker.started = enabled;
        tracker.frameOrientation = degrees / 90 % 4;
        RaldeviaJni.INSTANCE.start(enabled, 0, tracker.frameOrientation);
        tracking = true;
    }

    /** Stops handing frames to HeadTracker; the camera stays open. */
    public void stopTracking() {
        tracking = false;
    }

    /** One frame, luminance first (one byte a pixel, row by row), in the frame size. */
    public void onFrame(byte[] frame, long timestamp) {
        if (tracking) {
            HeadTracker.INSTANCE.processFrame(frame, timestamp);
        }
    }

    private void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int width = image.getWidth();
            byte[] frame = new byte[width * image.getHeight()];
            for (int row = 0; row < image.getHeight(); row++) {
                buffer.position(row * plane.getRowStride());
                buffer.get(frame, row * width, width);
            }
            onFrame(frame, image.getTimestamp());
        } finally {
            image.close();
        }
    }

    private void startSession() {
        boolean preview = builder.showPreview && builder.textureView != null;
        if (camera == null || session != null || preview && !builder.textureView.isAvailable()) {
            return;
        }
        List<Surface> surfaces = new ArrayList<>();
        surfaces.add(reader.getSurface());
        if (preview) {
            SurfaceTexture texture = builder.textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(frameSize.getWidth(), frameSize.getHeight());
            surfaces.add(new Surface(texture));
        }
        try {
            CaptureRequest.Builder request = camera.createCaptureRequest(builder.forVideo ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            for (Surface surface : surfaces) {
                request.addTarget(surface);
            }
            camera.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession configured) {
                    session = configured;
                    try {
                        configured.setRepeatingRequest(request.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "cannot start the capture", e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession failed) {
                    Log.e(TAG, "capture session not configured");
                }
            }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "cannot start the capture", e);
        }
    }

    private void close() {
        tracking = false;
        if (session != null) {
            session.close();
            session = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        if (active == this) {
            active = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (handler != null) {
            handler.post(this::startSession);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (handler != null) {
            handler.post(this::close);
        } else {
            close();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
