/*
 * A coroutine body that, when run, only writes a debug log line tagged getQuestionAudio with the
 * message Interruption and then finishes with Unit. create makes a fresh instance bound to the
 * given continuation. invoke calls create and then runs invokeSuspend with Unit.
 */
package app.ralvatra.session.tasks2;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.fatigue.FragmentFatigue$compareAudios$5", f = "FragmentFatigue.kt", l = {}, m = "invokeSuspend")
public final class InterruptionAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public InterruptionAudioCoroutine(Continuation<? super InterruptionAudioCoroutine> continuation) {
        // Arity 2 matches the Function2 shape of a lambda that takes a scope plus a continuation.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p1, Continuation<?> p2) {
        return (Continuation<Unit>) (Continuation) new InterruptionAudioCoroutine((Continuation) p2);
    } public Object invoke(Object scope, Object continuation) {
        CoroutineScope p1 = (CoroutineScope) scope;
        Continuation<? super Unit> p2 = (Continuation) continuation;

        return ((InterruptionAudioCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        // A failure result passed in on resume is thrown here, so the log line runs only after a
        // successful start.
        ResultKt.throwOnFailure(p);
        Log.d("getQuestionAudio", "Interruption");
        return Unit.INSTANCE;
    }
}
