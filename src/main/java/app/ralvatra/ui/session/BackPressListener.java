/*
 * Closes the rewind screen on a click. The listener tells its RewindFragment to stop everything
 * through stopAll, then asks the fragment's activity to go back. It throws if the fragment holds
 * no activity at click time.
 */
package app.ralvatra.ui.session;

import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class BackPressListener implements View.OnClickListener {
    public final RewindFragment fragment;

    public BackPressListener(RewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.stopAll();
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
