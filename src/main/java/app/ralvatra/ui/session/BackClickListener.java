/*
 * Click handler that frees the fragment's resources and then sends a back press to the fragment's
 * host activity.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final FragmentTrauma fragment;

    public BackClickListener(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentTrauma f = fragment;

        // Resources are released before the back press, so they are already freed when the screen
        // is left. A null activity throws after the release but before the back press is sent.
        f.releaseResources();
        RalvaTraActivity activity = f.activity;
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }
}
