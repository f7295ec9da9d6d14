/*
 * Click handler that makes a FragmentTrauma release its resources and then triggers the back press
 * on the fragment's activity.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final FragmentTrauma host;

    public ExitClickListener(FragmentTrauma host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        FragmentTrauma fragment = this.host;
        KProperty<Object>[] delegates = FragmentTrauma.delegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");


        // Resources are released before navigating back, so the fragment is already cleaned up
        // when the activity handles the press.
        fragment.releaseResources();
        RalvaTraActivity activity = fragment.activity;
        // Throws if the fragment has no activity, after the resources are already released.
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }
}
