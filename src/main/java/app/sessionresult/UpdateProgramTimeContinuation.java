/*
 * Coroutine body that writes an edited program entry under the android id and the given key below
 * repo.getPaymentReference(). It then registers a ProgramTimeUpdateListener, so the local copy is
 * updated once the write finishes. invokeSuspend does not suspend: it starts the task and returns
 * Unit at once, leaving completion to the task callback.
 */
package app.sessionresult;

import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.result.ResultViewModel$updateProgramTime$1", f = "ResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateProgramTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionCompleteViewModel viewModel;
    public final String programId;
    public final ProgramsInformation updatedInfo;
    public final ProgramsInformation originalInfo;

    public UpdateProgramTimeContinuation(SessionCompleteViewModel viewModel, String programId, ProgramsInformation updatedInfo,
            ProgramsInformation originalInfo, Continuation<? super UpdateProgramTimeContinuation> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.programId = programId;
        this.updatedInfo = updatedInfo;
        this.originalInfo = originalInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values, so each start runs on its own
        // copy.
        return (Continuation<Unit>) (Continuation) new UpdateProgramTimeContinuation(this.viewModel, this.programId, this.updatedInfo,
                this.originalInfo, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invoke goes through create, so the body runs on a new instance that is resumed with
        // Unit.
        return ((UpdateProgramTimeContinuation) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // programId holds what getProgramName returned for the entry's id, as ReminderTimeListener
        // passes it. The write path is therefore the android id, then that name.
        Task<Void> task = this.viewModel.repo.getPaymentReference().child(this.viewModel.getAndroidId()).child(this.programId).setValue(this.updatedInfo);
        task.addOnCompleteListener(new ProgramTimeUpdateListener(this.viewModel, this.originalInfo, this.updatedInfo));
        return Unit.INSTANCE;
    }
}
