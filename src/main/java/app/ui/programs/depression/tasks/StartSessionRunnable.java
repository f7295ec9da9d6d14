/*
 * Starts an interruption step of the depression session. It first passes a
 * MarkAudioNotReadyCoroutine, with q0.p, to b.G. It then fades in the ripple view and ripple
 * background and fades out the listen hint. It picks a random emoji animation, plays the
 * interruption audio for the current count, and starts the ripple last. Each view step reads
 * fragment.binding again.
 */
package app.ui.programs.depression.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;
import e.m.a.b;
import m.s.c.j_2;
import m.v.g;
import n.a.q0;

public final class StartSessionRunnable implements Runnable {
    public final FragmentDepression fragment;

    public StartSessionRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        g<Object>[] kPropertyArr = FragmentDepression.delegatedProperties;
        j_2.e(fragment, "this$0");
        // The MarkAudioNotReadyCoroutine is handed off before any view change or audio call in
        // this method.
        q0 globalScope = q0.p;
        b.G(globalScope, null, null, new MarkAudioNotReadyCoroutine(fragment, null), 3, null);

        ViewDataBinding ___databinding = fragment.binding;
        j_2.c(___databinding);
        ((ContentBindingImpl) ___databinding).listenLayout.rippleView.animate().alpha(1.0f);
        ViewDataBinding ___databinding2 = fragment.binding;
        j_2.c(___databinding2);
        ((ContentBindingImpl) ___databinding2).listenLayout.rippleBackground.animate().alpha(1.0f);
        ViewDataBinding ___databinding3 = fragment.binding;
        j_2.c(___databinding3);
        ((ContentBindingImpl) ___databinding3).listenLayout.listenHint.animate().alpha(0.0f);

        // The random resource is stored in lastLookAwayState, and that same stored value is given
        // to emojiView after resetAnimation.
        fragment.lastLookAwayState = fragment.getRandomEmojiRes();

        ViewDataBinding ___databinding5 = fragment.binding;
        j_2.c(___databinding5);
        ((ContentBindingImpl) ___databinding5).listenLayout.emojiView.resetAnimation();
        ViewDataBinding ___databinding6 = fragment.binding;
        j_2.c(___databinding6);
        ((ContentBindingImpl) ___databinding6).listenLayout.emojiView.setAnimation(fragment.lastLookAwayState);

        DepressionAudioPaths depressionAudioPaths = fragment.audioPathProvider;
        String interruptionAudio = null;
        // programInfo is checked only when audioPathProvider exists. When the provider is null,
        // interruptionAudio stays null and is passed to j_2.c before playAudioUri.
        if (depressionAudioPaths != null) {
            ProgramsInformation information = fragment.programInfo;
            j_2.c(information);
            interruptionAudio = depressionAudioPaths.getInterruptionAudio(fragment.screenName, information.getCount());
        }
        j_2.c(interruptionAudio);
        fragment.playAudioUri(interruptionAudio);
        ViewDataBinding ___databinding7 = fragment.binding;
        j_2.c(___databinding7);
        ((ContentBindingImpl) ___databinding7).listenLayout.rippleBackground.startRipple();
    }
}
