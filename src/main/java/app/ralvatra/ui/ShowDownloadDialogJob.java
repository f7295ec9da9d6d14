/*
 * Shows a non-cancelable downloading dialog for a BaseProgramFragment from a coroutine. invoke and
 * invokeSuspend each build a BindingDialogFragment on the downloading_loader layout with a
 * DownloadDialogInitializer. Each stores the dialog in the fragment's dataHolder and shows it
 * under the "Downloading Dialog" tag through the activity's fragment manager. When the dialog is
 * bound, the initializer blocks cancelling, hands the binding to the fragment and attaches an
 * OnDismissCancelListener.
 */
package app.ralvatra.ui;

import android.app.Dialog;
import android.content.DialogInterface.OnDismissListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.base.BaseActivity;
import app.core.callbacks.DialogBinder;
import app.databinding.ProgressBindingBase;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import androidx.fragment.app.DialogFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraBaseFragment$showLoadingDialog$1", f = "RalvaTraBaseFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowDownloadDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    
    // The job's only state; create passes it to each new job, so every run targets the same
    // fragment.
    public final BaseProgramFragment fragment;
    
    public ShowDownloadDialogJob(BaseProgramFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    
    @NonNull
    @Override
    public final Object invoke(
            @Nullable Object coroutine,
            @Nullable Object continuation
    ) {
        // invoke builds and shows the dialog itself rather than going through create and
        // invokeSuspend. Each call shows a new dialog and overwrites dataHolder, so the fragment
        // no longer references any earlier dialog.
        CoroutineScope coroutineScope = (CoroutineScope) coroutine;
        Continuation<?> continuation1 = (Continuation<?>) continuation;
        Object value = Unit.INSTANCE;
        if (continuation1 != null) {
            continuation1.getContext();
        }
        // value is always Unit here, so this never throws; returning Unit finishes the job without
        // suspending.
        ResultKt.throwOnFailure(value);
        BaseProgramFragment fragment = this.fragment;
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        DownloadDialogInitializer binder = new DownloadDialogInitializer(fragment);
        BindingDialogFragment<?> dialogFragment = new BindingDialogFragment<>(ralvaTraActivity, R.layout.downloading_loader, binder);
        fragment.dataHolder = dialogFragment;
        Intrinsics.checkNotNull(dialogFragment);
        BaseActivity baseActivity = fragment.activity;
        Intrinsics.checkNotNull(baseActivity);
        dialogFragment.show(baseActivity.getSupportFragmentManager(), "Downloading Dialog");
        return value;
    }
    
    @NonNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        // The double cast only retypes the new job; nothing is converted.
        return (Continuation<Unit>) (Continuation) new ShowDownloadDialogJob(fragment, continuation);
    }
    
    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        // A failed resume result is rethrown before any dialog is created.
        ResultKt.throwOnFailure(result);
        BaseProgramFragment fragment = this.fragment;
        RalvaTraActivity ralvaTraActivity = this.fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        DownloadDialogInitializer binder = new DownloadDialogInitializer(fragment);
        fragment.dataHolder = new BindingDialogFragment<>(ralvaTraActivity, R.layout.downloading_loader, binder);
        // Read back from the field, so the dialog shown is the one the fragment now holds.
        DialogFragment dialog = this.fragment.dataHolder;
        Intrinsics.checkNotNull(dialog);
        BaseActivity activity = this.fragment.activity;
        Intrinsics.checkNotNull(activity);
        dialog.show(activity.getSupportFragmentManager(), "Downloading Dialog");
        return Unit.INSTANCE;
    }
    
    
    public static final class DownloadDialogInitializer implements DialogBinder {
        
        public final BaseProgramFragment fragment;
        
        public DownloadDialogInitializer(BaseProgramFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void bindDialog(ViewDataBinding binding, Dialog dialog) {
            ProgressBindingBase binder = (ProgressBindingBase) binding;
            Intrinsics.checkNotNullParameter(binder, "binder");
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // Back presses and outside taps are both ignored, so the dialog closes only when code
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The fragment holds the latest binding in binding2, and binding a new dialog replaces
            // it.
            fragment.binding2 = binder;
            OnDismissListener onDismissListener = new OnDismissCancelListener(fragment);
            dialog.setOnDismissListener(onDismissListener);
        }
    }
}
