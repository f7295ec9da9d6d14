/*
 * Sets the depression fragment's endAudioRequested flag back to false when run. Apart from the
 * checks on the fragment, it changes no other state.
 */
package app.ui.programs.depression.tasks;

import m.s.c.j_2;
import m.v.g;

public final class ClearFlagRunnable implements Runnable {

    public final FragmentDepression fragment;

    public ClearFlagRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentDepression fragment2 = fragment;
        g<Object>[] kPropertyArr = FragmentDepression.delegatedProperties;
        j_2.e(fragment2, "this$0");
        fragment2.endAudioRequested = false;
    }
}
