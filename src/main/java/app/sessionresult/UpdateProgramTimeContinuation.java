package app.sessionresult;

import com.raldevia.ralvatra.model.ProgramsInformation;

import m.n_2;
import m.s.b.p_2;

/**
 * Writes updatedInfo under the device's Android id and programId. programId receives the program
 * name from getProgramName, not the numeric id.
 */
@m.q.j.a.e_2(c = "com.raldevia.ralvatra.ui.result.ResultViewModel$updateProgramTime$1", f = "ResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateProgramTimeContinuation extends m.q.j.a.h_2 implements p_2 {
    public final ResultViewModel viewModel;
    public final String programId;
    public final ProgramsInformation updatedInfo;
    public final ProgramsInformation originalInfo;

    public UpdateProgramTimeContinuation(ResultViewModel viewModel, String programId, ProgramsInformation updatedInfo,
            ProgramsInformation originalInfo, m.q.d<? super UpdateProgramTimeContinuation> continuation) {
        super(2, (m.q.d) continuation);
        this.viewModel = viewModel;
        this.programId = programId;
        this.updatedInfo = updatedInfo;
        this.originalInfo = originalInfo;
    }

    @Override
    public final m.q.d<n_2> b(Object obj, m.q.d<?> continuation) {
        return (m.q.d<n_2>) (m.q.d) new UpdateProgramTimeContinuation(this.viewModel, this.programId, this.updatedInfo,
                this.originalInfo, (m.q.d) continuation);
    }

    @Override
    public Object j(Object scope, Object continuation) {
        m.q.d completion = (m.q.d) continuation;
        if (completion != null) {
            completion.a();
        }
        n_2 unit = n_2.a;
        e.m.a.b.X(unit);
        // The local program list is updated only from ProgramTimeUpdateListener, never directly
        // here.
        this.viewModel.repo.getDatabase().b(this.viewModel.getAndroidId()).b(this.programId).d(this.updatedInfo)
                .c(new ProgramTimeUpdateListener(this.viewModel, this.originalInfo, this.updatedInfo));
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        e.m.a.b.X(obj);
        // Issues the same write as j with a new listener, so either path leaves the local list to
        // the callback.
        e.g.a.d.l.i_2 task = this.viewModel.repo.getDatabase().b(this.viewModel.getAndroidId()).b(this.programId).d(this.updatedInfo);
        task.c(new ProgramTimeUpdateListener(this.viewModel, this.originalInfo, this.updatedInfo));
        return n_2.a;
    }
}
