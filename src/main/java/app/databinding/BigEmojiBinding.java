package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the introduction_layout bindings (IntroductionLayoutBinding and its sw600dp variant),
 * included by the session screens. The click listener (variable 6) goes to the start view.
 */
public abstract class BigEmojiBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ScrollView svIntroParent;
    @NonNull
    public final TextView tvIntroCount;
    @NonNull
    public final TextView tvIntroDescription;
    @NonNull
    public final TextView tvIntroHeading;
    @NonNull
    public final TextView tvIntroInformation;
    @NonNull
    public final TextView tvIntroTime;
    @NonNull
    public final TextView tvIntroTitle;

    // variables
    @Nullable
    protected View.OnClickListener mClickListener;

    public BigEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView svIntroParent
        , TextView tvIntroCount
        , TextView tvIntroDescription
        , TextView tvIntroHeading
        , TextView tvIntroInformation
        , TextView tvIntroTime
        , TextView tvIntroTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svIntroParent = svIntroParent;
        this.tvIntroCount = tvIntroCount;
        this.tvIntroDescription = tvIntroDescription;
        this.tvIntroHeading = tvIntroHeading;
        this.tvIntroInformation = tvIntroInformation;
        this.tvIntroTime = tvIntroTime;
        this.tvIntroTitle = tvIntroTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
