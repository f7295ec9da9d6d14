/*
 * Replays the question audio. The resolver turns screenName and programInfo's current count into a
 * path that playAudio plays. Both the resolver and programInfo are read unchecked, so both must be
 * set.
 */
package app.ralvatra.session;

import com.raldevia.ralvatra.model.ProgramsInformation;

public final class UpdateInfoRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ExamAnxietyFragment owner = this.owner;
        AudioFileResolver resolver = owner.audioResolver;
        String screenName = owner.screenName;
        ProgramsInformation information = owner.programInfo;
        owner.playAudio(resolver.getQuestionAudioPath(screenName, information.getCount()));
    }

    public UpdateInfoRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
