/*
 * Extracts a zip archive, named after the owning fragment's screenName, into the directory that
 * holds it, then deletes the archive.
 */
package app.ralvatra.ui;

import java.io.File;

import app.core.base.BaseFragment;
import app.dialog.ZipUtils;
import app.util.GeneralUtils;

public final class AudioBackupRunnable implements Runnable {
    public final File audioPath;
    public final BaseProgramFragment owner;

    public AudioBackupRunnable(File file, BaseProgramFragment baseProgramFragment) {
        this.audioPath = file;
        this.owner = baseProgramFragment;
    }

    @Override
    public final void run() {
        File file = this.audioPath;
        BaseFragment baseFragment = this.owner;
        File file2 = new File(String.valueOf(file));
        // Builds the archive path from the directory, "/All-", the screen name and ".zip". For
        // example, directory /x with screen name Sleep gives /x/All-Sleep.zip.
        String appendTwoAndBuild = GeneralUtils.appendTwoAndBuild(GeneralUtils.newBuilderFromFile(file, "/All-"), baseFragment.screenName, ".zip");
        ZipUtils.unzip(new File(appendTwoAndBuild), file2);
        // Deletion runs only after unzip returns, and its boolean result is ignored.
        new File(appendTwoAndBuild).delete();
    }
}
