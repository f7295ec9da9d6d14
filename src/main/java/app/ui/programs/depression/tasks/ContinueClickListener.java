/*
 * Click handler for the continue control. It fades out the camera bottom bar and passes a new
 * DepressionOnViewCreatedContinuation, with the fragment's coroutineScope, to b.G. When userLost
 * is set, it also marks the listen stage as shown and schedules a StartMediaRunnable. It calls
 * authenticateTracker at the end, whether or not userLost was set.
 */
package app.ui.programs.depression.tasks;

import android.os.Handler;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import e.m.a.b;
import m.s.c.j_2;
import m.v.g;
import n.a.y;

public final class ContinueClickListener implements View.OnClickListener {
    public final FragmentDepression fragment;

    public ContinueClickListener(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentDepression fragment = this.fragment;
        g<Object>[] kPropertyArr = FragmentDepression.delegatedProperties;
        j_2.e(fragment, "this$0");
        ViewDataBinding ___databinding = fragment.binding;
        j_2.c(___databinding);
        ((ContentBindingImpl) ___databinding).cameraLayout.bottomL.animate().alpha(0.0f);
        y coroutineScope = fragment.coroutineScope;
        b.G(coroutineScope, null, null, new DepressionOnViewCreatedContinuation(fragment, null), 3, null);

        if (fragment.userLost) {
            fragment.listenStageShown = true;
            StartMediaRunnable startMediaRunnable = new StartMediaRunnable(fragment);
            // The posted runnable is also stored in pendingRunnable, so the fragment keeps a
            // reference to the task it has scheduled.
            fragment.pendingRunnable = startMediaRunnable;
            Handler handler = fragment.handler;
            j_2.c(startMediaRunnable);
            // The delay is 500 milliseconds, and the runnable runs on whatever thread the
            // fragment's handler is bound to.
            handler.postDelayed(startMediaRunnable, 500L);
        }

        fragment.authenticateTracker();
    }
}
