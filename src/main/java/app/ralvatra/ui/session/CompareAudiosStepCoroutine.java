/*
 * Empty two-argument coroutine body that StartPlaybackTask launches on the global scope. Running
 * it does nothing and finishes with Unit.
 */
package app.ralvatra.ui.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.raldevia.ralvatra.ui.programs.trauma.FragmentTrauma$compareAudios$4$1",
        f = "FragmentTrauma.kt",
        l = {}, m = "invokeSuspend"
)
public final class CompareAudiosStepCoroutine extends SuspendLambda implements  Function2<Object, Object, Object> {

    // The completion may be null, as in StartPlaybackTask. launch passes the real one when it
    // builds a new instance through create.
    public CompareAudiosStepCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke ignores p1, creates a fresh instance tied to the continuation in p2 and runs it
        // at once.
        return ((CompareAudiosStepCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new CompareAudiosStepCoroutine(continuation));
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Nothing suspends here, so the passed result is unused and Unit comes back on the first
        // call.
        return Unit.INSTANCE;
    }


}
