/*
 * Coroutine body that stores one ProgramsInformation in the database's payment tree, under the
 * device's Android id and then the given document id. create builds a fresh instance that holds
 * the same three captured values, invoke runs that instance, and invokeSuspend performs the write
 * without suspending.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$updateCancelSubscription$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelSubscriptionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ RalvaTraViewModel viewModel;
    public final /* synthetic */ String documentId;
    public final /* synthetic */ ProgramsInformation programsInfo;

    public CancelSubscriptionCoroutine(RalvaTraViewModel viewModel, String str, ProgramsInformation programsInformation, Continuation<? super CancelSubscriptionCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.documentId = str;
        this.programsInfo = programsInformation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelSubscriptionCoroutine(this.viewModel, this.documentId, this.programsInfo, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CancelSubscriptionCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, before any write happens.
        ResultKt.throwOnFailure(obj);
        // The returned Task is dropped, so the caller never learns whether the write succeeded;
        // setValue replaces whatever was stored at paymentRef/androidId/documentId.
        this.viewModel.repository.getPaymentReference().child(this.viewModel.getAndroidId()).child(this.documentId).setValue(programsInfo);
        return Unit.INSTANCE;
    }
}
