package app.ralvatra.reset;

import android.view.View;

import app.databinding.HomeBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CrossfadeRunnable implements Runnable {
    public final HomeFragment owner;

    @Override
    public final void run() {
        HomeFragment fragment = owner;
        HomeBaseBinding binding = fragment.binding;
        View textContainer;
        if (binding != null) {
            textContainer = binding.textContainer;
        } else {
            textContainer = null;
        }
        Intrinsics.checkNotNull(textContainer);
        textContainer.animate().alpha(0.0F).setDuration(500L).setListener(new HideOnAnimationEndListener(textContainer));

        HomeBaseBinding positiveImpact = fragment.binding;
        View impactContainer = null;
        if (positiveImpact != null) {
            impactContainer = positiveImpact.positiveImpactContainer;
        }
        Intrinsics.checkNotNull(impactContainer);
        impactContainer.animate().alpha(1.0F).setDuration(500L).setListener(new ShowOnAnimationEndListener(impactContainer));
    }

    public CrossfadeRunnable(HomeFragment cls) {
        owner = cls;
    }
}
