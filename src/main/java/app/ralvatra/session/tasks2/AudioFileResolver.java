/*
 * Turns a language code and a session count into absolute paths of audio clips under the
 * activity's session audio directory. Each method rereads that directory and builds one of three
 * language-specific folders: the common all-audios folder, the Chronic Fatigue folder or the
 * Rewind folder. It then checks only that the folder exists and appends a fixed or numbered file
 * name. Nothing is cached, so calls may come in any order and each one reflects the directory as
 * it is at that moment.
 */
package app.ralvatra.session.tasks2;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;

/**
 * Resolves paths for the audio assets used in a session.
 *
 * Each method returns an empty string when the audio folder does not exist.
 */
public final class AudioFileResolver {

    /**
     * Activity that supplies getSessionAudioDir; every method reads it afresh rather than keeping
     * a copy of the directory.
     */
    public final RalvaTraActivity context;

    public AudioFileResolver(RalvaTraActivity context) {
        this.context = context;
    }

    // -------------------------------------------------------------------------
    // Session start and end audio paths
    // -------------------------------------------------------------------------

    /**
     * Returns the last audio file of a session based on the program count.
     * Session 10 → all-end-10.mp3, otherwise → all-end-2-9.mp3.
     */
    public final String getAllEndAudio(String lang, int programCount) {
        // Root for all clips; the common folder is built from its absolute path, the platform
        // separator, the CommonAudios prefix, lang and the all-audios segment.
        File sessionAudioPath = this.context.getSessionAudioDir();
        File fileRoot = new File(GeneralUtils.appendFourAndBuild(new StringBuilder().append(sessionAudioPath.getAbsolutePath()), File.separator,
                "CommonAudios/CommonAudios-", lang, "/all-audios"));
        // Only the folder is tested here, not the file itself, so a non-empty path may still name
        // a clip that is absent.
        if (!fileRoot.exists()) {
            return "";
        }
        StringBuilder audioPathBuilder = new StringBuilder();
        audioPathBuilder.append(fileRoot);
        // programCount is the number of sessions already done, so +1 is the session being
        // finished. A count of 9 gives session 10 and all-end-10.mp3, while a count of 1 gives
        // session 2 and all-end-2-9.mp3. Every count other than 9, including 0 and negatives,
        // selects the 2-9 clip.
        audioPathBuilder.append(programCount + 1 == 10 ? "/all-end-10.mp3" : "/all-end-2-9.mp3");
        return audioPathBuilder.toString();
    }

    /**
     * Returns the welcome audio of a session.
     * First session (count == 0) uses the Fatigue welcome; subsequent ones use the common welcome.
     */
    public final String getWelcomeAudio(String lang, int programCount) {
        File rootFile = this.context.getSessionAudioDir();
        // Only a count of exactly 0 uses the fatigue folder's cf-welcome-1.mp3; any other count,
        // negative included, takes the common all-welcome-2-10.mp3.
        if (programCount == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(rootFile.getAbsolutePath());
            GeneralUtils.appendFour(sb, File.separator, "Fatigue", "/Fatigue-", lang);
            sb.append("/Chronic Fatigue");
            File fatigueFormFile = new File(sb.toString());
            // An absent fatigue folder gives an empty path; the common folder is not tried as a
            // fallback.
            return fatigueFormFile.exists()
                    ? GeneralUtils.concatFilePath(fatigueFormFile, "/cf-welcome-1.mp3")
                    : "";
        }
        // Built the same way as in getAllEndAudio, so a change to the common folder layout has to
        // be made in both places.
        String commonPath = GeneralUtils.appendFourAndBuild(new StringBuilder().append(rootFile.getAbsolutePath()), File.separator,
                "CommonAudios/CommonAudios-", lang, "/all-audios");
        File commonFormFile = new File(commonPath);
        return commonFormFile.exists()
                ? GeneralUtils.concatFilePath(commonFormFile, "/all-welcome-2-10.mp3")
                : "";
    }

    // -------------------------------------------------------------------------
    // Chronic Fatigue audio paths
    // -------------------------------------------------------------------------

    /**
     * Returns the question audio for the given session number.
     */
    public final String getQuestionAudio(String lang, int sessionNum) {
        // The fatigue folder is rebuilt the same way in the four numbered fatigue methods and in
        // the count-0 branch of getWelcomeAudio, so a layout change has to be repeated in each.
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Fatigue", "/Fatigue-", lang);
        sb.append("/Chronic Fatigue");
        File fatigueFormFile = new File(sb.toString());
        return fatigueFormFile.exists()
                ? GeneralUtils.appendSum(sessionNum, 1, GeneralUtils.newBuilderFromFile(fatigueFormFile, "/cf-question-"), ".mp3")
                : "";
    }

