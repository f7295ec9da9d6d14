/*
 * Click handler that opens the store page for this app, using the package name of the running
 * activity.
 */
package app.ralvatra.ui;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RateAppClickListener2 implements View.OnClickListener {
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ RateAppClickListener2(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onClick(View view) {
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The package name is read at click time, so the page opened always belongs to the
        // installed application id.
        String packageName = activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        // Only the name is passed on; how the store is reached is decided by openStore.
        activity.openStore(packageName);
    }
}
