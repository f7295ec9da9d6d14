/*
 * Coroutine body that writes AccessType.FAST_RESET_UN_LOCKED as text both to this device's remote
 * user record and to local prefs. It reads the repository and prefs from the PaymentViewModel it
 * was built with. create makes a fresh copy for each start, and invoke runs it straight through
 * because the body never suspends.
 */
package ui.payment;

import app.core.base.AccessType;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

import com.google.firebase.database.DatabaseReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.payment.PaymentViewModel$updateProgramsData$3", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateRalveLorStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DatabaseReferences repository = this.viewModel.repository;
        // The path is the user reference, then this device's Android id, then RalveLorStatus;
        // setValue replaces whatever string was stored there.
        DatabaseReference statusReference = repository.getUserReference().child(this.viewModel.getAndroidId()).child("RalveLorStatus");
        Enum e = AccessType.FAST_RESET_UN_LOCKED;
        statusReference.setValue(e.toString());
        AppPrefs appPrefs = this.viewModel.appPrefs;
        // appPrefs is inherited and may be null. If so, checkNotNull throws after the remote write
        // has been issued, so the two copies can disagree.
        Intrinsics.checkNotNull(appPrefs);
        appPrefs.setRalveLorStatus(e.toString());
        return Unit.INSTANCE;
    }

    public UpdateRalveLorStatusJob(PaymentViewModel viewModel, Continuation<? super UpdateRalveLorStatusJob> completion) {
        // Arity 2 matches Function2, whose arguments are the scope and the completion.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateRalveLorStatusJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateRalveLorStatusJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
