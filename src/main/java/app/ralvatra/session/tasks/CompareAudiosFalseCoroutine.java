/*
 * A suspend lambda that sets the stress fragment's welcomeDone flag to false. It has no suspension
 * points, so invokeSuspend completes in a single pass and returns Unit. CompareAudiosTrueCoroutine
 * is identical except that it sets the flag to true.
 */
package app.ralvatra.session.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.anxiety.FragmentAnxiety$compareAudios$4$1", f = "FragmentAnxiety.kt", l = {}, m = "invokeSuspend")
public final class CompareAudiosFalseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment whose welcomeDone flag this lambda clears; create and invoke pass it on to
    // every new instance.
    public final StressSessionFragment fragment;

    public CompareAudiosFalseCoroutine(StressSessionFragment fragment, Continuation<? super CompareAudiosFalseCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result is rethrown here, so welcomeDone is left untouched when the resumed
        // value is a failure.
        ResultKt.throwOnFailure(obj);
        fragment.welcomeDone = false;
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Ignores the scope argument, builds a fresh instance bound to the same fragment, and runs
        // its body immediately with Unit.
        CompareAudiosFalseCoroutine continuation2 = new CompareAudiosFalseCoroutine(fragment, continuation);
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The obj argument is ignored; only the completion is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new CompareAudiosFalseCoroutine(fragment, (Continuation) completion);
    }
}
