/*
 * Sends one head-pose and eye-data sample to the view model from a coroutine. The sample is stored
 * as pre data if the fragment's question has been asked, and as post data if its end audio has
 * started; both cases use the "Exam Anxiety" key. The constructor captures the fragment and the
 * two samples, create copies them into a new instance, and invoke runs create and then
 * invokeSuspend. There is no suspension, so the body completes in one call.
 */
package app.ralvatra.session;

import ui.programs.ProgramViewModel;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.exam_anxiety.FragmentExamAnxiety$UMDataUpdate$1$1", f = "FragmentExamAnxiety.kt", l = {}, m = "invokeSuspend")
public final class UpdateDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ExamAnxietyFragment fragment;
    // Despite its name this is the head-pose sample, and it is passed to both updates.
    public final HeadPose preData;
    // This holds the eye-data sample and is passed to both updates along with the head pose.
    public final EyeData postData;

    public UpdateDataCoroutine(ExamAnxietyFragment fragment, HeadPose headPose, EyeData eyeData, Continuation<? super UpdateDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.preData = headPose;
        this.postData = eyeData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateDataCoroutine(this.fragment, this.preData, this.postData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UpdateDataCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flags are read when the coroutine runs, not when it was created, so they may have
        // changed since the sample was taken.
        if (this.fragment.questionAsked) {
            String str = "updatePreData ";
            Intrinsics.checkNotNullParameter("UpdateData", "tag");
            Intrinsics.checkNotNullParameter(str, "message");
            // A view model is requested in each branch, so createViewModel is called twice when
            // both flags are set.
            ProgramViewModel modelHelper = this.fragment.createViewModel();
            HeadPose headPose = this.preData;
            // A null sample throws only when a branch that needs it is taken.
            Intrinsics.checkNotNull(headPose);
            EyeData eyeData = this.postData;
            Intrinsics.checkNotNull(eyeData);
            modelHelper.updatePreData(headPose, eyeData, "Exam Anxiety");
        }
        // This check is independent of the one above: with both flags true, the same sample is
        // saved as both pre and post data.
        if (this.fragment.endAudioStarted) {
            String str = "updatePostData ";
            Intrinsics.checkNotNullParameter("UpdateData", "tag");
            Intrinsics.checkNotNullParameter(str, "message");
            ProgramViewModel modelHelper = this.fragment.createViewModel();
            HeadPose headPose = this.preData;
            Intrinsics.checkNotNull(headPose);
            EyeData eyeData = this.postData;
            Intrinsics.checkNotNull(eyeData);
            modelHelper.updatePostData(headPose, eyeData, "Exam Anxiety");
        }
        return Unit.INSTANCE;
    }
}
