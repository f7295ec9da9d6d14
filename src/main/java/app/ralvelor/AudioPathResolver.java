/*
 * Builds absolute paths to session audio files under the activity's session audio directory, from
 * a language string and a session count. The interruption, post-session and question paths all use
 * one "Fast Reset" folder under RalveLor and add a number formed from the count to a file prefix.
 * The welcome path chooses between that folder and a CommonAudios folder by count. Each method
 * checks only that the folder exists, not the file, and returns an empty string when the folder is
 * missing.
 */
package app.ralvelor;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import app.util.GeneralUtils;

/**
 * Resolves audio file paths by language and session count.
 * Returns an empty string when the audio folder does not exist.
 */
public final class AudioPathResolver {
   /**
    * Queried for the session audio directory on every call rather than cached here.
    */
   public final RalvaTraActivity activity;

   public AudioPathResolver(RalvaTraActivity context) {
      super();
      this.activity = context;
   }

   /** Path to the welcome audio. */
   public final String welcomeAudioPath(String lang, int count) {
      File audios = this.activity.getSessionAudioDir();
      Object path;
      // Only count 0 uses the RalveLor welcome file. Every other count shares one file from
      // CommonAudios.
      if (count == 0) {
         StringBuilder sb = new StringBuilder();
         sb.append(audios.getAbsolutePath());
         GeneralUtils.appendFour(sb, File.separator, "RalveLor", "/RalveLor-", lang);
         String programs = sb.append("/Fast Reset").toString();
         // The folder path is the session audio directory followed by the separator, "RalveLor",
         // "/RalveLor-", the language and "/Fast Reset".
         File fstFolder = new File(programs);
         path = fstFolder.exists() ? GeneralUtils.concatFilePath(fstFolder, "/fr-welcome-1.mp3") : "";
      } else {
         StringBuilder sb = new StringBuilder();
         sb.append(audios.getAbsolutePath());
         // Any nonzero count, negative ones included, lands here. Counts 1 and 7 both resolve to
         // the same all-welcome-2-10.mp3 file.
         String excessive = GeneralUtils.appendFourAndBuild(sb, File.separator, "CommonAudios/CommonAudios-", lang, "/all-audios");
         File excessive1 = new File(excessive);
         path = excessive1.exists() ? GeneralUtils.concatFilePath(excessive1, "/all-welcome-2-10.mp3") : "";
      }
      return (String) path;
   }

   /** Path to the interruption audio. */
   public final String interruptionAudioPath(String lang, int count) {
      File audios = this.activity.getSessionAudioDir();
      StringBuilder sb = new StringBuilder();
      sb.append(audios.getAbsolutePath());
      GeneralUtils.appendFour(sb, File.separator, "RalveLor", "/RalveLor-", lang);
      String programs = sb.append("/Fast Reset").toString();
      File fstFolder = new File(programs);
      String excessive;
      if (fstFolder.exists()) {
         // appendSum gets the count with an offset of 1, so the zero-based session count is turned
         // into the file number between "/fr-interruption-" and ".mp3".
         excessive = GeneralUtils.appendSum(count, 1, GeneralUtils.newBuilderFromFile(fstFolder, "/fr-interruption-"), ".mp3");
      } else {
         excessive = "";
      }
      return excessive;
   }

   /** Path to the post-session audio. */
   public final String postAudioPath(String lang, int count) {
      File audios = this.activity.getSessionAudioDir();
      StringBuilder sb = new StringBuilder();
      sb.append(audios.getAbsolutePath());
      GeneralUtils.appendFour(sb, File.separator, "RalveLor", "/RalveLor-", lang);
      String programs = sb.append("/Fast Reset").toString();
      File fstFolder = new File(programs);
      String excessive;
      if (fstFolder.exists()) {
         // Numbered like the interruption file: the count with an offset of 1 goes between
         // "/fr-post-" and ".mp3". A missing folder gives "" rather than null.
         excessive = GeneralUtils.appendSum(count, 1, GeneralUtils.newBuilderFromFile(fstFolder, "/fr-post-"), ".mp3");
      } else {
         excessive = "";
      }
      return excessive;
   }

   /** Path to the question audio. */
   public final String questionAudioPath(String lang, int count) {
      File audios = this.activity.getSessionAudioDir();
      StringBuilder sb = new StringBuilder();
      sb.append(audios.getAbsolutePath());
      GeneralUtils.appendFour(sb, File.separator, "RalveLor", "/RalveLor-", lang);
      String programs = sb.append("/Fast Reset").toString();
      File fstFolder = new File(programs);
      String excessive;
      if (fstFolder.exists()) {
         // Same folder and numbering as the other Fast Reset files, with the "/fr-question-"
         // prefix.
         excessive = GeneralUtils.appendSum(count, 1, GeneralUtils.newBuilderFromFile(fstFolder, "/fr-question-"), ".mp3");
      } else {
         excessive = "";
      }
      return excessive;
   }
}
