/*
 * Click handler for the FAQ screen's back control: it forwards the tap to the hosting
 * RalvaTraActivity's back press, the same way the contact-us screen does.
 */
package app.programs;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.ralvatra.ui.BaseProgramFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FragmentBackListener implements View.OnClickListener
{
    public final FaqFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        final BaseProgramFragment baseFragment = this.fragment;
        final KProperty<Object>[] properties = FaqFragment.properties;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        final RalvaTraActivity ralvaTraActivity = baseFragment.activity;
        // The fragment's activity must still be set; a null activity makes checkNotNull throw.
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }

    public FragmentBackListener(FaqFragment fragment) {
        this.fragment = fragment;
    }
}
