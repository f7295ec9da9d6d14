/*
 * Failure callback that ignores the exception and calls notifyActivityStart on the owning
 * fragment, so every failure leads to that same follow-up.
 */
package app.ralvatra.ui;

import app.core.base.BaseFragment;
import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorDismissListener implements OnFailureListener {
    public final BaseProgramFragment owner;

    public ErrorDismissListener(BaseProgramFragment baseProgramFragment) {
        this.owner = baseProgramFragment;
    }

    @Override
    public final void onFailure(Exception it) {
        BaseFragment baseFragment = this.owner;
        int i = BaseProgramFragment.DEFAULT_INT;
        baseFragment.notifyActivityStart();
    }
}
