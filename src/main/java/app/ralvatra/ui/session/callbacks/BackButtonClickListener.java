/*
 * Click handler that releases the owning sleeplessness fragment's resources, then passes a back
 * press to its activity.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Objects;

public final class BackButtonClickListener implements View.OnClickListener {

    public final SleeplessnessFragment owner;

    public BackButtonClickListener(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SleeplessnessFragment owner = this.owner;
        owner.releaseResources();
        // Resources are already released when a null activity makes requireNonNull throw
        // NullPointerException, so no back navigation happens.
        RalvaTraActivity activity = Objects.requireNonNull(owner.activity);
        activity.onBackPressed();
    }
}
