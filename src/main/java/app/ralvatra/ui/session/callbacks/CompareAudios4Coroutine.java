/*
 * A suspend lambda of two arguments that immediately completes with Unit. Each entry point
 * (invoke, create followed by invokeSuspend) reaches that same result, and create builds a new
 * instance for each completion.
 */
package app.ralvatra.ui.session.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Coroutine body of FragmentSleeplessness.compareAudios that does no work and completes with Unit.
 */

@DebugMetadata(
   c = "com.raldevia.ralvatra.ui.programs.sleeplessness.FragmentSleeplessness$compareAudios$4$1",
   f = "FragmentSleeplessness.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CompareAudios4Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   @Override
   public Object invoke(Object p1, Object p2) {
      // Inlined create + invokeSuspend: only touches the caller's context and returns Unit
      Continuation completion = (Continuation)p2;
      // invoke works even when the completion is null, because only its context is read and then
      // dropped.
      if (completion != null) {
         completion.getContext();
      }
      Unit result = Unit.INSTANCE;
      // Unit passes this failure check every time, so Unit is what invoke returns.
      ResultKt.throwOnFailure(result);
      return result;
   }

   public CompareAudios4Coroutine(Continuation<? super CompareAudios4Coroutine> completion) {
      // Arity 2 corresponds to the two arguments accepted through Function2.
      super(2, (Continuation)completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument has no effect; the new instance holds only the completion.
      return (Continuation<Unit>)(Continuation)(new CompareAudios4Coroutine((Continuation)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure in the resumed result is rethrown; otherwise the body ends with Unit.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
