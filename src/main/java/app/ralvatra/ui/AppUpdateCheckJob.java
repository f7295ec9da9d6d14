/*
 * Reads the app-update node from Firebase Realtime Database once and hands the snapshot to
 * AppUpdateValueListener, which then calls onInput or onCancel on the given InputListener.
 * RalvaTraViewModel.checkAppUpdate launches this job on GlobalScope. invokeSuspend never suspends:
 * it only registers the one-shot listener and returns Unit, so the answer arrives later through
 * the database callback.
 */
package app.ralvatra.ui;

import java.util.Objects;

import app.core.callbacks.InputListener;
import app.firebase.DatabaseConfig;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$checkAppUpdate$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppUpdateCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputListener callback;
    public final RalvaTraViewModel viewModel;

    public AppUpdateCheckJob(RalvaTraViewModel ralvaTraViewModel, InputListener inputListener, Continuation<? super AppUpdateCheckJob> completion) {
        // Arity 2 matches Function2, whose invoke takes a receiver and a continuation.
        super(2, (Continuation) completion);
        this.viewModel = ralvaTraViewModel;
        this.callback = inputListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new AppUpdateCheckJob(this.viewModel, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // Each call builds a fresh instance through create, carrying over the captured view model
        // and callback, then runs the body with Unit as its initial result.
        return ((AppUpdateCheckJob) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(obj);
        DatabaseConfig config = this.viewModel.repository.config;
        Objects.requireNonNull(config);
        // The database instance is a static field on DatabaseConfig, not a field of config, so
        // checkNotNull throws if nothing has set it yet.
        FirebaseDatabase database = DatabaseConfig.databaseInstance;
        Intrinsics.checkNotNull(database);
        DatabaseReference reference = database.getReference(config.appUpdateStatusTable);
        reference.addListenerForSingleValueEvent(new AppUpdateValueListener(this.viewModel, this.callback));
        return Unit.INSTANCE;
    }
}
