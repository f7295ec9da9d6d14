/*
 * Kotlin suspend lambda whose body only rethrows a failed resume result and then completes with
 * Unit. create makes a fresh instance bound to the given completion, and invoke builds one through
 * create and runs invokeSuspend on it directly. The arity of 2 passed to the superclass matches
 * the scope-and-continuation signature of Function2.
 */
package app.stress.tasks;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that does nothing.
 */
@DebugMetadata(
    c = "com.raldevia.ralvatra.ui.programs.stress.FragmentStress$compareAudios$3",
    f = "FragmentStress.kt",
    l = {},
    m = "invokeSuspend"
)
public final class NoOpSuspendCoroutine extends SuspendLambda
    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public NoOpSuspendCoroutine(Continuation<? super NoOpSuspendCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NoOpSuspendCoroutine((Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope,
                         Continuation<? super Unit> continuation) {
        return ((NoOpSuspendCoroutine) (Object) create(coroutineScope, continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown here; otherwise nothing else happens
        // before Unit is returned, so the coroutine finishes on its first step without suspending.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
