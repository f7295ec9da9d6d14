/*
 * Coroutine body that sets the fragment's isUpdating flag to true. UpdateDataCoroutine reads that
 * flag to decide whether a sample is passed to updatePostData, so later samples are recorded as
 * post-session data. PostAudioRunnable launches it on GlobalScope.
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
 * Sets the flag under which the tracking data is sent as post-session data.
 */
@DebugMetadata(
   c = "com.raldevia.ralvatra.ui.programs.ralvelor.FragmentRalveLor$startProgress$1$onFinish$1$1$1",
   f = "FragmentRalveLor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetPostFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RalveLorFragment fragment;

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((CoroutineScope)scope, (Continuation)completion);
   }

   public SetPostFlagCoroutine(RalveLorFragment fragment, Continuation<? super SetPostFlagCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A new instance is created per start with the supplied completion; only the fragment
      // reference is carried over.
      return (Continuation<Unit>) (Continuation) new SetPostFlagCoroutine(this.fragment, (Continuation) completion);
   }

   public final Object invoke(CoroutineScope scope, Continuation completion) {
      // Starts the body directly with Unit as the resume value.
      return ((SetPostFlagCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the resume result is a failure it is rethrown, and the flag stays unchanged.
      ResultKt.throwOnFailure(result);
      this.fragment.isUpdating = true;
      return Unit.INSTANCE;
   }
}
