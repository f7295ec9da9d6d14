/*
 * Decides from a one-time read of the update node whether the InputListener gets the what's-new
 * text through onInput or a call to onCancel. It uses the view model's child keys and its
 * appVersionCode.
 */
package app.ralvatra.ui;

import app.core.callbacks.InputListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class AppUpdateValueListener implements ValueEventListener {
    public final InputListener callback;
    public final RalvaTraViewModel viewModel;

    public AppUpdateValueListener(RalvaTraViewModel ralvaTraViewModel, InputListener inputListener) {
        this.viewModel = ralvaTraViewModel;
        this.callback = inputListener;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String tag = this.viewModel.tag;
        String message = String.valueOf(error.getMessage());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // When the node is missing its value is null, and neither callback fires.
        if (dataSnapshot.getValue() != null) {
            String latestVersion = String.valueOf(dataSnapshot.child(this.viewModel.appVersionKey).getValue());
            String importantFromVersion = String.valueOf(dataSnapshot.child(this.viewModel.isUpdateImportantKey).getValue());
            String whatsNewMessage = String.valueOf(dataSnapshot.child(this.viewModel.whatsNewKey).getValue());
            // The child values are parsed as ints, and a missing child becomes the string "null",
            // which parseInt rejects with an exception. Example with appVersionCode 38:
            // important-from 40 and latest 45 give 38 < 40, so onInput runs. Important-from 30 and
            // latest 45 match neither test, so onCancel runs. Latest 38 gives 38 >= 38, so onInput
            // runs.
            if (this.viewModel.appVersionCode < Integer.parseInt(importantFromVersion) || this.viewModel.appVersionCode >= Integer.parseInt(latestVersion)) {
                this.callback.onInput(whatsNewMessage);
            } else {
                this.callback.onCancel();
            }
        }
    }
}
