/*
 * Click handler that releases the owning sleeplessness fragment's resources first and then calls
 * onBackPressed on the fragment's activity.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Objects;

public final class BackClickListener implements View.OnClickListener {

    public final SleeplessnessFragment owner;

    public BackClickListener(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SleeplessnessFragment owner = this.owner;
        owner.releaseResources();
        // A null owner.activity throws NullPointerException here, after releaseResources has
        // already run.
        RalvaTraActivity activity = Objects.requireNonNull(owner.activity);
        activity.onBackPressed();
    }
}
