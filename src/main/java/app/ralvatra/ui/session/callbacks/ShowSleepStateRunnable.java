package app.ralvatra.ui.session.callbacks;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.core.mindreset.databinding.MindResetBinding;

/**
 * Replaces the listen animation with the sleeping emoji and plays the post audio.
 * ResetStateRunnable posts it one second later.
 */
public final class ShowSleepStateRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowSleepStateRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ((MindResetBinding) owner.viewDataBinding).listenLayout.lottieView.g();
        ((MindResetBinding) owner.viewDataBinding).listenLayout.lottieView.animate().alpha(0.0F);
        ((MindResetBinding) owner.viewDataBinding).emojiLayout.emojiFrame.animate().alpha(0.0F);
        ((MindResetBinding) owner.viewDataBinding).emojiLayout.emojiView.setAnimation(R.raw.sleeping_emoji);
        ((MindResetBinding) owner.viewDataBinding).emojiLayout.emojiView.g();
        ((MindResetBinding) owner.viewDataBinding).emojiLayout.emojiFrame.animate().alpha(1.0F);
        SleeplessnessAudioPaths audioPaths = owner.audioPlayer;
        Integer count = null;
        String audio = null;
        // A null programInfo throws at the getPostAudio argument. A null audioPaths leaves audio
        // null and throws at playAudio.
        if (audioPaths != null) {
            String screenName = owner.screenName;
            ProgramsInformation programInfo = owner.programInfo;
            if (programInfo != null) {
                count = programInfo.getCount();
            }
            audio = audioPaths.getPostAudio(screenName, Objects.requireNonNull(count));
        }
        owner.playAudio(Objects.requireNonNull(audio));
    }
}
