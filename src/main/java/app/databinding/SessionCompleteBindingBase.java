/*
 * Holds the session-complete layout's sessionData variable and four of its views; sessionData
 * stays null until SessionCompleteBinding.setVariable(10, ...) assigns it. The constructor stores
 * each view after handing the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.sessionresult.SessionCompleteViewModel;

public abstract class SessionCompleteBindingBase extends ViewDataBinding {
    // variables
    @Nullable
    public SessionCompleteViewModel sessionData;
    // views
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final LottieAnimationView completeAnimation;
    @NonNull
    public final TextView toAttention;
    @NonNull
    public final TextView reminderText;

    /**
     * Fields do not follow parameter names: toAttention takes beatAMoment, which
     * SessionCompleteBinding fills with R.id.tvSessionsCountMsg, and completeAnimation takes
     * lavcompletesession.
     */
    public SessionCompleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivend
        , LottieAnimationView lavcompletesession
        , LinearLayout llbottom
        , TextView tvremindertext
        , TextView beatAMoment
        , TextView tvshare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEnd = ivend;
        this.completeAnimation = lavcompletesession;
        this.toAttention = beatAMoment;
        this.reminderText = tvremindertext;
    }

}
