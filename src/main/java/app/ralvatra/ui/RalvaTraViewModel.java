/*
 * A view model over ProgramsViewModel that holds UI events and the keys read by
 * AppUpdateValueListener, starts the update check and logs analytics bundles.
 * checkSubscriptionStatus turns a program record into a purchased one, stores it locally and
 * writes it to the payment reference. The database work runs in coroutines launched on GlobalScope
 * that start Firebase calls without waiting for them, so these methods return before any write
 * finishes. Only the final whole-node write reports back, through SubscriptionStateListener to the
 * activity's ResultCallback.
 */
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
import app.core.callbacks.InputListener;
import app.core.callbacks.SimpleCallback;
import app.dialog.SingleLiveEvent;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;
import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class RalvaTraViewModel extends ProgramsViewModel {
    /**
     * Supplies the payment reference, the analytics object and the database config used by the
     * jobs launched here.
     */
    public final DatabaseReferences repository;
    public final String tag;
    public final SingleLiveEvent<View> showViewEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<View> hideViewEvent = new SingleLiveEvent<>();
    public final MutableLiveData<View> shareEvent = new MutableLiveData<>();
    /**
     * Child names under the update node that AppUpdateValueListener reads. Changing them changes
     * which database fields are compared.
     */
    public String appVersionKey = "AndroidAppVersion";
    public String isUpdateImportantKey = "IsUpdateImportantFrom";
    public String whatsNewKey = "WhatsNewMessage";
    /**
     * Compared as an int against the remote latest and important-from values in
     * AppUpdateValueListener.
     */
    public int appVersionCode = 38;
    public SimpleCallback navigator;

    /**
     * Passed by PurchaseDoneJob to PaymentInfoUpdateListener once its database write completes.
     */
    public interface ViewModelCallback {
        void onResult();
    }

    public RalvaTraViewModel(DatabaseReferences repo, RalvaTraApplication mCtx, AppPrefs appPrefs) {
        super(mCtx, appPrefs);
        this.repository = repo;
        this.tag = RalvaTraViewModel.class.getCanonicalName();
    }

    /**
     * Marks the given program as PROGRAM_PURCHASED in three places: the device's program child in
     * the database, the local ralveLor slot, and a ProgramsType rebuilt from the locally stored
     * programs. That ProgramsType is saved locally as six plans and written over the device's
     * whole payment node, and only this last write reports to resultCallback.
     */
    public final void checkSubscriptionStatus(ProgramsInformation programsInformation, RalvaTraActivity.ResultCallback resultCallback) {
        String androidId = getAndroidId();
        // The comparison result is not used; the update below runs for every payment type.
        Intrinsics.areEqual(programsInformation.getPaymentType(), AccessType.EXPIRE.toString());
        int id = programsInformation.getId();
        String updated_at = programsInformation.getUpdated_at();
        Intrinsics.checkNotNull(updated_at);
        // The new record copies every field except the payment type, which becomes
        // PROGRAM_PURCHASED. If updated_at is null, checkNotNull throws before anything is
        // written.
        ProgramsInformation programsInformation2 = new ProgramsInformation(id, updated_at, programsInformation.getCount(), AccessType.PROGRAM_PURCHASED.toString(), programsInformation.getProgramName(), programsInformation.getReminderTime(), programsInformation.getSubscriptionDuration());
        // The database child is named by getProgramName of the id, not by the record's own
        // programName field.
        String programName = getProgramName(programsInformation.getId());

        @DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$updatePurchasedExpire$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
        final class UpdatePurchasedJob extends SuspendLambda implements Function2<Object, Object, Object> {
            UpdatePurchasedJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation) new UpdatePurchasedJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object obj, Object completion) {
                return ((UpdatePurchasedJob) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // The task returned by setValue is not observed, so a failure of this child write
                // goes unreported.
                repository.getPaymentReference().child(getAndroidId()).child(programName).setValue(programsInformation2);
                return Unit.INSTANCE;
            }
        }

        // Launched without waiting, so this write can start before or after the local steps below,
        // and nothing here depends on it finishing.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePurchasedJob(null));
        AppPrefs appPrefs = this.appPrefs;
        Intrinsics.checkNotNull(appPrefs);
        // The purchased record is stored as ralveLor first, because it is read back just below and
        // passed to buildProgramsType.
        appPrefs.setRalveLor(programsInformation2);
        AppPrefs appPrefs2 = this.appPrefs;
        Intrinsics.checkNotNull(appPrefs2);
        ArrayList<ProgramsInformation> loadPrograms = appPrefs2.loadPrograms();
        AppPrefs appPrefs3 = this.appPrefs;
        Intrinsics.checkNotNull(appPrefs3);
        ProgramsInformation ralveLor = appPrefs3.getRalveLor();
        Intrinsics.checkNotNull(ralveLor);
        // Each checkNotNull below throws if buildProgramsType leaves that category null, which
        // stops the method before anything is saved locally.
        ProgramsType buildProgramsType = buildProgramsType(loadPrograms, ralveLor, true, true);
        // Plans are saved in the fixed order stress, anxiety, depression, sleeplessness, trauma,
        // fatigue.
        ArrayList arrayList = new ArrayList();
        ProgramsInformation stress = buildProgramsType.getStress();
        Intrinsics.checkNotNull(stress);
        arrayList.add(stress);
        ProgramsInformation anxiety = buildProgramsType.getAnxiety();
        Intrinsics.checkNotNull(anxiety);
        arrayList.add(anxiety);
        ProgramsInformation depression = buildProgramsType.getDepression();
        Intrinsics.checkNotNull(depression);
        arrayList.add(depression);
        ProgramsInformation sleeplessness = buildProgramsType.getSleeplessness();
        Intrinsics.checkNotNull(sleeplessness);
        arrayList.add(sleeplessness);
        ProgramsInformation trauma = buildProgramsType.getTrauma();
        Intrinsics.checkNotNull(trauma);
        arrayList.add(trauma);
        ProgramsInformation fatigue = buildProgramsType.getFatigue();
        Intrinsics.checkNotNull(fatigue);
        arrayList.add(fatigue);
        AppPrefs appPrefs4 = this.appPrefs;
        Intrinsics.checkNotNull(appPrefs4);
        appPrefs4.savePlans(arrayList);
        AppPrefs appPrefs5 = this.appPrefs;
        Intrinsics.checkNotNull(appPrefs5);
        // ralveLor is overwritten again, this time with the record produced by buildProgramsType,
        // replacing the one stored above.
        ProgramsInformation ralveLor2 = buildProgramsType.getRalveLor();
        Intrinsics.checkNotNull(ralveLor2);
        appPrefs5.setRalveLor(ralveLor2);

        @DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$updatePurchasedExpire$2", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
        final class SaveProgramsTypeJob extends SuspendLambda implements Function2<Object, Object, Object> {
            SaveProgramsTypeJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation) new SaveProgramsTypeJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object obj, Object completion) {
                return ((SaveProgramsTypeJob) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // setValue on the device node replaces every child under it, including the program
                // child written by UpdatePurchasedJob, with the serialized ProgramsType.
                // SubscriptionStateListener receives the task's completion along with
                // resultCallback.
                repository.getPaymentReference().child(getAndroidId()).setValue(buildProgramsType).addOnCompleteListener(new SubscriptionStateListener(resultCallback));
                return Unit.INSTANCE;
            }
        }

        GlobalScope scope = GlobalScope.INSTANCE;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProgramsTypeJob(null));
    }

    public final void checkAppUpdate(InputListener listener) {
        // Returns at once. The listener is called later from the database callback, or never if
        // the update node is empty.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppUpdateCheckJob(this, listener, null));
    }

    public final void saveBundle(Bundle bundle0, String key) {
        // Logs bundle0 as an event named key through the repository's analytics object.
        this.repository.getAnalytics().logEvent(key, bundle0);
    }
}
