/*
 * Unpacks a downloaded program zip into the program's own folder and then opens the program's
 * screen. It first closes the progress dialog held in the fragment's dataHolder if that dialog is
 * on screen. The zip is deleted after unpacking, and the target fragment is shown in every case,
 * even when unpacking throws.
 */
package app.ralvatra.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.raldevia.ralvatra.model.NavigationData;

import java.io.File;

import app.dialog.ZipUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExportFolderRunnable implements Runnable {
    public final /* synthetic */ BaseProgramFragment fragment;
    public final /* synthetic */ File path;
    public final /* synthetic */ NavigationData data;
    public final /* synthetic */ String zipFolderName;
    public final /* synthetic */ Bundle bundle;

    public /* synthetic */ ExportFolderRunnable(BaseProgramFragment baseProgramFragment, File file, NavigationData navigationData, String str, Bundle bundle) {
        this.fragment = baseProgramFragment;
        this.path = file;
        this.data = navigationData;
        this.zipFolderName = str;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        BaseProgramFragment baseProgramFragment = this.fragment;
        File file = this.path;
        NavigationData navigationData = this.data;
        String fileName = this.zipFolderName;
        Bundle bundle = this.bundle;
        Intrinsics.checkNotNullParameter(baseProgramFragment, "this$0");
        Intrinsics.checkNotNullParameter(file, "$path");
        Intrinsics.checkNotNullParameter(navigationData, "$data");
        Intrinsics.checkNotNullParameter(fileName, "$zipFolderName");
        Intrinsics.checkNotNullParameter(bundle, "$bundle");
        try {
            DialogFragment progressDialog = baseProgramFragment.dataHolder;
            if (progressDialog != null) {
                boolean isShowingProgressBar = false;
                Intrinsics.checkNotNull(progressDialog);
                // The dialog counts as showing only when it is attached, not hidden, and has a
                // view with a window token that is VISIBLE (0); a dialog that is not yet laid out
                // is left alone.
                if (progressDialog.isAdded() && !progressDialog.isHidden() && progressDialog.getView() != null && progressDialog.getView().getWindowToken() != null && progressDialog.getView().getVisibility() == 0) {
                    isShowingProgressBar = true;
                }
                if (isShowingProgressBar) {
                    DialogFragment dataHolder = baseProgramFragment.dataHolder;
                    Intrinsics.checkNotNull(dataHolder);
                    dataHolder.dismiss();
                }
            }
            // The target folder is the base path plus the program's folder name; for example,
            // /data/x plus "Calm" gives /data/x/Calm.
            File file2 = new File(file.getAbsolutePath() + File.separator + navigationData.getFolderName());
            // Location of the zip, e.g. /data/x/Calm.zip when zipFolderName is "Calm.zip".
            String filePath = file + "/" + fileName;
            ZipUtils.unzip(new File(filePath), file2);
            // Deleted only after a successful unzip; an exception skips this step and leaves the
            // zip on disk.
            new File(filePath).delete();
        } catch (Exception exception) {
            // Errors are only printed; the finally block still opens the screen.
            exception.printStackTrace();
        } finally {
            // Runs on success and on failure, so the user always reaches the program screen, even
            // if the unzip did not complete.
            baseProgramFragment.showFragment(baseProgramFragment.attachFragment(navigationData.getFragment(), bundle), true, true);
        }
    }
}
