/*
 * Suspend lambda, launched by StressStateUpdateTask, that reads the fragment's questionActive and
 * finishPending flags when it runs and sends one head-pose and eye-data reading to the view model
 * as pre data, post data or both, tagged "Stress". create rebuilds it with the same three captured
 * values for a new completion, and invoke runs the body straight away without suspending.
 */
package app.stress.tasks;

import kotlin.ResultKt;
import ui.programs.ProgramViewModel;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Background coroutine that passes tracking data to the view model.
 */
@DebugMetadata(
    c = "com.raldevia.ralvatra.ui.programs.stress.FragmentStress$UMDataUpdate$1$1",
    f = "FragmentStress.kt",
    l = {},
    m = "invokeSuspend"
)
public final class UpdateDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final StressFragment fragment;
    private final HeadPose dataInfo;
    private final EyeData updateInfo;

    public UpdateDataCoroutine(StressFragment fragment, HeadPose dataInfo, EyeData updateInfo,
                               Continuation<? super UpdateDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.dataInfo = dataInfo;
        this.updateInfo = updateInfo;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The captured fragment and readings are carried into the copy, so the body sees the
        // values given when StressStateUpdateTask built the first instance.
        return (Continuation<Unit>) (Continuation) new UpdateDataCoroutine(fragment, dataInfo, updateInfo, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope,
                         Continuation<? super Unit> continuation) {
        return ((UpdateDataCoroutine) (Object) create(coroutineScope, continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The two checks are independent. With both questionActive and finishPending set, the same
        // readings go to both the pre and the post data.
        if (fragment.questionActive) {
            // The flags are read when the coroutine runs, not when it was launched, so they may
            // have changed since the update arrived; createViewModel is called separately in each
            // branch.
            ProgramViewModel viewModel = fragment.createViewModel();
            // Null readings throw here, inside the coroutine, not in the task that launched it.
            Intrinsics.checkNotNull(dataInfo);
            Intrinsics.checkNotNull(updateInfo);
            viewModel.updatePreData(dataInfo, updateInfo, "Stress");
        }
        if (fragment.finishPending) {
            ProgramViewModel viewModel = fragment.createViewModel();
            Intrinsics.checkNotNull(dataInfo);
            Intrinsics.checkNotNull(updateInfo);
            viewModel.updatePostData(dataInfo, updateInfo, "Stress");
        }
        return Unit.INSTANCE;
    }
}
