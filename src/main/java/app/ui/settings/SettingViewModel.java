/*
 * Settings view model that changes a program's time. updateProgramTime builds a copy of the
 * program with a fresh timestamp and the new time, then launches a coroutine that writes it under
 * the payment reference, keyed first by android id and then by program name. It passes the old and
 * new versions to ProgramUpdateListener, which swaps the copy into the locally stored list once
 * the write completes.
 */
package app.ui.settings;

import com.raldevia.ralvatra.app.RalvaTraApplication;
import com.raldevia.ralvatra.model.ProgramsInformation;

import app.core.base.ProgramsViewModel;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SettingViewModel extends ProgramsViewModel {
    public final DatabaseReferences repository;

    public SettingViewModel(DatabaseReferences repo, RalvaTraApplication mCtx, AppPrefs prefs) {
        super(mCtx, prefs);
        this.repository = repo;
    }

    public final void updateProgramTime(ProgramsInformation programData, String mTime) {
        // The program name derived from the id is the child key under the device node.
        String programKey = this.getProgramName(programData.getId());
        // Every field except the timestamp and the time value is copied from programData, so
        // count, payment type, name and duration stay the same.
        ProgramsInformation updatedProgram = new ProgramsInformation(programData.getId(), this.getCurrentTimestamp(), programData.getCount(), programData.getPaymentType(), programData.getProgramName(), mTime, programData.getSubscriptionDuration());
        // GlobalScope is not tied to this view model, so the launched work is not cancelled when
        // the screen goes away.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                        // setValue replaces whatever data sits at the payment/androidId/programKey
                        // node with the updated program.
                        SettingViewModel.this.repository.getPaymentReference()
                                .child(SettingViewModel.this.getAndroidId()).child(programKey)
                                .setValue(updatedProgram)
                                .addOnCompleteListener(new ProgramUpdateListener(SettingViewModel.this, programData, updatedProgram));
                        return Unit.INSTANCE;
                    }
                });
    }
}
