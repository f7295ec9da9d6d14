/*
 * Click listener for the activity's end icon on the result screen, attached in
 * ResultFragment.onViewCreated, that triggers the activity's back handling. It reads
 * fragment.activity at click time and throws if the fragment is no longer attached to one.
 */
package app.sessionresult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ResultFragment fragment;

    public BackPressClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultFragment fragment = this.fragment;
        KProperty<Object>[] properties = ResultFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
