package app.ralvatra.ui;

import app.core.callbacks.InputListener;

public final class AppUpdateValueListener implements e.g.c.s.q_2 {
    public final InputListener callback;
    public final RalvaTraViewModel viewModel;

    public AppUpdateValueListener(RalvaTraViewModel ralvaTraViewModel, InputListener inputListener) {
        this.viewModel = ralvaTraViewModel;
        this.callback = inputListener;
    }

    @Override
    public void a(e.g.c.s.c error) {
        String tag = this.viewModel.tag;
        String message = String.valueOf(error.b);
    }

    @Override
    public void b(e.g.c.s.b dataSnapshot) {
        if (dataSnapshot.b() != null) {
            String latestVersion = String.valueOf(dataSnapshot.a(this.viewModel.appVersionKey).b());
            String importantFromVersion = String.valueOf(dataSnapshot.a(this.viewModel.isUpdateImportantKey).b());
            String whatsNewMessage = String.valueOf(dataSnapshot.a(this.viewModel.whatsNewKey).b());
            if (this.viewModel.appVersionCode < Integer.parseInt(importantFromVersion) || this.viewModel.appVersionCode >= Integer.parseInt(latestVersion)) {
                this.callback.onInput(whatsNewMessage);
            } else {
                this.callback.onCancel();
            }
        }
    }
}
