/*
 * Builds absolute paths to per-language session audio clips under the activity's session audio
 * directory. Each getter rebuilds the same folder path from getSessionAudioDir and lang, checks
 * that the folder exists on disk, and only then appends a clip file name. Only the folder is
 * checked: a returned path can still point at a clip that is not there. The directory is read from
 * the activity on every call and is not cached.
 */
package app.ralvatra.session;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves the paths of the downloaded "Exam Anxiety" audio files for a language.
 * An empty string is returned when the audio folder does not exist.
 */
public final class AudioFileResolver {
    /**
     * Held for the resolver's lifetime and asked for the session audio directory on every lookup;
     * the constructor rejects null with an exception.
     */
    public final RalvaTraActivity activity;

    public AudioFileResolver(RalvaTraActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }

    /**
     * The folder is built from the session audio dir, "Exam Anxiety", "/Exam Anxiety-" plus lang,
     * and a last "/Exam Anxiety" segment. The file name is "/ea-interruption-", a number that
     * appendSum computes from i and 1, and ".mp3".
     */
    public final String getInterruptionAudioPath(String lang, int i) {
        // A null lang throws here, before any directory lookup or string building.
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionAudioDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sessionAudioDir.getAbsolutePath());
        GeneralUtils.appendFour(stringBuilder, File.separator, "Exam Anxiety", "/Exam Anxiety-", lang);
        String path = stringBuilder.append("/Exam Anxiety").toString();
        File file = new File(path);
        // The existence check is on the folder, not the clip. A missing folder yields an empty
        // string rather than a path, so callers must treat "" as "no audio".
        return file.exists() ? GeneralUtils.appendSum(i, 1, GeneralUtils.newBuilderFromFile(file, "/ea-interruption-"), ".mp3") : "";
    }

    /**
     * Same folder rule as the interruption path, with the "/ea-post-" prefix and the clip number
     * derived from i and 1 by appendSum.
     */
    public final String getPostAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionAudioDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sessionAudioDir.getAbsolutePath());
        GeneralUtils.appendFour(stringBuilder, File.separator, "Exam Anxiety", "/Exam Anxiety-", lang);
        String path = stringBuilder.append("/Exam Anxiety").toString();
        File file = new File(path);
        return file.exists() ? GeneralUtils.appendSum(i, 1, GeneralUtils.newBuilderFromFile(file, "/ea-post-"), ".mp3") : "";
    }

    /**
     * Same folder rule again, with the "/ea-question-" prefix; the clip number comes from i and 1
     * as in the other numbered getters.
     */
    public final String getQuestionAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionAudioDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sessionAudioDir.getAbsolutePath());
        GeneralUtils.appendFour(stringBuilder, File.separator, "Exam Anxiety", "/Exam Anxiety-", lang);
        String path = stringBuilder.append("/Exam Anxiety").toString();
        File file = new File(path);
        return file.exists() ? GeneralUtils.appendSum(i, 1, GeneralUtils.newBuilderFromFile(file, "/ea-question-"), ".mp3") : "";
    }

    /**
     * Here i only chooses between two fixed file names: 0 gives the first welcome clip, and any
     * other value, negatives included, gives the other one.
     */
    public final String getWelcomeAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionAudioDir = this.activity.getSessionAudioDir();
        // Shared fallback for both branches when the language folder is absent.
        String empty = "";
        if (i == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(sessionAudioDir.getAbsolutePath());
            GeneralUtils.appendFour(stringBuilder, File.separator, "Exam Anxiety", "/Exam Anxiety-", lang);
            String path = stringBuilder.append("/Exam Anxiety").toString();
            File file = new File(path);
            return file.exists() ? GeneralUtils.concatFilePath(file, "/ea-welcome-1.mp3") : empty;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sessionAudioDir.getAbsolutePath());
        GeneralUtils.appendFour(stringBuilder, File.separator, "Exam Anxiety", "/Exam Anxiety-", lang);
        String path = stringBuilder.append("/Exam Anxiety").toString();
        File file = new File(path);
        return file.exists() ? GeneralUtils.concatFilePath(file, "/ea-welcome-2-6.mp3") : empty;
    }
}
