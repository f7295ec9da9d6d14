/*
 * Builds absolute paths to the depression program's MP3 clips for one session, all rooted at the
 * activity's session audio directory. Two folder layouts are used. One is a per-language
 * Depression folder holding clips named by session number. The other is a per-language
 * CommonAudios folder holding the welcome and end clips. Each getter checks only that its folder
 * exists and returns an empty string, not null, when the folder is missing. Session indexes are
 * zero-based.
 */
package app.ui.programs.depression.tasks;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DepressionAudioPaths {
    /**
     * Source of the session audio directory. Every getter calls getSessionAudioDir afresh rather
     * than caching it, so a changed directory is picked up on the next call.
     */
    public final RalvaTraActivity activity;

    /**
     * Chooses between two end clips by session. Index 9, the tenth session, gets all-end-10.mp3.
     * Any other index, for example 0 or 4, gets all-end-2-9.mp3.
     */
    public final String getCommonEndAudio(String lang, int sessionIndex) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionDir = activity.getSessionAudioDir();
        // The folder is assembled from the session directory, the separator, the CommonAudios
        // prefix, lang and /all-audios. For lang "en" it ends in
        // CommonAudios/CommonAudios-en/all-audios.
        File baseDir = new File(GeneralUtils.appendFourAndBuild(new StringBuilder().append(sessionDir.getAbsolutePath()), File.separator,
                "CommonAudios/CommonAudios-", lang, "/all-audios"));
        String path;
        // Only the folder's existence is tested. A clip missing inside an existing folder still
        // yields a non-empty path.
        if (baseDir.exists()) {
            path = sessionIndex + 1 == 10
                    ? new StringBuilder().append(baseDir).append("/all-end-10.mp3").toString()
                    : new StringBuilder().append(baseDir).append("/all-end-2-9.mp3").toString();
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Folder path for lang "en" ends in Depression/Depression-en/Depression. The file name is
     * dp-interruption- followed by a number that appendSum builds from sessionIndex and 1, plus
     * .mp3.
     */
    public final String getInterruptionAudio(String lang, int sessionIndex) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionDir = activity.getSessionAudioDir();
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDir.getAbsolutePath());
        GeneralUtils.appendFour(builder, File.separator, "Depression", "/Depression-", lang);
        String dirPath = builder.append("/Depression").toString();
        File dpDir = new File(dirPath);
        String path;
        if (dpDir.exists()) {
            StringBuilder dpBuilder = GeneralUtils.newBuilderFromFile(dpDir, "/dp-interruption-");
            path = GeneralUtils.appendSum(sessionIndex, 1, dpBuilder, ".mp3");
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Same folder and naming scheme as getInterruptionAudio, with the dp-opening- prefix.
     */
    public final String getOpeningAudio(String lang, int sessionIndex) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionDir = activity.getSessionAudioDir();
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDir.getAbsolutePath());
        GeneralUtils.appendFour(builder, File.separator, "Depression", "/Depression-", lang);
        String dirPath = builder.append("/Depression").toString();
        File dpDir = new File(dirPath);
        String path;
        if (dpDir.exists()) {
            StringBuilder dpBuilder = GeneralUtils.newBuilderFromFile(dpDir, "/dp-opening-");
            path = GeneralUtils.appendSum(sessionIndex, 1, dpBuilder, ".mp3");
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Same folder and naming scheme as getInterruptionAudio, with the dp-post- prefix.
     * PlayCompletionRunnable passes the program count as sessionIndex.
     */
    public final String getPostAudio(String lang, int sessionIndex) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionDir = activity.getSessionAudioDir();
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDir.getAbsolutePath());
        GeneralUtils.appendFour(builder, File.separator, "Depression", "/Depression-", lang);
        String dirPath = builder.append("/Depression").toString();
        File dpDir = new File(dirPath);
        String path;
        if (dpDir.exists()) {
            StringBuilder dpBuilder = GeneralUtils.newBuilderFromFile(dpDir, "/dp-post-");
            path = GeneralUtils.appendSum(sessionIndex, 1, dpBuilder, ".mp3");
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Same folder and naming scheme as getInterruptionAudio, with the dp-question- prefix.
     */
    public final String getQuestionAudio(String lang, int sessionIndex) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionDir = activity.getSessionAudioDir();
        StringBuilder builder = new StringBuilder();
        builder.append(sessionDir.getAbsolutePath());
        GeneralUtils.appendFour(builder, File.separator, "Depression", "/Depression-", lang);
        String dirPath = builder.append("/Depression").toString();
        File dpDir = new File(dirPath);
        String path;
        if (dpDir.exists()) {
            StringBuilder dpBuilder = GeneralUtils.newBuilderFromFile(dpDir, "/dp-question-");
            path = GeneralUtils.appendSum(sessionIndex, 1, dpBuilder, ".mp3");
        } else {
            path = "";
        }

        return path;
    }

    /**
     * Only index 0 uses the program-specific clip dp-welcome-1.mp3 from the Depression folder.
     * Every other index shares all-welcome-2-10.mp3 from the CommonAudios folder, so no session
     * number is appended in that branch.
     */
    public final String getWelcomeAudio(String lang, int sessionIndex) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        File sessionDir = activity.getSessionAudioDir();
        File dpDir;
        String path;
        if (sessionIndex == 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(sessionDir.getAbsolutePath());
            GeneralUtils.appendFour(builder, File.separator, "Depression", "/Depression-", lang);
            String audioUri = builder.append("/Depression").toString();
            dpDir = new File(audioUri);
            if (dpDir.exists()) {
                path = GeneralUtils.concatFilePath(dpDir, "/dp-welcome-1.mp3");
            } else {
                path = "";
            }
        } else {
            String basePath = GeneralUtils.appendFourAndBuild(new StringBuilder().append(sessionDir.getAbsolutePath()), File.separator,
                    "CommonAudios/CommonAudios-", lang, "/all-audios");
            dpDir = new File(basePath);
            if (dpDir.exists()) {
                path = GeneralUtils.concatFilePath(dpDir, "/all-welcome-2-10.mp3");
            } else {
                path = "";
            }
        }
        return path;
    }

    /**
     * The context must be non-null; checkNotNullParameter throws before the field is set.
     */
    public DepressionAudioPaths(RalvaTraActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        activity = context;
    }
}
