/*
 * Fades the intro scroll view, emojiLayout.svIntroParent, in to full opacity; a null owner.binding
 * throws NullPointerException on the field access.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import app.databinding.ContentBindingImpl;

public final class FadeInIntroRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public FadeInIntroRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((ContentBindingImpl) owner.binding).emojiLayout.svIntroParent.animate().alpha(1.0F);
    }
}
