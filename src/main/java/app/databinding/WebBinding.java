/*
 * Abstract binding base that holds a single WebView reference, set once by the constructor and
 * exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {
    // views
    @NonNull
    public final WebView webView;

    public WebBinding(Object bindingComponent, View root, int localFieldCount
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
