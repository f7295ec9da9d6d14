/*
 * Stores the horizontal download progress bar passed by the subclass after handing the binding
 * component, root and local field count to ViewDataBinding; ProgressBinding supplies it from slot
 * 2, mapped to R.id.downloadProgress.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.utils.progress.AnimateHorizontalProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ProgressBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final AnimateHorizontalProgressBar downloadProgress;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AnimateHorizontalProgressBar downloadprogress
        , AVLoadingIndicatorView loader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadProgress = downloadprogress;
    }

}
