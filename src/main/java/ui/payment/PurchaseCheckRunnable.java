/*
 * Runnable on the purchase-now screen that, when the screen was opened from a program, records one
 * more use of that program before the purchase pop-up. It stops the activity's audio at position
 * 0, stores the current time in seconds and builds a ProgramsInformation with the count raised by
 * one and a possibly stepped payment type. It hands that record to a GlobalScope coroutine, then
 * marks the pop-up as coming from the end and sends the fragment's program with the device id to
 * updateTokenOnServer. From any other source it only records PurchasePopFromEnd=false.
 */
package ui.payment;

import android.os.Bundle;

import app.core.base.AccessType;
import app.audio.player.AudioPlayer;
import app.prefs.AppPrefs;
import app.util.GeneralUtils;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseCheckRunnable implements Runnable {
    public final PaymentPurchaseNowFragment fragment;

    public PurchaseCheckRunnable(PaymentPurchaseNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PaymentPurchaseNowFragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        // Exact, case-sensitive and null-safe comparison; missing arguments or a missing key count
        // as not from Program.
        if (StringsKt.equals(arguments != null ? arguments.getString("x-bundle-from") : null, "Program", false)) {
            RalvaTraActivity ralvaTraActivity = fragment.activity;
            Intrinsics.checkNotNull(ralvaTraActivity);
            AudioPlayer audioPlayer = ralvaTraActivity.audioPlayer;
            // Pausing and then seeking to 0 rewinds the track; each call is skipped when no player
            // exists.
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
            RalvaTraActivity ralvaTraActivity2 = fragment.activity;
            Intrinsics.checkNotNull(ralvaTraActivity2);
            AudioPlayer audioPlayer2 = ralvaTraActivity2.audioPlayer;
            if (audioPlayer2 != null) {
                audioPlayer2.seekTo(0);
            }
            // Whole seconds since the epoch as text; for example 5500 ms gives 5.
            String valueOf = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            AppPrefs appPrefs = fragment.getSession();
            if (appPrefs != null) {
                appPrefs.setTimeStamp(valueOf);
            }
            PaymentViewModel createViewModel = fragment.createViewModel();
            ProgramsInformation programsInformation = fragment.programsInformation;
            Intrinsics.checkNotNull(programsInformation);
            // EXPIRE and FREE are the two values used below to step a free program's payment type.
            AccessType accessType = AccessType.EXPIRE;
            AccessType accessType2 = AccessType.FREE;
            // Any exception in this block is printed and skipped, so the pop-up bundle and token
            // update below still run.
            try {
                String programName = createViewModel.getProgramName(programsInformation.getId());
                // The fast reset program (id 6) is not written back to the stored program list here.
                if (programsInformation.getId() != 6) {
                    // One more than the stored count; for example a stored 1 gives 2.
                    int count = programsInformation.getCount() + 1;
                    String paymentType = programsInformation.getPaymentType();
                    // A FREE program turns EXPIRE only when the new count is exactly 2; for
                    // example a stored 1 becomes 2 and turns EXPIRE, while a stored 2 becomes 3
                    // and stays FREE. Any other type passes through unchanged.
                    if (Intrinsics.areEqual(paymentType, accessType2.toString())) {
                        paymentType = programsInformation.getCount() + 1 == 2 ? accessType.toString() : accessType2.toString();
                    }
                    int id = programsInformation.getId();
                    // checkNotNull throws if the view model has no timestamp, and the catch below
                    // absorbs that.
                    String currentTimestamp = createViewModel.getCurrentTimestamp();
                    Intrinsics.checkNotNull(currentTimestamp);
                    String programName2 = programsInformation.getProgramName();
                    String reminderTime = programsInformation.getReminderTime();
                    String subscriptionDuration = programsInformation.getSubscriptionDuration();
                    ProgramsInformation information = new ProgramsInformation(id, currentTimestamp, count, paymentType, programName2, reminderTime, subscriptionDuration);
                    AppPrefs appPrefs2 = createViewModel.appPrefs;
                    Intrinsics.checkNotNull(appPrefs2);
                    // Only the first stored entry with the same id is replaced, and the list is
                    // saved only then; no entry is added when none matches.
                    ArrayList<ProgramsInformation> loadPrograms = appPrefs2.loadPrograms();
                    if (loadPrograms.size() > 0) {
                        int size = loadPrograms.size();
                        int index = 0;
                        while (true) {
                            if (index >= size) {
                                break;
                            } else if (loadPrograms.get(index).getId() == programsInformation.getId()) {
                                loadPrograms.set(index, information);
                                AppPrefs appPrefs3 = createViewModel.appPrefs;
                                Intrinsics.checkNotNull(appPrefs3);
                                appPrefs3.savePlans(loadPrograms);
                                break;
                            } else {
                                index++;
                            }
                        }
                    }
                    // Launched on GlobalScope, so the update runs after this method returns and is
                    // not tied to the fragment's lifecycle.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProgramsDataCoroutine(createViewModel, programName, information, null));
                } else {
                    // Same count and FREE-to-EXPIRE rule as above; a SUBSCRIPTION type is given
                    // the same value again, so every non-FREE type ends up unchanged.
                    int count2 = programsInformation.getCount() + 1;
                    String paymentType2 = programsInformation.getPaymentType();
                    if (Intrinsics.areEqual(paymentType2, accessType2.toString())) {
                        paymentType2 = programsInformation.getCount() + 1 == 2 ? accessType.toString() : accessType2.toString();
                    } else if (Intrinsics.areEqual(programsInformation.getPaymentType(), AccessType.SUBSCRIPTION.toString())) {
                        paymentType2 = AccessType.SUBSCRIPTION.toString();
                    }
                    int id2 = programsInformation.getId();
                    String currentTimestamp2 = createViewModel.getCurrentTimestamp();
                    Intrinsics.checkNotNull(currentTimestamp2);
                    String programName3 = programsInformation.getProgramName();
                    String reminderTime2 = programsInformation.getReminderTime();
                    String subscriptionDuration2 = programsInformation.getSubscriptionDuration();
                    ProgramsInformation information2 = new ProgramsInformation(id2, currentTimestamp2, count2, paymentType2, programName3, reminderTime2, subscriptionDuration2);
                    // The id-6 record goes to UpdateProgramsAndNotifyCoroutine instead of
                    // UpdateProgramsDataCoroutine.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProgramsAndNotifyCoroutine(createViewModel, programName, information2, null));
                }
                // When the new count reaches 10, for example 9 before this session,
                // UpdateRalveLorStatusJob is launched whatever the program id.
                if (programsInformation.getCount() + 1 == 10) {
                    // Launched in addition to the update coroutine above, with no ordering between
                    // the two.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRalveLorStatusJob(createViewModel, null));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Reached whether or not the block above threw.
            Bundle newBundleWithString = GeneralUtils.newBundleWithString("PurchasePopFromEnd", "true");
            fragment.createViewModel().saveBundle(newBundleWithString, "PurchasePopUpFrom");
            ProgramsInformation programsInformation2 = fragment.programsInformation;
            Intrinsics.checkNotNull(programsInformation2);
            // Sends the fragment's own record, not the rebuilt one with the raised count.
            fragment.updateTokenOnServer(programsInformation2, fragment.createViewModel().getAndroidId());
            return;
        }
        // Other sources, including null arguments, only record that the pop-up did not come from
        // the end.
        Bundle newBundleWithString2 = GeneralUtils.newBundleWithString("PurchasePopFromEnd", "false");
        fragment.createViewModel().saveBundle(newBundleWithString2, "PurchasePopUpFrom");
    }
}
