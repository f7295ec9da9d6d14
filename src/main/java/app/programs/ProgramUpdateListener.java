/*
 * Completion handler for a program write to the remote database: once the write task completes, it
 * mirrors the new ProgramsInformation into AppPrefs. Program 6 goes to its own prefs slots through
 * setRalveLor and singleProgramKey. Every other id replaces the matching entry in the saved
 * program list.
 */
package app.programs;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.ArrayList;

import app.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramUpdateListener implements OnCompleteListener
{
    public final int id;
    public final ProgramsViewModel viewModel;
    /**
     * programData is the stored record that was read and data is the rewritten copy that was sent;
     * id picks which prefs slot is updated.
     */
    public final ProgramsInformation programData;
    public final ProgramsInformation data;
    
    @Override
    public final void onComplete(final Task task) {
        final int id = this.id;
        final app.core.base.ProgramsViewModel viewModel = this.viewModel;
        final ProgramsInformation programData = this.programData;
        final ProgramsInformation data = this.data;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(programData, "$programData");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The task is only null-checked and never inspected, so the prefs update runs once the
        // task completes, whatever its outcome.
        Intrinsics.checkNotNullParameter(task, "it");
        if (id != 6) {
            final AppPrefs appPrefs = viewModel.appPrefs;
            Intrinsics.checkNotNull(appPrefs);
            final ArrayList<ProgramsInformation> list = appPrefs.loadPrograms();
            // With an empty saved list, or with no entry whose id matches programData, nothing is
            // written.
            if (list.size() > 0) {
                final int size = list.size();
                for (int i = 0; i < size; ++i) {
                    if (list.get(i).getId() == programData.getId()) {
                        // The first matching entry is replaced by data and the whole list is
                        // saved; the loop returns at once, so later duplicates keep their old
                        // value.
                        list.set(i, data);
                        final AppPrefs appPrefs2 = viewModel.appPrefs;
                        Intrinsics.checkNotNull(appPrefs2);
                        appPrefs2.savePlans(list);
                        return;
                    }
                }
                return;
            }
        }
        else {
            final AppPrefs appPrefs3 = viewModel.appPrefs;
            Intrinsics.checkNotNull(appPrefs3);
            appPrefs3.setRalveLor(data);
            final AppPrefs appPrefs4 = viewModel.appPrefs;
            Intrinsics.checkNotNull(appPrefs4);
            Intrinsics.checkNotNullParameter(data, "data");
            // the program is also stored on its own as JSON
            final String json = new Gson().toJson(data);
            final SharedPreferences preferences = appPrefs4.preferences;
            Intrinsics.checkNotNull(preferences);
            preferences.edit().putString(appPrefs4.singleProgramKey, json).apply();
        }
    }

    public ProgramUpdateListener(int id, ProgramsViewModel viewModel, ProgramsInformation programData, ProgramsInformation data) {
        this.id = id;
        this.viewModel = viewModel;
        this.programData = programData;
        this.data = data;
    }
}
