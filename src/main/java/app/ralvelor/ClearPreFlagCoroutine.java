/*
 * Coroutine body that sets the fragment's isWelcomeDone flag to false. That flag is what
 * UpdateDataCoroutine checks before sending pre-session data, so once this runs, later samples
 * stop going to updatePreData. InterruptionAudioRunnable launches it on GlobalScope.
 */
package app.ralvelor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the fragment's welcome-done flag.
 */
@DebugMetadata(
   c = "com.raldevia.ralvatra.ui.programs.ralvelor.FragmentRalveLor$compareAudios$2$1",
   f = "FragmentRalveLor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ClearPreFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RalveLorFragment fragment;

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((CoroutineScope)scope, (Continuation)completion);
   }

   public ClearPreFlagCoroutine(RalveLorFragment fragment, Continuation<? super ClearPreFlagCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each start builds a fresh instance bound to the given completion, carrying over the
      // captured fragment.
      return (Continuation<Unit>) (Continuation) new ClearPreFlagCoroutine(this.fragment, (Continuation) completion);
   }

   public final Object invoke(CoroutineScope scope, Continuation completion) {
      return ((ClearPreFlagCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here before the flag is touched.
      ResultKt.throwOnFailure(result);
      this.fragment.isWelcomeDone = false;
      return Unit.INSTANCE;
   }
}
