package ui.payment;

import app.prefs.AppPrefs;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

/**
 * Does the same repository write as UpdateProgramsDataCoroutine, then also records the program
 * with setRalveLor in the app prefs.
 */
@DebugMetadata(c = "com.raldevia.ralvatra.ui.payment.PaymentViewModel$updateProgramsData$2", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateProgramsAndNotifyCoroutine extends SuspendLambda implements Function2 {
    public final String $productId;
    public final ProgramsInformation $programsInformation;
    public final PaymentViewModel viewModel;

    public UpdateProgramsAndNotifyCoroutine(PaymentViewModel paymentViewModel, String str, ProgramsInformation programsInformation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel;
        this.$productId = str;
        this.$programsInformation = programsInformation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new UpdateProgramsAndNotifyCoroutine(this.viewModel, this.$productId, this.$programsInformation, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((UpdateProgramsAndNotifyCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.m.a.b.X(obj);
        // The write comes before the prefs update, so if it throws, setRalveLor is not called.
        this.viewModel.repository.c().b(this.viewModel.getUserId()).b(this.$productId).d(this.$programsInformation);
        AppPrefs appPrefs = this.viewModel.appPrefs;
        // A null appPrefs throws here after the repository write has already run.
        Objects.requireNonNull(appPrefs);
        appPrefs.setRalveLor(this.$programsInformation);
        return Unit.INSTANCE;
    }
}
