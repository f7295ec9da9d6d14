package app.ralvatra.ui;

import com.raldevia.ralvatra.model.ProgramsInformation;

@m.q.j.a.e_2(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$purchaseDoneBool$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseDoneJob extends m.q.j.a.h_2 implements m.s.b.p_2 {
    public final RalvaTraViewModel.ViewModelCallback callback;
    public final ProgramsInformation information;
    public final String programKey;
    public final RalvaTraViewModel viewModel;

    public PurchaseDoneJob(RalvaTraViewModel ralvaTraViewModel, String str, ProgramsInformation programsInformation, RalvaTraViewModel.ViewModelCallback viewModelCallback, m.q.d<? super PurchaseDoneJob> completion) {
        super(2, (m.q.d) completion);
        this.viewModel = ralvaTraViewModel;
        this.programKey = str;
        this.information = programsInformation;
        this.callback = viewModelCallback;
    }

    @Override
    public final m.q.d<m.n_2> b(Object obj, m.q.d<?> completion) {
        return (m.q.d) new PurchaseDoneJob(this.viewModel, this.programKey, this.information, this.callback, (m.q.d) completion);
    }

    @Override
    public Object j(Object obj, Object completion) {
        return ((PurchaseDoneJob) b(obj, (m.q.d) completion)).l(m.n_2.a);
    }

    @Override
    public final Object l(Object obj) {
        e.m.a.b.X(obj);
        e.g.a.d.l.i_2 task = this.viewModel.repository.getPaymentReference().b(this.viewModel.getAndroidId()).b(this.programKey).d(this.information);
        RalvaTraViewModel ralvaTraViewModel = this.viewModel;
        ProgramsInformation programsInformation = this.information;
        RalvaTraViewModel.ViewModelCallback viewModelCallback = this.callback;
        task.c(new PaymentInfoUpdateListener(ralvaTraViewModel, programsInformation, viewModelCallback));
        return m.n_2.a;
    }
}
