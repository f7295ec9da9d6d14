/*
 * Coroutine body launched by StateUpdateTask. It saves one tracking sample through a freshly
 * created view model: as pre-session data while retryPending is set, and as post-session data
 * while endPending is set, both tagged "Trauma". The fragment, head pose and eye data are captured
 * at construction, but the two flags are read when the body runs, not when it is launched.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import app.util.GeneralUtils;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.programs.ProgramViewModel;

@DebugMetadata(
        c = "com.raldevia.ralvatra.ui.programs.trauma.FragmentTrauma$UMDataUpdate$1$1",
        f = "FragmentTrauma.kt",
        l = {}, m = "invokeSuspend"
)
public final class UpdateDataCoroutine extends SuspendLambda implements  Function2<Object, Object, Object> {

    public final FragmentTrauma fragment;
    public final HeadPose data;
    public final EyeData state;

    // The completion may be null at launch. create makes a copy with the same captured values and
    // the real continuation.
    public UpdateDataCoroutine(FragmentTrauma fragment, HeadPose data, EyeData state, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.data = data;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new UpdateDataCoroutine(fragment, data, state, continuation));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke ignores p1 and runs a fresh copy bound to the continuation passed as p2.
        return ((UpdateDataCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        FragmentTrauma f = fragment;

        // The two flags are checked independently. With both set, the same sample is written as
        // both pre and post data; with neither set, the body does nothing.
        if (f.retryPending) {
            GeneralUtils.showLogD("UpdateData", "updatePreData");
            ProgramViewModel viewModel = f.createViewModel();
            HeadPose headPose = this.data;

            // A null pose or null eye data throws here, inside the coroutine, not in
            // StateUpdateTask.
            Intrinsics.checkNotNull(headPose);

            EyeData eyeData = this.state;

            Intrinsics.checkNotNull(eyeData);

            viewModel.updatePreData(headPose, eyeData,"Trauma");
        }

        // ResetPostFlagTask clears endPending, which stops these writes for samples that run
        // afterwards.
        if (f.endPending) {
            GeneralUtils.showLogD("UpdateData", "updatePostData");
            ProgramViewModel viewModel = f.createViewModel();
            HeadPose headPose = this.data;

            Intrinsics.checkNotNull(headPose);

            EyeData eyeData = this.state;

            Intrinsics.checkNotNull(eyeData);

            viewModel.updatePostData(headPose, eyeData, "Trauma");
        }

        // Nothing suspends, so the whole body runs in one pass and returns Unit.
        return Unit.INSTANCE;
    }
}
