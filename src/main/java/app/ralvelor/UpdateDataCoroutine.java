/*
 * Coroutine body that forwards one head-pose and eye-data sample to a view model under the name
 * "RalveLor". isWelcomeDone selects pre-session recording and isUpdating selects post-session
 * recording. Each flag is read when its branch runs, so one sample can go to both, either or
 * neither. ClearPreFlagCoroutine clears the first flag and SetPostFlagCoroutine sets the second,
 * each from its own coroutine.
 */
package app.ralvelor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;

import ui.programs.ProgramViewModel;

/**
 * Passes the tracking data to the view model as pre-session and/or post-session data,
 * depending on the fragment's flags.
 */
@DebugMetadata(
   c = "com.raldevia.ralvatra.ui.programs.ralvelor.FragmentRalveLor$UMDataUpdate$1$1",
   f = "FragmentRalveLor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RalveLorFragment fragment;
   // The sample is captured at construction. create passes the same preData and postData
   // references into every new instance.
   public final HeadPose preData;
   public final EyeData postData;

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((CoroutineScope)scope, (Continuation)completion);
   }

   public UpdateDataCoroutine(RalveLorFragment fragment, HeadPose preData, EyeData postData, Continuation<? super UpdateDataCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.preData = preData;
      this.postData = postData;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new UpdateDataCoroutine(this.fragment, this.preData, this.postData, (Continuation) completion);
   }

   public final Object invoke(CoroutineScope scope, Continuation completion) {
      return ((UpdateDataCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (this.fragment.isWelcomeDone) {
         // createViewModel is called separately in each branch, not once for the whole body.
         ProgramViewModel viewModel = this.fragment.createViewModel();
         HeadPose headPose = this.preData;
         // A null sample throws only when a flag requires it to be sent. With both flags false,
         // nulls pass unchecked.
         Intrinsics.checkNotNull(headPose);
         EyeData eyeData = this.postData;
         Intrinsics.checkNotNull(eyeData);
         viewModel.updatePreData(headPose, eyeData, "RalveLor");
      }

      if (this.fragment.isUpdating) {
         ProgramViewModel viewModel = this.fragment.createViewModel();
         HeadPose headPose = this.preData;
         Intrinsics.checkNotNull(headPose);
         EyeData eyeData = this.postData;
         Intrinsics.checkNotNull(eyeData);
         // Both branches send the same pair. Only the update method differs, so a sample taken
         // while both flags are true is recorded twice.
         viewModel.updatePostData(headPose, eyeData, "RalveLor");
      }

      return Unit.INSTANCE;
   }
}
