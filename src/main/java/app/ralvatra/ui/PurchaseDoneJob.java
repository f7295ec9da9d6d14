/*
 * Writes one program's ProgramsInformation under the payment reference, keyed by the device's
 * Android id and then the program key. It attaches PaymentInfoUpdateListener to the write, so the
 * ViewModelCallback is reached only after the database task completes. create and invoke copy the
 * captured values into a fresh instance for each run. invokeSuspend never suspends and returns
 * Unit as soon as the write has started.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.raldevia.ralvatra.ui.ralvatra.RalvaTraViewModel$purchaseDoneBool$1", f = "RalvaTraViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseDoneJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RalvaTraViewModel.ViewModelCallback callback;
    public final ProgramsInformation information;
    public final String programKey;
    public final RalvaTraViewModel viewModel;

    public PurchaseDoneJob(RalvaTraViewModel ralvaTraViewModel, String str, ProgramsInformation programsInformation, RalvaTraViewModel.ViewModelCallback viewModelCallback, Continuation<? super PurchaseDoneJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = ralvaTraViewModel;
        this.programKey = str;
        this.information = programsInformation;
        this.callback = viewModelCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new PurchaseDoneJob(this.viewModel, this.programKey, this.information, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return ((PurchaseDoneJob) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // setValue replaces whatever is stored at that child, so a second call with the same
        // device id and program key overwrites the first.
        Task task = this.viewModel.repository.getPaymentReference().child(this.viewModel.getAndroidId()).child(this.programKey).setValue(this.information);
        RalvaTraViewModel ralvaTraViewModel = this.viewModel;
        ProgramsInformation programsInformation = this.information;
        RalvaTraViewModel.ViewModelCallback viewModelCallback = this.callback;
        // Completion listeners fire whether the write succeeds or fails, so
        // PaymentInfoUpdateListener sees both outcomes, together with the same information object
        // and callback.
        task.addOnCompleteListener(new PaymentInfoUpdateListener(ralvaTraViewModel, programsInformation, viewModelCallback));
        return Unit.INSTANCE;
    }
}
