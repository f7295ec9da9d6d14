/*
 * Works directly on owner.binding, so the binding must be set when this runs. The chosen animation
 * is kept in owner.lastEventCode before it is handed to the Lottie view.
 */
package app.ralvatra.session;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ImageHeaderBaseBinding;

/**
 * Shows the interruption step. It restores the ripple and bouncing frame, loads a random emoji
 * animation, plays the interruption audio for the current count and stops the frame bouncing.
 */
public final class ShowPreviewRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.relativeRoot.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.bouncingFrame.animate().alpha(1.0F);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.linearRoot.animate().alpha(0.0F);

        ExamAnxietyFragment owner = this.owner;
        // getRandomEmojiRes is called once and its result is stored. So the field and the
        // animation set on the next line always use the same resource.
        owner.lastEventCode = owner.getRandomEmojiRes();
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.lottieView.setAnimation(this.owner.lastEventCode);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.lottieView.playAnimation();
        AudioFileResolver resolver = this.owner.audioResolver;
        String audioPath;
        // A null resolver yields a null path, which is still passed to playAudio. When a resolver
        // exists, programInfo must be non-null because its count is read unchecked.
        if (resolver != null) {
            String screenName = this.owner.screenName;
            ProgramsInformation information = this.owner.programInfo;
            audioPath = resolver.getInterruptionAudioPath(screenName, information.getCount());
        } else {
            audioPath = null;
        }

        this.owner.playAudio(audioPath);
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.bouncingFrame.stopBounce();
    }

    public ShowPreviewRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
