/*
 * When a Play services task completes, replaces the matching entry in the program list cached in
 * prefs and saves the list back. The task's own result is never read, so the cache is updated
 * after success and failure alike.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.ArrayList;

import app.core.base.ProgramsViewModel;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoUpdateListener implements OnCompleteListener {
    public final /* synthetic */ RalvaTraViewModel viewModel;
    public final /* synthetic */ ProgramsInformation programsInformation;
    public final /* synthetic */ RalvaTraViewModel.ViewModelCallback callback;

    public /* synthetic */ PaymentInfoUpdateListener(RalvaTraViewModel ralvaTraViewModel, ProgramsInformation programsInformation, RalvaTraViewModel.ViewModelCallback viewModelCallback) {
        this.viewModel = ralvaTraViewModel;
        this.programsInformation = programsInformation;
        this.callback = viewModelCallback;
    }

    @Override
    public final void onComplete(Task task) {
        ProgramsViewModel viewModel = this.viewModel;
        ProgramsInformation programsInformation = this.programsInformation;
        RalvaTraViewModel.ViewModelCallback viewModelCallback = this.callback;
        AppPrefs appPrefs = viewModel.appPrefs;
        Intrinsics.checkNotNull(appPrefs);
        ArrayList<ProgramsInformation> subscriptionPlans = appPrefs.loadPrograms();
        // An empty list skips the loop, so nothing is saved and the callback is not called.
        if (subscriptionPlans.size() > 0) {
            int size = subscriptionPlans.size();
            for (int i = 0; i < size; i++) {
                // Entries are matched by getId and only the first match is replaced; for example,
                // ids [3,5,5] updated with id 5 change index 1 only.
                if (subscriptionPlans.get(i).getId() == programsInformation.getId()) {
                    subscriptionPlans.set(i, programsInformation);
                    AppPrefs prefs = viewModel.appPrefs;
                    Intrinsics.checkNotNull(prefs);
                    // The whole list is saved again, not just the changed entry.
                    prefs.savePlans(subscriptionPlans);
                    // Called only after a match has been saved; when nothing matches, the caller
                    // hears nothing.
                    viewModelCallback.onResult();
                    Intrinsics.checkNotNullParameter("Payment Information", "tag");
                    Intrinsics.checkNotNullParameter("Information Updated", "message");
                    // Returning here stops the scan at the first match.
                    return;
                }
            }
        }
    }
}
