/*
 * Builds absolute paths to stress session clips for a language code, rooted at the activity's
 * session audio directory. Program clips live in Stress/Stress-<lang>/Chronic Stress, a folder
 * name containing a space. Shared clips live in CommonAudios/CommonAudios-<lang>/all-audios. Each
 * getter checks only that the directory exists, not the file, and returns an empty string
 * otherwise. Numbered clips use offset + 1.
 */
package app.stress.tasks;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StressAudioPaths {
   /**
    * This is the source of the root directory, read again on every call.
    */
   public final RalvaTraActivity activity;

   public StressAudioPaths(RalvaTraActivity context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.activity = context;
   }

   /**
    * Chooses the closing clip from the shared folder. programCount 9 gives 9 + 1 == 10 and
    * all-end-10.mp3, and every other count gives all-end-2-9.mp3.
    */
   public final String getAllEndAudio(String lang, int programCount) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      // Returned unchanged as "" when the all-audios folder is missing.
      String result = "";
      File audioDir = this.activity.getSessionAudioDir();
      String filePath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("CommonAudios/CommonAudios-").append(lang).append("/all-audios")
         .toString();
      File file = new File(filePath);
      // Only the folder is checked, so the returned file may still be absent.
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
    * Yields <root>/Stress/Stress-<lang>/Chronic Stress/cs-interruption-<offset+1>.mp3, so lang en
    * with offset 0 gives .../Stress-en/Chronic Stress/cs-interruption-1.mp3.
    */
   public final String getInterruptionAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      // Unlike the sleeplessness paths, the folder name here does not vary by language.
      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Stress/Stress-").append(lang).append("/Chronic Stress")
         .toString();
      File combinedFile = new File(directoryPath);
      String interruptionPath;
      // A missing folder leaves the result as "", with no exception raised.
      if (combinedFile.exists()) {
         interruptionPath = (new StringBuilder())
            .append(combinedFile)
            .append("/cs-interruption-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = interruptionPath;
      }

      return result;
   }

   /**
    * Uses the same folder with the cs-opening- prefix: offset 2 gives cs-opening-3.mp3.
    */
   public final String getOpeningAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Stress/Stress-").append(lang).append("/Chronic Stress")
         .toString();
      File combinedFile = new File(directoryPath);
      String openingPath;
      if (combinedFile.exists()) {
         openingPath = (new StringBuilder())
            .append(combinedFile)
            .append("/cs-opening-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = openingPath;
      }

      return result;
   }

   /**
    * Uses the same folder with the cs-post- prefix: offset 5 gives cs-post-6.mp3.
    */
   public final String getPostAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Stress/Stress-").append(lang).append("/Chronic Stress")
         .toString();
      File combinedFile = new File(directoryPath);
      String postPath;
      if (combinedFile.exists()) {
         postPath = (new StringBuilder())
            .append(combinedFile)
            .append("/cs-post-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = postPath;
      }

      return result;
   }

   /**
    * Uses the same folder with the cs-question- prefix. ShowCameraPreviewRunnable passes the
    * program count as the offset.
    */
   public final String getQuestionAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String directoryPath = (new StringBuilder())
         .append(audioDir.getAbsolutePath())
         .append(File.separator)
         .append("Stress/Stress-").append(lang).append("/Chronic Stress")
         .toString();
      File combinedFile = new File(directoryPath);
      String questionPath;
      if (combinedFile.exists()) {
         questionPath = (new StringBuilder())
            .append(combinedFile)
            .append("/cs-question-")
            .append(offset + 1)
            .append(".mp3")
            .toString();
         result = questionPath;
      }

      return result;
   }

   /**
    * Only offset 0 uses the program's own cs-welcome-1.mp3. Any other offset, whatever its value,
    * uses the shared all-welcome-2-10.mp3.
    */
   public final String getWelcomeAudio(String lang, int offset) {
      String result = "";
      Intrinsics.checkNotNullParameter(lang, "lang");
      File audioDir = this.activity.getSessionAudioDir();
      String combinedWelcome;
      File combinedTarget;
      if (offset == 0) {
         String combinedDirectory = (new StringBuilder())
            .append(audioDir.getAbsolutePath())
            .append(File.separator)
            .append("Stress/Stress-").append(lang).append("/Chronic Stress")
            .toString();
         combinedTarget = new File(combinedDirectory);
         // The Chronic Stress folder must exist, or the result stays "".
         if (combinedTarget.exists()) {
            combinedWelcome = (new StringBuilder())
               .append(combinedTarget)
               .append("/cs-welcome-1.mp3")
               .toString();
            result = combinedWelcome;
         }
      } else {
         // The shared welcome clip ignores the offset's actual value beyond its not being 0.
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
