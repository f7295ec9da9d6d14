/*
 * Coroutine body run for PaymentViewModel with a captured product id and program. For each start,
 * create copies the view model, product id and program into a new instance, and invoke runs that
 * instance's invokeSuspend at once. The body has no suspension points, so a single call does both
 * the store write and the prefs update and returns Unit.
 */
package ui.payment;

import app.prefs.AppPrefs;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;
import kotlin.ResultKt;

/**
 * Does the same repository write as UpdateProgramsDataCoroutine, then also records the program
 * with setRalveLor in the app prefs.
 */
@DebugMetadata(c = "com.raldevia.ralvatra.ui.payment.PaymentViewModel$updateProgramsData$2", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateProgramsAndNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $productId;
    public final ProgramsInformation $programsInformation;
    public final PaymentViewModel viewModel;

    // Arity 2 matches the two arguments that invoke accepts, the receiver and the continuation.
    public UpdateProgramsAndNotifyCoroutine(PaymentViewModel paymentViewModel, String str, ProgramsInformation programsInformation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel;
        this.$productId = str;
        this.$programsInformation = programsInformation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateProgramsAndNotifyCoroutine(this.viewModel, this.$productId, this.$programsInformation, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // The first argument is only passed on to create; the result is whatever invokeSuspend
        // returns, Unit here.
        return ((UpdateProgramsAndNotifyCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any write happens.
        ResultKt.throwOnFailure(obj);
        // The write comes before the prefs update, so if it throws, setRalveLor is not called.
        this.viewModel.repository.getPaymentReference().child(this.viewModel.getAndroidId()).child(this.$productId).setValue(this.$programsInformation);
        AppPrefs appPrefs = this.viewModel.appPrefs;
        // A view model without appPrefs throws here, after the store write has already been made.
        Objects.requireNonNull(appPrefs);
        appPrefs.setRalveLor(this.$programsInformation);
        return Unit.INSTANCE;
    }
}
