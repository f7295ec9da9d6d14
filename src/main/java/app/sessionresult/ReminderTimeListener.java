/*
 * Applies a reminder time picked on the result screen. onResult updates the on-screen reminder
 * sentence, then finds the stored entry for the fragment's program. It builds a copy with a fresh
 * timestamp and the new time, and launches UpdateProgramTimeContinuation to write it remotely;
 * that write's completion listener then stores the copy locally. It also logs an analytics event
 * and passes the time to the fragment's updateReminderTime. The three createViewModel calls return
 * the same SessionCompleteViewModel instance.
 */
package app.sessionresult;

import android.os.Bundle;
import android.text.Html;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.SettingsBaseBinding;
import app.ralvatra.ui.BaseProgramFragment;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ReminderTimeListener implements BaseProgramFragment.MessageCallback {
    public final ResultFragment fragment;

    public ReminderTimeListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String str) {
        Intrinsics.checkNotNullParameter(str, "time");
        // The text changes before any storage work, so the screen shows the new time even if a
        // later step throws.
        ViewDataBinding viewDataBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((SettingsBaseBinding) viewDataBinding).titleText.setText(Html.fromHtml(this.fragment.buildReminderText(str)));
        ResultFragment resultFragment = this.fragment;
        AppPrefs session = resultFragment.getSession();
        ArrayList<ProgramsInformation> loadPrograms = session != null ? session.loadPrograms() : null;
        Intrinsics.checkNotNull(loadPrograms);
        ProgramsInformation programsInformation = null;
        // Scans the stored programs for the first whose id equals programInfo's; if none matches,
        // programsInformation stays null and the checkNotNull below throws.
        if (loadPrograms.size() > 0) {
            int size = loadPrograms.size();
            for (int i = 0; i < size; i++) {
                int id = loadPrograms.get(i).getId();
                ProgramsInformation currentInfo = resultFragment.programInfo;
                Intrinsics.checkNotNull(currentInfo);
                if (id == currentInfo.getId()) {
                    programsInformation = loadPrograms.get(i);
                    break;
                }
            }
        }
        SessionCompleteViewModel viewModel = this.fragment.createViewModel();
        Intrinsics.checkNotNull(programsInformation);
        Intrinsics.checkNotNullParameter(programsInformation, "programData");
        Intrinsics.checkNotNullParameter(str, "mTime");
        String programName = viewModel.getProgramName(programsInformation.getId());
        String timestamp = viewModel.getCurrentTimestamp();
        Intrinsics.checkNotNull(timestamp);
        // Keeps id, count, payment type, program name and subscription duration from the stored
        // entry, replacing only the timestamp and the reminder time slot with the picked string.
        ProgramsInformation updateProgramTime = new ProgramsInformation(programsInformation.getId(), timestamp, programsInformation.getCount(), programsInformation.getPaymentType(), programsInformation.getProgramName(), str, programsInformation.getSubscriptionDuration());
        // Runs on GlobalScope, so the write is not tied to this fragment's or view model's
        // lifetime.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProgramTimeContinuation(viewModel, programName, updateProgramTime, programsInformation, null));
        Bundle bundle = new Bundle();
        ProgramsInformation programInfo = this.fragment.programInfo;
        // String.valueOf turns a missing programInfo or name into the text "null" rather than
        // failing.
        bundle.putString("ProgramName", String.valueOf(programInfo != null ? programInfo.getProgramName() : null));
        bundle.putString("ReminderTime", str);
        SessionCompleteViewModel analyticsViewModel = this.fragment.createViewModel();
        Intrinsics.checkNotNullParameter(bundle, "bundle0");
        Intrinsics.checkNotNullParameter("reminder_time_event", "key");
        // The event carries the program name and the picked time under the keys ProgramName and
        // ReminderTime.
        analyticsViewModel.repo.getAnalytics().logEvent("reminder_time_event", bundle);
        this.fragment.updateReminderTime(str, programsInformation.getId(), this.fragment.createViewModel().getAndroidId());
    }
}
