/*
 * Asks the server to start this device when the network is available. run takes a view model from
 * the activity and checks connectivity. When the network is up, it sends startDevice for the
 * device id and hands the reply to StartDeviceCallback. Exceptions from building or executing that
 * request are caught and turned into an error string, as is the offline case.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStartTask implements Runnable {
    
    public final RalvaTraActivity activity;
    
    public DeviceStartTask(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // A view model is requested on every run. isNetworkAvailable is called twice, once for the
        // message and once for the branch, so the two readings can differ.
        RalvaTraViewModel viewModel = host.createViewModel();
        String header = viewModel.tag;
        Intrinsics.checkNotNullExpressionValue(header, "TAG");
        String message = "Start device  " + viewModel.isNetworkAvailable();
        Intrinsics.checkNotNullParameter(header, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        String errorMessage;
        if (viewModel.isNetworkAvailable()) {
            try {
                String logHeader = viewModel.tag;
                Intrinsics.checkNotNullExpressionValue(logHeader, "TAG");
                String logMessage = "Start device network" + viewModel.getDeviceId();
                Intrinsics.checkNotNullParameter(logHeader, "tag");
                Intrinsics.checkNotNullParameter(logMessage, "message");
                viewModel.repository.getApiService().startDevice(viewModel.getDeviceId()).execute(new StartDeviceCallback(viewModel));
                // Returning here skips the trailing null check, which only the two error paths
                // reach.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                String logHeader = viewModel.tag;
                Intrinsics.checkNotNullExpressionValue(logHeader, "TAG");
                errorMessage = ":>" + e;
                Intrinsics.checkNotNullParameter(logHeader, "tag");
            }
        } else {
            String errorHeader = viewModel.tag;
            Intrinsics.checkNotNullExpressionValue(errorHeader, "TAG");
            Intrinsics.checkNotNullParameter(errorHeader, "tag");
            errorMessage = "Start device  Network unavailable";
        }
        Intrinsics.checkNotNullParameter(errorMessage, "message");
    }
}
