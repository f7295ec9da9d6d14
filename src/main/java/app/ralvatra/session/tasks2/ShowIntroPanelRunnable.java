package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import m.s.c.j_2;

/**
 * Fades the emoji image to full opacity. The fragment's binding must be set when this runs.
 */
public final class ShowIntroPanelRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = fragment.binding;
        j_2.c(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).emojiLayout.emojiImage.animate().alpha(1.0f);
    }

    public ShowIntroPanelRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
