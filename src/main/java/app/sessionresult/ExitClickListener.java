/*
 * Click listener that sends SessionCompleteFragment's activity back through onBackPressed, reading
 * the activity only when clicked. checkNotNull throws if the fragment holds no activity then, and
 * nothing else is changed before leaving.
 */
package app.sessionresult;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final SessionCompleteFragment fragment;

    public ExitClickListener(SessionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionCompleteFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
