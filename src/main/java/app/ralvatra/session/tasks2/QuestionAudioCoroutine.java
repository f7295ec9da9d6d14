/*
 * A coroutine body whose only work is to log QUESTION under the getQuestionAudio tag and then
 * finish with Unit. Each start goes through invoke, which builds a new instance via create and
 * runs invokeSuspend with Unit.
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

@DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.fatigue.FragmentFatigue$compareAudios$3", f = "FragmentFatigue.kt", l = {}, m = "invokeSuspend")
public final class QuestionAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public QuestionAudioCoroutine(Continuation<? super QuestionAudioCoroutine> continuation) {
        // Arity 2 matches the scope-and-continuation lambda shape of Function2.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p1, Continuation<?> p2) {
        return (Continuation<Unit>) (Continuation) new QuestionAudioCoroutine((Continuation) p2);
    } public Object invoke(Object scope, Object continuation) {
        CoroutineScope p1 = (CoroutineScope) scope;
        Continuation<? super Unit> p2 = (Continuation) continuation;

        return ((QuestionAudioCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        // A failed incoming result is rethrown here before the log call runs.
        ResultKt.throwOnFailure(p);
        Log.d("getQuestionAudio", "QUESTION");
        return Unit.INSTANCE;
    }
}
