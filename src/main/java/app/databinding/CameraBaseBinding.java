package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ucamera2.helper.AutoFitTextureView;

/**
 * Base for camera screens. It exposes the preview texture, bottom bar, frame, root and information
 * text.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {

    public CameraBaseBinding(Object bindingComponent, View root, int localFieldCount,
        AutoFitTextureView atvCameraPreview, RelativeLayout bottomL,
        FrameLayout flFrame, ConstraintLayout rootLayout,
        TextView tvInformation 
        ) {
          // Parameter names are shortened in the fields. For example, atvCameraPreview becomes
          // cameraPreview and bottomL becomes bottomLayout.
          super(bindingComponent, root, localFieldCount);this.cameraPreview = atvCameraPreview;
this.bottomLayout = bottomL;
this.frameLayout = flFrame;
this.rootLayout = rootLayout;
this.informationText = tvInformation;
}    public final AutoFitTextureView cameraPreview;
  public final RelativeLayout bottomLayout;
  public final FrameLayout frameLayout;
  public final ConstraintLayout rootLayout;
  public final TextView informationText;
}
