package app.ralvatra.reset;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final View view;

    public HideOnAnimationEndListener(View self) {
        view = self;
    }

    @Override
    public void onAnimationEnd(Animator message) {
        view.setVisibility(4);
    }
}
