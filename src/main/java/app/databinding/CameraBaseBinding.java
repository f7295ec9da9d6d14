/*
 * Abstract binding base that exposes the camera screen's views as public final fields. A subclass
 * looks up the views and passes them to the constructor, which stores each one once, so the fields
 * can't point at other views later.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ucamera2.helper.AutoFitTextureView;

public abstract class CameraBaseBinding extends ViewDataBinding {

    /**
     * Each argument is stored as given, null included, so a missing view only shows up when a
     * caller touches the field.
     */
    public CameraBaseBinding(Object bindingComponent, View root, int localFieldCount,
        AutoFitTextureView atvCameraPreview, RelativeLayout bottomL,
        FrameLayout flFrame, ConstraintLayout rootLayout,
        TextView tvInformation, ImageView ivClose
        ) {
          // Fields mostly keep the view names; atvCameraPreview becomes cameraPreview, flFrame
          // frameLayout and rootLayout rlCameraPreview.
          super(bindingComponent, root, localFieldCount);this.cameraPreview = atvCameraPreview;
this.bottomL = bottomL;
this.frameLayout = flFrame;
this.rlCameraPreview = rootLayout;
this.tvInformation = tvInformation;
this.ivClose = ivClose;
}    public final AutoFitTextureView cameraPreview;
  public final RelativeLayout bottomL;
  public final FrameLayout frameLayout;
  public final ConstraintLayout rlCameraPreview;
  public final TextView tvInformation;
  public final ImageView ivClose;
}
