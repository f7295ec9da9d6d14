/*
 * Click handler that makes the given RewindFragment stop everything and then triggers the back
 * press on the fragment's activity.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener2 implements View.OnClickListener {
    public final RewindFragment host;

    public BackClickListener2(RewindFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        RewindFragment fragment = this.host;
        KProperty<Object>[] delegates = RewindFragment.delegates;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // stopAll runs before the back press, so the fragment has already stopped when the
        // activity handles navigation.
        fragment.stopAll();
        RalvaTraActivity activity = fragment.activity;
        // The fragment's activity field must be set by the time of the click, otherwise this check
        // throws before onBackPressed is reached.
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }
}
