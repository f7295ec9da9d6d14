/*
 * Coroutine body with no suspension points: when run it only rethrows a failed result it is
 * handed, then completes with Unit. create makes a fresh instance bound to the given continuation,
 * and invoke chains create and then invokeSuspend, as a two-argument suspend lambda is driven.
 */
package app.ralvatra.session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.exam_anxiety.FragmentExamAnxiety$compareAudios$3", f = "FragmentExamAnxiety.kt", l = {}, m = "invokeSuspend")
public final class CompareAudiosCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CompareAudiosCoroutine(Continuation<? super CompareAudiosCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CompareAudiosCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CompareAudiosCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failure result; otherwise the body finishes at once.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
