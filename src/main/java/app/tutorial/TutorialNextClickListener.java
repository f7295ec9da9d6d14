/*
 * Button listener on TutorialActivity that opens RalvaTraActivity with a fade transition and then
 * ends the tutorial's task.
 */
package app.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import com.raldevia.ralvatra.ui.tutorial.TutorialActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Leaves the tutorial for RalvaTra and closes the tutorial task behind it.
 */
public final class TutorialNextClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialNextClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int defaultFlag = TutorialActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, RalvaTraActivity.class));
        // Called right after startActivity so the fade pair applies to that transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Back from RalvaTra then does not return to the tutorial.
        activity.finishAffinity();
    }
}
