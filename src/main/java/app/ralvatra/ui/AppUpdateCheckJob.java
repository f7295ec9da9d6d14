package app.ralvatra.ui;

import java.util.Objects;

import app.core.callbacks.InputListener;
import app.firebase.DatabaseConfig;

@m.q.j.a.e_2(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$checkAppUpdate$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppUpdateCheckJob extends m.q.j.a.h_2 implements m.s.b.p_2 {
    public final InputListener callback;
    public final RalvaTraViewModel viewModel;

    public AppUpdateCheckJob(RalvaTraViewModel ralvaTraViewModel, InputListener inputListener, m.q.d<? super AppUpdateCheckJob> completion) {
        super(2, (m.q.d) completion);
        this.viewModel = ralvaTraViewModel;
        this.callback = inputListener;
    }

    @Override
    public final m.q.d<m.n_2> b(Object obj, m.q.d<?> completion) {
        return (m.q.d) new AppUpdateCheckJob(this.viewModel, this.callback, (m.q.d) completion);
    }

    @Override
    public Object j(Object obj, Object completion) {
        return ((AppUpdateCheckJob) b(obj, (m.q.d) completion)).l(m.n_2.a);
    }

    @Override
    public final Object l(Object obj) {
        e.m.a.b.X(obj);
        DatabaseConfig config = this.viewModel.repository.config;
        Objects.requireNonNull(config);
        e.g.c.s.i_2 database = DatabaseConfig.databaseInstance;
        m.s.c.j_2.c(database);
        e.g.c.s.m_2 reference = database.a(config.appUpdateStatusTable);
        reference.a(new AppUpdateValueListener(this.viewModel, this.callback));
        return m.n_2.a;
    }
}
