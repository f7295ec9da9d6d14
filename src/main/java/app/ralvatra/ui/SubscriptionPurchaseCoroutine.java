/*
 * Coroutine body that writes a ProgramsType under this device's Android id in the payment tree and
 * reports the outcome to a ResultCallback. create copies the captured view model, type and
 * callback into a new instance, invoke runs that instance, and invokeSuspend only starts the
 * write, returning before it completes.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.model.ProgramsType;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$updateCancelSubscription$2", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionPurchaseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ RalvaTraViewModel viewModel;
    public final /* synthetic */ ProgramsType programsType;
    public final /* synthetic */ RalvaTraActivity.ResultCallback callback;

    public SubscriptionPurchaseCoroutine(RalvaTraViewModel viewModel, ProgramsType programsType, RalvaTraActivity.ResultCallback resultCallback, Continuation<? super SubscriptionPurchaseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.programsType = programsType;
        this.callback = resultCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubscriptionPurchaseCoroutine(this.viewModel, this.programsType, this.callback, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SubscriptionPurchaseCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure passed in on resume, before the database is touched.
        ResultKt.throwOnFailure(obj);
        // Writes at paymentRef/androidId itself and replaces the whole node, including
        // per-document entries such as those CancelSubscriptionCoroutine writes beneath it.
        Task<Void> task = this.viewModel.repository.getPaymentReference().child(this.viewModel.getAndroidId()).setValue(this.programsType);
        SubscriptionStateListener callback = new SubscriptionStateListener(this.callback);
        // The callback fires later, when the write completes; a write that fails without being
        // cancelled reaches neither callback method.
        task.addOnCompleteListener(callback);
        return Unit.INSTANCE;
    }
}
