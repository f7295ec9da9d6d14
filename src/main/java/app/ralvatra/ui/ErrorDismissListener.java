package app.ralvatra.ui;

import app.core.base.BaseFragment;

public final class ErrorDismissListener implements e.g.a.d.l.e_2 {
    public final BaseProgramFragment owner;

    public ErrorDismissListener(BaseProgramFragment baseProgramFragment) {
        this.owner = baseProgramFragment;
    }

    @Override
    public final void b(Exception it) {
        BaseFragment baseFragment = this.owner;
        int i = BaseProgramFragment.DEFAULT_INT;
        baseFragment.notifyActivityStart();
    }
}
