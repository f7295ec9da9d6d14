/*
 * Coroutine body that turns on pre-session data recording by setting fragment.preDataEnabled to
 * true. From then on, EyeStateUpdateRunnable forwards each eye update to updatePreData.
 * invokeSuspend never suspends, so one call completes the coroutine.
 */
package app.ui.programs.depression.tasks;

import app.async.support.CoroutineSupport;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.depression.FragmentDepression$compareAudios$2$2", f = "FragmentDepression.kt", l = {}, m = "invokeSuspend")
public final class MarkAudioReadyCoroutine extends SuspendLambda implements Function2 {
    public final FragmentDepression fragment;

    // The arity of 2 matches invoke's two arguments, the scope and the completion continuation.
    public MarkAudioReadyCoroutine(FragmentDepression fragment, Continuation<? super MarkAudioReadyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance bound to the same fragment and the new completion.
        return (Continuation<Unit>) (Continuation) new MarkAudioReadyCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MarkAudioReadyCoroutine) ((Object) create(scope, (Continuation<?>) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The flag changes only after throwOnFailure has examined the incoming result.
        CoroutineSupport.throwOnFailure(result);
        fragment.preDataEnabled = true;
        return Unit.INSTANCE;
    }
}
