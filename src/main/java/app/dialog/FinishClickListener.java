/*
 * Button listener that finishes the held activity on click, closing only that activity, unlike the
 * finishAffinity calls elsewhere.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        activity.finish();
    }
}
