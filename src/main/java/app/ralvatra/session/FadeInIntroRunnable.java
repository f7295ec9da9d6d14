/*
 * Fades the intro scroll view to full opacity by animating its alpha to 1. The owner's binding
 * must be set when this runs, because the view is reached through an unchecked cast.
 */
package app.ralvatra.session;

import app.databinding.ImageHeaderBaseBinding;

public final class FadeInIntroRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ((ImageHeaderBaseBinding) this.owner.binding).emojiBinding.svIntroParent.animate().alpha(1.0F);
    }

    public FadeInIntroRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
