/*
 * Click listener for the reward screen's back icon: each click is forwarded as a back press to the
 * RalvaTraActivity held by the given RewardFragment.
 */
package app.ui.picker;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.ralvatra.ui.BaseProgramFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressListener implements android.view.View.OnClickListener {

    public final RewardFragment fragment;

    public BackPressListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final void onClick(View v) {
        BaseProgramFragment<?, ?> fragment0 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment0, "this$0");
        // The fragment must be attached to a RalvaTraActivity when the click happens.
        RalvaTraActivity ralvaTra = fragment0.activity;
        // checkNotNull throws a NullPointerException when the activity field is null, before
        // onBackPressed is reached.
        Intrinsics.checkNotNull(ralvaTra);
        ralvaTra.onBackPressed();
    }
}
