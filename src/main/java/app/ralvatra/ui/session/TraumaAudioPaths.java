/*
 * Builds absolute paths to per-language Trauma audio files and to shared welcome and end clips
 * under the activity's session audio directory. Most clips sit in Trauma/Trauma-<lang>/Trauma,
 * shared ones in CommonAudios/CommonAudios-<lang>/all-audios. Each method checks only that its
 * folder exists and returns "" when it does not. The indexed Trauma clips are built through
 * GeneralUtils.newBuilderFromFile and appendSum, which receive the folder, a file-name prefix, the
 * index with 1 and the .mp3 suffix. ShowSessionRunnable and ResetViewsRunnable resolve their
 * question and post clips here.
 */
package app.ralvatra.ui.session;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TraumaAudioPaths {
    /**
     * Supplies getSessionAudioDir, the root of every path built here.
     */
    public final RalvaTraActivity activity;

    public TraumaAudioPaths(RalvaTraActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }

    /**
     * Index 0 takes Tr-welcome-1.mp3 from the Trauma folder, any other index all-welcome-2-10.mp3
     * from CommonAudios; each branch checks only its own folder.
     */
    public final String getWelcomeAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File parent = this.activity.getSessionAudioDir();

        if (i == 0) {
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(parent.getAbsolutePath())
                    .append(File.separator)
                    .append("Trauma").append("/Trauma-").append(lang)
                    .append("/Trauma");

            File audioPath = new File(stringBuilder.toString());

            if (audioPath.exists()) {
                path = GeneralUtils.concatFilePath(audioPath, "/Tr-welcome-1.mp3");
            }


        } else {
            File audioStringPath = new File(
                    parent.getAbsolutePath() + File.separator + "CommonAudios/"
                            + "CommonAudios-" + lang + "/all-audios");


            if (audioStringPath.exists()) {
                path = GeneralUtils.concatFilePath(audioStringPath, "/all-welcome-2-10.mp3");

            }
        }

        return path;
    }

    /**
     * Opening clip for index i; the /Tr-opening- prefix and .mp3 suffix are combined with i and 1
     * by GeneralUtils.appendSum, and the four indexed getters differ only in this prefix.
     */
    public final String getTraumaOpeningAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Trauma").append("/Trauma-").append(lang)
                .append("/Trauma");

        File audioPath = new File(stringBuilder.toString());

        // A missing folder skips the builder calls entirely and returns "".
        if (audioPath.exists()) {

            path = GeneralUtils.appendSum(i, 1,
                    GeneralUtils.newBuilderFromFile(audioPath, "/Tr-opening-"), ".mp3");
        }

        return path;
    }

    /**
     * Question clip; ShowSessionRunnable passes the program count as i.
     */
    public final String getTraumaQuestionAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Trauma").append("/Trauma-").append(lang)
                .append("/Trauma");

        File audioPath = new File(stringBuilder.toString());

        if (audioPath.exists()) {

            path = GeneralUtils.appendSum(i, 1,
                    GeneralUtils.newBuilderFromFile(audioPath, "/Tr-question-"), ".mp3");
        }

        return path;
    }

    /**
     * Interruption clip, using the same folder and index handling as the opening clip.
     */
    public final String getTraumaInterruptionAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Trauma").append("/Trauma-").append(lang)
                .append("/Trauma");

        File audioPath = new File(stringBuilder.toString());

        if (audioPath.exists()) {

            path = GeneralUtils.appendSum(i, 1,
                    GeneralUtils.newBuilderFromFile(audioPath, "/Tr-interruption-"), ".mp3");
        }

        return path;
    }

    /**
     * Post clip; ResetViewsRunnable passes the program count as i.
     */
    public final String getTraumaPostAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";
        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Trauma").append("/Trauma-").append(lang)
                .append("/Trauma");

        File audioPath = new File(stringBuilder.toString());

        if (audioPath.exists()) {

            path = GeneralUtils.appendSum(i, 1,
                    GeneralUtils.newBuilderFromFile(audioPath, "/Tr-post-"), ".mp3");
        }

        return path;
    }

    /**
     * i == 9 returns all-end-10.mp3 and every other index all-end-2-9.mp3, both joined by plain
     * string concatenation onto the folder path, e.g. i = 0 gives <dir>/all-end-2-9.mp3.
     */
    public final String getAllEndAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";
        File filesDir = this.activity.getSessionAudioDir();
        File audioStringPath = new File(
                filesDir.getAbsolutePath() + File.separator + "CommonAudios/CommonAudios-" + lang + "/all-audios");
        // Only the folder's existence is tested, not the file's.
        if (audioStringPath.exists()) {
            if (i + 1 == 10) {
                path = audioStringPath + "/all-end-10.mp3";
            } else {
                path = audioStringPath + "/all-end-2-9.mp3";

            }
        }

        return path;
    }
}
