package app.ralvatra.ui;

import android.os.Bundle;
import android.view.View;

import com.raldevia.ralvatra.app.RalvaTraApplication;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ProgramsType;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.ArrayList;

import app.core.base.AccessType;
import app.core.base.ProgramsViewModel;
import app.core.callbacks.SimpleCallback;
import app.dialog.SingleLiveEvent;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

public final class RalvaTraViewModel extends ProgramsViewModel {
    public final DatabaseReferences repository;
    public final String tag;
    public final SingleLiveEvent<View> showViewEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<View> hideViewEvent = new SingleLiveEvent<>();
    public String appVersionKey = "AndroidAppVersion";
    public String isUpdateImportantKey = "IsUpdateImportantFrom";
    public String whatsNewKey = "WhatsNewMessage";
    public int appVersionCode = 38;
    public SimpleCallback navigator;

    public interface ViewModelCallback {
        void onResult();
    }

    public RalvaTraViewModel(DatabaseReferences repo, RalvaTraApplication mCtx, AppPrefs appPrefs) {
        super(mCtx, appPrefs);
        this.repository = repo;
        this.tag = RalvaTraViewModel.class.getCanonicalName();
    }

    public final void checkSubscriptionStatus(ProgramsInformation programsInformation, RalvaTraActivity.ResultCallback resultCallback) {
        String androidId = getAndroidId();
        // The comparison result is not used; the update below runs for every payment type.
        m.s.c.j_2.a(programsInformation.getPaymentType(), AccessType.EXPIRE.toString());
        int id = programsInformation.getId();
        String updated_at = programsInformation.getUpdated_at();
        m.s.c.j_2.c(updated_at);
        ProgramsInformation programsInformation2 = new ProgramsInformation(id, updated_at, programsInformation.getCount(), AccessType.PROGRAM_PURCHASED.toString(), programsInformation.getProgramName(), programsInformation.getReminderTime(), programsInformation.getSubscriptionDuration());
        String programName = getProgramName(programsInformation.getId());

        @m.q.j.a.e_2(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$updatePurchasedExpire$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
        final class UpdatePurchasedJob extends m.q.j.a.h_2 implements m.s.b.p_2 {
            UpdatePurchasedJob(m.q.d completion) {
                super(2, completion);
            }

            @Override
            public final m.q.d<m.n_2> b(Object obj, m.q.d<?> completion) {
                return (m.q.d) new UpdatePurchasedJob((m.q.d) completion);
            }

            @Override
            public Object j(Object obj, Object completion) {
                return ((UpdatePurchasedJob) b(obj, (m.q.d) completion)).l(m.n_2.a);
            }

            @Override
            public final Object l(Object obj) {
                e.m.a.b.X(obj);
                repository.getPaymentReference().b(getAndroidId()).b(programName).d(programsInformation2);
                return m.n_2.a;
            }
        }

        e.m.a.b.G(n.a.q0.p, null, null, new UpdatePurchasedJob(null), 3, null);
        AppPrefs appPrefs = this.appPrefs;
        m.s.c.j_2.c(appPrefs);
        appPrefs.setRalveLor(programsInformation2);
        AppPrefs appPrefs2 = this.appPrefs;
        m.s.c.j_2.c(appPrefs2);
        ArrayList<ProgramsInformation> loadPrograms = appPrefs2.loadPrograms();
        AppPrefs appPrefs3 = this.appPrefs;
        m.s.c.j_2.c(appPrefs3);
        ProgramsInformation ralveLor = appPrefs3.getRalveLor();
        m.s.c.j_2.c(ralveLor);
        ProgramsType buildProgramsType = buildProgramsType(loadPrograms, ralveLor, true, true);
        ArrayList arrayList = new ArrayList();
        ProgramsInformation stress = buildProgramsType.getStress();
        m.s.c.j_2.c(stress);
        arrayList.add(stress);
        ProgramsInformation anxiety = buildProgramsType.getAnxiety();
        m.s.c.j_2.c(anxiety);
        arrayList.add(anxiety);
        ProgramsInformation depression = buildProgramsType.getDepression();
        m.s.c.j_2.c(depression);
        arrayList.add(depression);
        ProgramsInformation sleeplessness = buildProgramsType.getSleeplessness();
        m.s.c.j_2.c(sleeplessness);
        arrayList.add(sleeplessness);
        ProgramsInformation trauma = buildProgramsType.getTrauma();
        m.s.c.j_2.c(trauma);
        arrayList.add(trauma);
        ProgramsInformation fatigue = buildProgramsType.getFatigue();
        m.s.c.j_2.c(fatigue);
        arrayList.add(fatigue);
        AppPrefs appPrefs4 = this.appPrefs;
        m.s.c.j_2.c(appPrefs4);
        appPrefs4.savePlans(arrayList);
        AppPrefs appPrefs5 = this.appPrefs;
        m.s.c.j_2.c(appPrefs5);
        ProgramsInformation ralveLor2 = buildProgramsType.getRalveLor();
        m.s.c.j_2.c(ralveLor2);
        appPrefs5.setRalveLor(ralveLor2);

        @m.q.j.a.e_2(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$updatePurchasedExpire$2", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
        final class SaveProgramsTypeJob extends m.q.j.a.h_2 implements m.s.b.p_2 {
            SaveProgramsTypeJob(m.q.d completion) {
                super(2, completion);
            }

            @Override
            public final m.q.d<m.n_2> b(Object obj, m.q.d<?> completion) {
                return (m.q.d) new SaveProgramsTypeJob((m.q.d) completion);
            }

            @Override
            public Object j(Object obj, Object completion) {
                return ((SaveProgramsTypeJob) b(obj, (m.q.d) completion)).l(m.n_2.a);
            }

            @Override
            public final Object l(Object obj) {
                e.m.a.b.X(obj);
                repository.getPaymentReference().b(getAndroidId()).d(buildProgramsType).c(new ProgramsTypeSaveListener(resultCallback));
                return m.n_2.a;
            }
        }

        n.a.q0 scope = n.a.q0.p;
        e.m.a.b.G(scope, null, null, new SaveProgramsTypeJob(null), 3, null);
    }

    public final void saveBundle(Bundle bundle0, String key) {
        this.repository.getAnalytics().a(key, bundle0);
    }
}
