package app.ralvatra.reset;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowOnAnimationEndListener extends AnimatorListenerAdapter {
    public final View view;

    public ShowOnAnimationEndListener(View view2) {
        view = view2;
    }

    @Override
    public void onAnimationEnd(Animator motor) {
        view.setVisibility(0);
    }
}
