/*
 * Builds absolute paths to session mp3 files under the activity's session audio directory. Each
 * path uses a language-specific folder and a file name chosen from a zero-based index. Most
 * getters use the Anxiety/Anxiety-<lang>/Anxiety folder, while the end audio and the later welcome
 * audios come from CommonAudios/CommonAudios-<lang>/all-audios. Each getter checks only that the
 * folder exists, never the mp3 itself. When the folder is missing it returns an empty string, so
 * callers must treat "" as no audio.
 */
package app.ralvatra.session.tasks;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPathProvider {
    /**
     * Source of getSessionAudioDir, which is read again on every call rather than cached here.
     */
    public final RalvaTraActivity activity;

    public AudioPathProvider(RalvaTraActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.activity = context;
    }

    /**
     * Only i == 9 selects all-end-10.mp3, because i + 1 must equal 10. Any other index, including
     * 0..8, negatives or values above 9, falls through to the shared all-end-2-9.mp3.
     */
    public final String getAllEndAudio(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");

        String absolutePath = this.activity.getSessionAudioDir().getAbsolutePath();
        File file = new File(absolutePath + File.separator + "CommonAudios/CommonAudios-" + lang + "/all-audios");
        String path = "";
        if (file.exists()) {
            boolean z = i + 1 == 10;

            if (z) {
                // Concatenating a File uses its toString, which gives the path as constructed, for
                // example <dir>/CommonAudios/CommonAudios-en/all-audios/all-end-10.mp3 when lang
                // is "en".
                path = file + "/all-end-10.mp3";
            } else {
                path = file + "/all-end-2-9.mp3";
            }
        }
        return path;
    }

    /**
     * Turns the zero-based index into a one-based file number: i = 0 gives An-interruption-1.mp3
     * and i = 4 gives An-interruption-5.mp3. No upper bound is checked, so the named file may not
     * exist.
     */
    public final String getInterruptionAudio(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");

        String absolutePath = this.activity.getSessionAudioDir().getAbsolutePath();
        File file = new File(absolutePath + File.separator + "Anxiety" + "/Anxiety-" + lang + "/Anxiety");
        String path = "";
        if (file.exists()) {
            StringBuilder sb = GeneralUtils.newBuilderFromFile(file, "/An-interruption-");
            sb.append(i + 1);
            sb.append(".mp3");
            return sb.toString();
        }
        return path;
    }

    /**
     * Follows the same folder check and i + 1 numbering as getInterruptionAudio, with the
     * An-opening- prefix.
     */
    public final String getOpeningAudio(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");

        String absolutePath = this.activity.getSessionAudioDir().getAbsolutePath();
        File file = new File(absolutePath + File.separator + "Anxiety" + "/Anxiety-" + lang + "/Anxiety");
        String path = "";
        if (file.exists()) {
            StringBuilder sb = GeneralUtils.newBuilderFromFile(file, "/An-opening-");
            sb.append(i + 1);
            sb.append(".mp3");
            return sb.toString();
        }
        return path;
    }

    /**
     * Follows the same pattern with the An-post- prefix, so i = 2 gives An-post-3.mp3.
     */
    public final String getPostAudio(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");

        String absolutePath = this.activity.getSessionAudioDir().getAbsolutePath();
        File file = new File(absolutePath + File.separator + "Anxiety" + "/Anxiety-" + lang + "/Anxiety");
        String path = "";
        if (file.exists()) {
            StringBuilder sb = GeneralUtils.newBuilderFromFile(file, "/An-post-");
            sb.append(i + 1);
            sb.append(".mp3");
            return sb.toString();
        }
        return path;
    }

    /**
     * Follows the same pattern with the An-question- prefix.
     */
    public final String getQuestionAudio(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");

        String absolutePath = this.activity.getSessionAudioDir().getAbsolutePath();
        File file = new File(absolutePath + File.separator + "Anxiety" + "/Anxiety-" + lang + "/Anxiety");
        String path = "";
        if (file.exists()) {
            StringBuilder sb = GeneralUtils.newBuilderFromFile(file, "/An-question-");
            sb.append(i + 1);
            sb.append(".mp3");
            return sb.toString();
        }
        return path;
    }

    /**
     * Only index 0 gets its own file, An-welcome-1.mp3, from the Anxiety folder. Every other
     * index, negatives included, gets the shared all-welcome-2-10.mp3 from the CommonAudios
     * folder.
     */
    public final String getWelcomeAudio(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");

        String absolutePath = this.activity.getSessionAudioDir().getAbsolutePath();
        if (i == 0) {
            File file = new File(absolutePath + File.separator + "Anxiety" + "/Anxiety-" + lang + "/Anxiety");
            String path = "";
            if (file.exists()) {
                path = GeneralUtils.concatFilePath(file, "/An-welcome-1.mp3");
            }
            return path;
        }
        // The absolutePath variable is reused to hold the CommonAudios folder path, and then the
        // final result.
        absolutePath = GeneralUtils.appendFourAndBuild(new StringBuilder(absolutePath), File.separator, "CommonAudios/CommonAudios-", lang, "/all-audios");
        File file = new File(absolutePath);
        if (file.exists()) {
            absolutePath = GeneralUtils.concatFilePath(file, "/all-welcome-2-10.mp3");
        } else {
            absolutePath = "";
        }
        return absolutePath;
    }
}
