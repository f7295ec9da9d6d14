/*
 * Coroutine body that stores a program in the view model's payment reference under the device's
 * Android id and then the product id. Each start builds a new instance through create that carries
 * the captured view model, product id and program, and invoke runs it straight away. With no
 * suspension points, the write finishes within one invokeSuspend call, and nothing else is
 * updated.
 */
package ui.payment;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.payment.PaymentViewModel$updateProgramsData$1", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateProgramsDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $productId;
    public final ProgramsInformation $programsInformation;
    public final PaymentViewModel viewModel;

    // Arity 2 matches the receiver and continuation that invoke accepts.
    public UpdateProgramsDataCoroutine(PaymentViewModel paymentViewModel, String str, ProgramsInformation programsInformation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel;
        this.$productId = str;
        this.$programsInformation = programsInformation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateProgramsDataCoroutine(this.viewModel, this.$productId, this.$programsInformation, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // The receiver is only passed on to create; invokeSuspend gets Unit as its result value.
        return ((UpdateProgramsDataCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the write.
        ResultKt.throwOnFailure(obj);
        // For product id "p" the value goes under the payment reference, then getAndroidId(), then
        // "p", so each device keeps one entry per product id.
        this.viewModel.repository.getPaymentReference().child(this.viewModel.getAndroidId()).child(this.$productId).setValue(this.$programsInformation);
        return Unit.INSTANCE;
    }
}
