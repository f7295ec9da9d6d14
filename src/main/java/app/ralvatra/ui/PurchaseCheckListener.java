/*
 * Decides a program's access after a purchases query. With no purchases, it rebuilds the program's
 * stored entry with an access type, saves the six category plans and the rebuilt entry through the
 * view model's preferences, and launches two GlobalScope coroutines. With purchases and an EXPIRE
 * payment type, it defers to the view model's checkSubscriptionStatus; any other case reports
 * failure to the callback. The view model's appPrefs is null-checked at each access and throws if
 * missing.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ProgramsType;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AccessType;
import app.prefs.AppPrefs;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseCheckListener implements PurchasesResponseListener {
    /**
     * Receives the outcome: onFailure is called directly here, and in the empty-list path the
     * callback is handed to SubscriptionPurchaseCoroutine.
     */
    public final RalvaTraActivity.ResultCallback callback;
    public final RalvaTraActivity activity;
    /**
     * The program being checked; its id, payment type and subscription duration decide each branch
     * below.
     */
    public final ProgramsInformation data;

    public PurchaseCheckListener(RalvaTraActivity ralvaTraActivity, ProgramsInformation programsInformation, RalvaTraActivity.ResultCallback resultCallback) {
        this.activity = ralvaTraActivity;
        this.data = programsInformation;
        this.callback = resultCallback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        ProgramsInformation programsInformation = this.data;
        RalvaTraActivity.ResultCallback resultCallback = this.callback;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Enum expireAccess = AccessType.EXPIRE;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        Intrinsics.checkNotNullParameter(programsInformation, "$data");
        Intrinsics.checkNotNullParameter(resultCallback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        // This path is chosen by an empty purchase list, not by the billing response code;
        // billingResult is null-checked but not compared against any code.
        if (list.size() == 0) {
            String sizeMessage = GeneralUtils.newBuilderFromChar(' ').append(list.size()).toString();
            Intrinsics.checkNotNullParameter("subscriptionBillingClient", "tag");
            Intrinsics.checkNotNullParameter(sizeMessage, "message");
            // The view model returned by createViewModel is used for the rest of this branch, and
            // all reads and writes go through its appPrefs.
            RalvaTraViewModel vm = ralvaTraActivity.createViewModel();
            ProgramsInformation programData = programsInformation;
            RalvaTraActivity.ResultCallback callback = resultCallback;
            Enum universalAccess = AccessType.UNIVERSAL;
            Intrinsics.checkNotNullParameter(programData, "data");
            Intrinsics.checkNotNullParameter(callback, "callback");
            String message = programData.getPaymentType() + " " + programData.getProgramName();
            Intrinsics.checkNotNullParameter("checkSubscriptionStatus", "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            boolean access;
            // MONTHLY gives access true; YEARLY and any other value, null included, give false.
            if (Intrinsics.areEqual(programData.getSubscriptionDuration(), "MONTHLY")) {
                access = true;
            } else {
                Intrinsics.areEqual(programData.getSubscriptionDuration(), "YEARLY");
                access = false;
            }
            // updated_at must be non-null, or checkNotNull throws before anything is saved or
            // launched.
            String updatedAt = programData.getUpdated_at();
            Intrinsics.checkNotNull(updatedAt);
            // Id 6 gets UNIVERSAL in the fourth and seventh constructor arguments and every other
            // id gets EXPIRE, so id 3 yields EXPIRE in both; the count, name and reminder time are
            // copied unchanged.
            ProgramsInformation ralveLorInfo = new ProgramsInformation(programData.getId(), updatedAt, programData.getCount(), programData.getId() == 6 ? universalAccess.toString() : expireAccess.toString(), programData.getProgramName(), programData.getReminderTime(), programData.getId() == 6 ? universalAccess.toString() : expireAccess.toString());
            // Launched on GlobalScope without waiting, so it is not tied to the activity lifecycle
            // and may run after the saves below; it receives the view model's program name for
            // this id and the rebuilt entry.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelSubscriptionCoroutine(vm, vm.getProgramName(programData.getId()), ralveLorInfo, null));
            AppPrefs appPrefs = vm.appPrefs;
            Intrinsics.checkNotNull(appPrefs);
            // Written first so the getRalveLor read below returns this rebuilt entry to
            // buildProgramsType.
            appPrefs.setRalveLor(ralveLorInfo);
            AppPrefs appPrefs2 = vm.appPrefs;
            Intrinsics.checkNotNull(appPrefs2);
            ArrayList loadPrograms = appPrefs2.loadPrograms();
            AppPrefs appPrefs3 = vm.appPrefs;
            Intrinsics.checkNotNull(appPrefs3);
            ProgramsInformation ralveLor = appPrefs3.getRalveLor();
            Intrinsics.checkNotNull(ralveLor);
            // The stored program list is combined with the entry just written; the false flag and
            // the access flag from the duration are passed through as they are.
            ProgramsType buildProgramsType = vm.buildProgramsType(loadPrograms, ralveLor, false, access);
            // The six categories are collected in a fixed order: stress, anxiety, depression,
            // sleeplessness, trauma, fatigue. Any null category makes checkNotNull throw before
            // savePlans runs, and then only the earlier setRalveLor write has happened.
            ArrayList arrayList = new ArrayList();
            ProgramsInformation stress = buildProgramsType.getStress();
            Intrinsics.checkNotNull(stress);
            arrayList.add(stress);
            ProgramsInformation anxiety = buildProgramsType.getAnxiety();
            Intrinsics.checkNotNull(anxiety);
            arrayList.add(anxiety);
            ProgramsInformation depression = buildProgramsType.getDepression();
            Intrinsics.checkNotNull(depression);
            arrayList.add(depression);
            ProgramsInformation sleeplessness = buildProgramsType.getSleeplessness();
            Intrinsics.checkNotNull(sleeplessness);
            arrayList.add(sleeplessness);
            ProgramsInformation trauma = buildProgramsType.getTrauma();
            Intrinsics.checkNotNull(trauma);
            arrayList.add(trauma);
            ProgramsInformation fatigue = buildProgramsType.getFatigue();
            Intrinsics.checkNotNull(fatigue);
            arrayList.add(fatigue);
            AppPrefs appPrefs4 = vm.appPrefs;
            Intrinsics.checkNotNull(appPrefs4);
            appPrefs4.savePlans(arrayList);
            AppPrefs appPrefs5 = vm.appPrefs;
            Intrinsics.checkNotNull(appPrefs5);
            ProgramsInformation ralveLor2 = buildProgramsType.getRalveLor();
            Intrinsics.checkNotNull(ralveLor2);
            // Replaces the entry written earlier with the version produced by buildProgramsType.
            appPrefs5.setRalveLor(ralveLor2);
            // The callback goes to this second GlobalScope coroutine, so its result arrives
            // asynchronously, after this method has returned.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionPurchaseCoroutine(vm, buildProgramsType, callback, null));
            return;
        } else if (Intrinsics.areEqual(programsInformation.getPaymentType(), expireAccess.toString())) {
            ralvaTraActivity.createViewModel().checkSubscriptionStatus(programsInformation, resultCallback);
            return;
        } else {
            resultCallback.onFailure();
            return;
        }
    }
}