    /**
     * Returns the post-session audio for the given session number.
     */
    public final String getPostAudio(String lang, int sessionNum) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Fatigue", "/Fatigue-", lang);
        sb.append("/Chronic Fatigue");
        File fatigueFormFile = new File(sb.toString());
        // Same folder check and naming as getQuestionAudio, with the cf-post- prefix.
        return fatigueFormFile.exists()
                ? GeneralUtils.appendSum(sessionNum, 1, GeneralUtils.newBuilderFromFile(fatigueFormFile, "/cf-post-"), ".mp3")
                : "";
    }

    /**
     * Returns the opening audio for the given session number.
     */
    public final String getOpeningAudio(String lang, int sessionNum) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Fatigue", "/Fatigue-", lang);
        sb.append("/Chronic Fatigue");
        File fatigueFormFile = new File(sb.toString());
        // PlayOpeningTask calls this with the program's completed-session count as sessionNum.
        return fatigueFormFile.exists()
                ? GeneralUtils.appendSum(sessionNum, 1, GeneralUtils.newBuilderFromFile(fatigueFormFile, "/cf-opening-"), ".mp3")
                : "";
    }

    /**
     * Returns the interruption audio for the given session number.
     */
    public final String getInterruptionAudio(String lang, int sessionNum) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Fatigue", "/Fatigue-", lang);
        sb.append("/Chronic Fatigue");
        File fatigueFormFile = new File(sb.toString());
        // Same pattern with the cf-interruption- prefix; an absent folder again yields an empty
        // string.
        return fatigueFormFile.exists()
                ? GeneralUtils.appendSum(sessionNum, 1, GeneralUtils.newBuilderFromFile(fatigueFormFile, "/cf-interruption-"), ".mp3")
                : "";
    }

    // -------------------------------------------------------------------------
    // Rewind audio paths
    // -------------------------------------------------------------------------

    /** Rewind intro audio. */
    public final String getRewindIntroAudio(String lang) {
        // Every rewind method builds this same Rewind folder from lang and differs only in the
        // file name appended to it.
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Rewind", "/Rewind-", lang);
        sb.append("/Rewind");
        File rewindFormFile = new File(sb.toString());
        return rewindFormFile.exists()
                ? GeneralUtils.concatFilePath(rewindFormFile, "/rewind-intro.mp3")
                : "";
    }

    /** Audio of the "one rewind" step. */
    public final String getRewindOneAudio(String lang) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Rewind", "/Rewind-", lang);
        sb.append("/Rewind");
        File rewindFormFile = new File(sb.toString());
        // RewindClickListener asks for this clip when the exercise leaves its first step.
        return rewindFormFile.exists()
                ? GeneralUtils.concatFilePath(rewindFormFile, "/rewind-one-rewind.mp3")
                : "";
    }

    /** Audio of the "five rewind" step. */
    public final String getRewindFiveAudio(String lang) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Rewind", "/Rewind-", lang);
        sb.append("/Rewind");
        File rewindFormFile = new File(sb.toString());
        // RewindClickListener requests this clip when the exercise leaves its second step.
        return rewindFormFile.exists()
                ? GeneralUtils.concatFilePath(rewindFormFile, "/rewind-five-rewind.mp3")
                : "";
    }

    /** Rewind "play movie" audio. */
    public final String getRewindPlayMovieAudio(String lang) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Rewind", "/Rewind-", lang);
        sb.append("/Rewind");
        File rewindFormFile = new File(sb.toString());
        return rewindFormFile.exists()
                ? GeneralUtils.concatFilePath(rewindFormFile, "/rewind-play-movie.mp3")
                : "";
    }

    /** Rewind post audio. */
    public final String getRewindPostAudio(String lang) {
        File rootFile = this.context.getSessionAudioDir();
        StringBuilder sb = new StringBuilder();
        sb.append(rootFile.getAbsolutePath());
        GeneralUtils.appendFour(sb, File.separator, "Rewind", "/Rewind-", lang);
        sb.append("/Rewind");
        File rewindFormFile = new File(sb.toString());
        return rewindFormFile.exists()
                ? GeneralUtils.concatFilePath(rewindFormFile, "/rewind-post.mp3")
                : "";
    }
}
