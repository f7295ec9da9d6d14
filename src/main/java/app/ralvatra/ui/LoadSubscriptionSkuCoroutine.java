/*
 * Body of a Kotlin coroutine lambda with a CoroutineScope receiver that does no work:
 * invokeSuspend rethrows a failed resumption result and otherwise completes with Unit. create
 * builds a fresh instance for each start, and invoke chains create into invokeSuspend, which is
 * how the coroutine machinery runs it.
 */
package app.ralvatra.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity$loadSubscriptionSKU$1", f = "RalvaTraActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadSubscriptionSkuCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public LoadSubscriptionSkuCoroutine(Continuation<? super LoadSubscriptionSkuCoroutine> continuation) {
        // Arity 2 matches Function2: the scope receiver plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadSubscriptionSkuCoroutine((Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadSubscriptionSkuCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure turns a Result.Failure passed in on resumption into a thrown exception.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
