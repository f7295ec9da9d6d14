/*
 * Builds absolute paths to sleeplessness session clips for a language code, rooted at the
 * activity's session audio directory. Program clips live in
 * Sleeplessness/Sleeplessness-<lang>/<folder>, where folder is Sleplessness for en and nl and
 * Sleeplessness for every other code. Shared clips live in
 * CommonAudios/CommonAudios-<lang>/all-audios. Each getter checks only that the directory exists,
 * not the file, and returns an empty string when it is missing. Numbered clips use offset + 1, so
 * offset 0 maps to clip 1.
 */
package app.ralvatra.ui.session.callbacks;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SleeplessnessAudioPaths {
   /**
    * This is the source of the root directory, read again on every getter call.
    */
   public final RalvaTraActivity activity;

   public SleeplessnessAudioPaths(RalvaTraActivity context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.activity = context;
   }

   /**
    * Chooses the closing clip from the shared folder. programCount 9 gives 9 + 1 == 10 and
    * all-end-10.mp3, while any other count, such as 0 or 12, gives all-end-2-9.mp3.
    */
   public final String getAllEndAudio(String lang, int programCount) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      // Stays empty when the all-audios folder is absent, so callers receive "" rather than null.
      String result = "";
      File audioDir = this.activity.getSessionAudioDir();
      String filePath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("CommonAudios/CommonAudios-").append(lang).append("/all-audios")
         .toString();
      File file = new File(filePath);
      // Only the folder's existence is tested; the mp3 inside may still be missing.
      if (file.exists()) {
         String fileName;
         if (programCount + 1 == 10) {
            fileName = (new StringBuilder())
               .append(file)
               .append("/all-end-10.mp3")
               .toString();
            result = fileName;
         } else {
            fileName = (new StringBuilder())
               .append(file)
               .append("/all-end-2-9.mp3")
               .toString();
            result = fileName;
         }
      }

      return result;
   }

   /**
    * Yields <root>/Sleeplessness/Sleeplessness-<lang>/<folder>/sl-interruption-<offset+1>.mp3. For
    * example, lang fr with offset 2 gives
    * .../Sleeplessness-fr/Sleeplessness/sl-interruption-3.mp3.
    */
   public final String getInterruptionAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String combinedFolder;
      // The folder name depends on the language. lang en resolves under
      // Sleeplessness-en/Sleplessness, and lang de resolves under Sleeplessness-de/Sleeplessness.
      if (!Intrinsics.areEqual(lang, "en") && !Intrinsics.areEqual(lang, "nl")) {
         combinedFolder = "Sleeplessness";
      } else {
         combinedFolder = "Sleplessness";
      }

      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Sleeplessness/Sleeplessness-").append(lang).append('/').append(combinedFolder)
         .toString();
      File combinedFile = new File(directoryPath);
      String interruptionPath;
      // A missing directory leaves the result as "", with no exception raised.
      if (combinedFile.exists()) {
         interruptionPath = (new StringBuilder())
            .append(combinedFile)
            .append("/sl-interruption-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = interruptionPath;
      }

      return result;
   }

   /**
    * Uses the same directory rule as the interruption getter, with the sl-opening- prefix: offset
    * 0 gives sl-opening-1.mp3.
    */
   public final String getOpeningAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String combinedFolder;
      if (!Intrinsics.areEqual(lang, "en") && !Intrinsics.areEqual(lang, "nl")) {
         combinedFolder = "Sleeplessness";
      } else {
         combinedFolder = "Sleplessness";
      }

      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Sleeplessness/Sleeplessness-").append(lang).append('/').append(combinedFolder)
         .toString();
      File combinedFile = new File(directoryPath);
      String openingPath;
      if (combinedFile.exists()) {
         openingPath = (new StringBuilder())
            .append(combinedFile)
            .append("/sl-opening-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = openingPath;
      }

      return result;
   }

   /**
    * Uses the same directory rule, with the sl-post- prefix: offset 4 gives sl-post-5.mp3.
    */
   public final String getPostAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String combinedFolder;
      if (!Intrinsics.areEqual(lang, "en") && !Intrinsics.areEqual(lang, "nl")) {
         combinedFolder = "Sleeplessness";
      } else {
         combinedFolder = "Sleplessness";
      }

      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Sleeplessness/Sleeplessness-").append(lang).append('/').append(combinedFolder)
         .toString();
      File combinedFile = new File(directoryPath);
      String postPath;
      if (combinedFile.exists()) {
         postPath = (new StringBuilder())
            .append(combinedFile)
            .append("/sl-post-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = postPath;
      }

      return result;
   }

   /**
    * Uses the same directory rule, with the sl-question- prefix: offset 1 gives sl-question-2.mp3.
    */
   public final String getQuestionAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String combinedFolder;
      if (!Intrinsics.areEqual(lang, "en") && !Intrinsics.areEqual(lang, "nl")) {
         combinedFolder = "Sleeplessness";
      } else {
         combinedFolder = "Sleplessness";
      }

      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Sleeplessness/Sleeplessness-").append(lang).append('/').append(combinedFolder)
         .toString();
      File combinedFile = new File(directoryPath);
      String questionPath;
      if (combinedFile.exists()) {
         questionPath = (new StringBuilder())
            .append(combinedFile)
            .append("/sl-question-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = questionPath;
      }

      return result;
   }

   /**
    * Only offset 0 uses the program's own sl-welcome-1.mp3. Every other offset, whatever its
    * value, uses the shared all-welcome-2-10.mp3.
    */
   public final String getWelcomeAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String combinedWelcome;
      File combinedTarget;
      if (offset == 0) {
         String combinedFolder;
         if (!Intrinsics.areEqual(lang, "en") && !Intrinsics.areEqual(lang, "nl")) {
            combinedFolder = "Sleeplessness";
         } else {
            combinedFolder = "Sleplessness";
         }

         String combinedDirectory = (new StringBuilder())
            .append(audioDir.getAbsolutePath())
            .append(File.separator)
            .append("Sleeplessness/Sleeplessness-").append(lang).append('/').append(combinedFolder)
            .toString();
         combinedTarget = new File(combinedDirectory);
         // The language-dependent folder must exist, or the result stays "".
         if (combinedTarget.exists()) {
            combinedWelcome = (new StringBuilder())
               .append(combinedTarget)
               .append("/sl-welcome-1.mp3")
               .toString();
            result = combinedWelcome;
         }
      } else {
         // The shared path does not depend on the sleeplessness folder spelling.
         String commonDirectory = (new StringBuilder())
            .append(audioDir.getAbsolutePath())
            .append(File.separator)
            .append("CommonAudios/CommonAudios-").append(lang).append("/all-audios")
            .toString();
         File commonFile = new File(commonDirectory);
         if (commonFile.exists()) {
            String commonWelcome = (new StringBuilder())
               .append(commonFile)
               .append("/all-welcome-2-10.mp3")
               .toString();
            result = commonWelcome;
         }
      }

      return result;
   }
}
