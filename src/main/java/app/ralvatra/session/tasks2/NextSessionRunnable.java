package app.ralvatra.session.tasks2;

import android.os.Bundle;

import app.sessionresult.ResultFragment;
import m.s.c.j_2;

/**
 * Ends a rewind session. It always opens ResultFragment with the program info under
 * "x-program-data", with no count check as in NextScreenRunnable.
 */
public final class NextSessionRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        m.v.g<Object>[] properties = RewindFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        j_2.e("compareAudios", "tag");
        j_2.e("End", "message");
        j_2.e("Tag", "tag");
        j_2.e("SessionFinished", "message");
        fragment.stopTracking();
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", fragment.programInfo);
        fragment.showFragment(fragment.attachFragment(new ResultFragment(), bundle), true, true);
    }

    public NextSessionRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
