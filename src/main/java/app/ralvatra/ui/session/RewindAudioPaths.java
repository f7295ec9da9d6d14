/*
 * Builds absolute paths to the per-language audio files of the Rewind flow, plus welcome and end
 * clips, under the activity's session audio directory. Rewind clips live in
 * Rewind/Rewind-<lang>/Rewind, shared clips in CommonAudios/CommonAudios-<lang>/all-audios, and
 * the first welcome clip in Trauma/Trauma-<lang>/Trauma. Each method checks only that its folder
 * exists and returns the empty string otherwise, so callers must treat "" as no audio. Several
 * methods choose between two file names from an index argument.
 */
package app.ralvatra.ui.session;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RewindAudioPaths {
    /**
     * Supplies getSessionAudioDir, the root of every path built here.
     */
    public final RalvaTraActivity activity;

    public RewindAudioPaths(RalvaTraActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }

    /**
     * Only i == 9 (so i + 1 == 10) selects all-end-10.mp3; every other value, including negatives,
     * gives all-end-2-9.mp3, e.g. i = 3 yields <dir>/all-end-2-9.mp3.
     */
    public final String getAllEndAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";
        File filesDir = this.activity.getSessionAudioDir();
        File audioStringPath = new File(
                filesDir.getAbsolutePath() + File.separator + "CommonAudios/CommonAudios-" + lang + "/all-audios");
        // Only the folder is tested, so the returned path may still name a file that does not
        // exist.
        if (audioStringPath.exists()) {
            if (i + 1 == 10) {
                path = audioStringPath + "/all-end-10.mp3";
            } else {
                path = audioStringPath + "/all-end-2-9.mp3";
            }
        }

        return path;
    }

    /**
     * Returns the rewind-play-movie clip from the Rewind folder of the language, joined by
     * GeneralUtils.concatFilePath, or "" when that folder is missing.
     */
    public final String getRewindPlayMovieAudioPath(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        // With lang "en" the folder is <sessionDir>/Rewind/Rewind-en/Rewind.
        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Rewind").append("/Rewind-").append(lang)
                .append("/Rewind");

        File audioPath = new File(stringBuilder.toString());

        if (audioPath.exists()) {
            path = GeneralUtils.concatFilePath(audioPath, "/rewind-play-movie.mp3");
        }

        return path;
    }

    /**
     * Same folder as the other Rewind clips; only the file name rewind-post.mp3 differs.
     */
    public final String getRewindPostAudioPath(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Rewind").append("/Rewind-").append(lang)
                .append("/Rewind");

        File audioPath = new File(stringBuilder.toString());

        if (audioPath.exists()) {
            path = GeneralUtils.concatFilePath(audioPath, "/rewind-post.mp3");
        }

        return path;
    }

    /**
     * Returns the rewind-one-rewind clip, or "" without the language folder; RewindClickListener
     * plays it on its first stage.
     */
    public final String getRewindOneAudioPath(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Rewind").append("/Rewind-").append(lang)
                .append("/Rewind");

        File audioPath = new File(stringBuilder.toString());
        if (audioPath.exists()) {
            path = GeneralUtils.concatFilePath(audioPath, "/rewind-one-rewind.mp3");
        }

        return path;
    }

    /**
     * Returns the rewind-five-rewind clip, or ""; RewindClickListener plays it on its second
     * stage.
     */
    public final String getRewindFiveAudioPath(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Rewind").append("/Rewind-").append(lang)
                .append("/Rewind");

        File audioPath = new File(stringBuilder.toString());

        if (audioPath.exists()) {
            path = GeneralUtils.concatFilePath(audioPath, "/rewind-five-rewind.mp3");
        }

        return path;
    }

    /**
     * i == 2 (i + 1 == 3) selects rewind-intro.mp3 and any other index rewind-intro-2.mp3;
     * ShowIntroRunnable passes the program count, so a count of 2 gives rewind-intro.mp3. The name
     * is joined by plain string concatenation instead of concatFilePath.
     */
    public final String getRewindIntroAudioPath(String lang, int i) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        String path = "";

        File filesDir = this.activity.getSessionAudioDir();
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(filesDir.getAbsolutePath())
                .append(File.separator)
                .append("Rewind").append("/Rewind-").append(lang)
                .append("/Rewind");

        File audioPath = new File(stringBuilder.toString());
        if (audioPath.exists()) {
            if (i + 1 == 3) {
                path = audioPath + "/rewind-intro.mp3";
            } else {
                path = audioPath + "/rewind-intro-2.mp3";
            }
        }

        return path;
    }

    /**
     * Index 0 picks Tr-welcome-1.mp3 from the language's Trauma folder; any other index picks
     * all-welcome-2-10.mp3 from CommonAudios. Each branch checks only its own folder, so "" can
     * come from either.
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
}
