/*
 * Keeps one device's program list under the Firebase payment node, keyed by the Android id, and
 * reports it to a view callback. loadPrograms writes eight default programs when that node is
 * empty, then reads it again through ProgramValueListener. sortPrograms filters a list by
 * language, saves it to preferences, orders it and passes it to the view. addProgram writes a
 * single program with a fresh timestamp and count 0, and publishes it on programLiveData. The view
 * callback may be null, and every call to it first checks for null.
 */
package app.ralvatra.reset;

import android.os.Bundle;
import android.util.Log;

import com.raldevia.ralvatra.app.RalvaTraApplication;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ProgramsType;

import java.util.ArrayList;
import java.util.Comparator;

import app.core.base.AccessType;
import app.core.base.ProgramsViewModel;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;
import app.dialog.SingleLiveEvent;
import app.util.GeneralUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retrieves program data from the repository and passes it to the view callback.
 */
public final class ProgramsPresenter extends ProgramsViewModel {

    /**
     * The class's canonical name. It is used as the tag in the read-cancel handler.
     */
    public final String tag;

    /**
     * Receives every program that addProgram writes. It is set before Firebase confirms the write.
     */
    public final SingleLiveEvent<ProgramsInformation> programLiveData;

    public final SingleLiveEvent<String> languageLiveData;

    /**
     * Callback for load start, failure and success. It may be null, and each call site checks.
     */
    public ProgramsLoadCallback view;

    public final DatabaseReferences repository;

    /**
    * @param repository source of the Firebase references and analytics
    * @param context    the application
    * @param appPrefs   app preferences
    */
    public ProgramsPresenter(
            DatabaseReferences repository, RalvaTraApplication context, AppPrefs appPrefs) {
        // The superclass constructor must run first, so the null checks on the arguments come
        // after it.
        super(context, appPrefs);

        Intrinsics.checkNotNullParameter(repository, "repo");
        Intrinsics.checkNotNullParameter(context, "mCtx");
        this.repository = repository;
        this.tag = ProgramsPresenter.class.getCanonicalName();
        new ArrayList<>();
        this.programLiveData = new SingleLiveEvent<ProgramsInformation>();
        this.languageLiveData = new SingleLiveEvent<String>();
        new SingleLiveEvent<>();
    }

    /** Writes a fresh entry for the program to Firebase and publishes it */
    public final void addProgram(ProgramsInformation data) {
        Intrinsics.checkNotNullParameter(data, "programData");
        // The child key comes from getProgramName of the id, not from data.getProgramName().
        final String program_name = getProgramName(data.getId());
        // Keeps id, payment type, name, reminder time and subscription duration. The timestamp is
        // reset to now and the count to 0.
        final ProgramsInformation programsInformation =
                new ProgramsInformation(
                        data.getId(),
                        getCurrentTimestamp(),
                        0,
                        data.getPaymentType(),
                        data.getProgramName(),
                        data.getReminderTime(),
                        data.getSubscriptionDuration());

        // Writes to payment/<androidId>/<name>, replacing any entry at that key.
        // ProgramReplaceListener gets both the incoming and the written object when the write
        // completes.
        repository.getPaymentReference().child(getAndroidId()).child(program_name).setValue(programsInformation).addOnCompleteListener(new ProgramReplaceListener(this, data, programsInformation));
        // Published at once rather than in the completion listener. Observers see the new program
        // even if the write later fails.
        programLiveData.setValue(programsInformation);
    }

    public final void loadPrograms(
            final String selectedLanguage) {
        Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
        // Users who are not pro get no read and no callback at all.
        if (isProUser()) {
            // Write the default programs to Firebase when nothing is stored yet
            try {
                // A single-value read, so the listener fires once and is not kept for later
                // changes.
                repository.getPaymentReference().child(getAndroidId()).addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onCancelled(
                                    final DatabaseError error) {
                                Intrinsics.checkNotNullParameter(error, "error");
                                final String TAG = tag;
                                Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                                final String message = "::>" + error.getMessage();
                                Intrinsics.checkNotNullParameter(TAG, "tag");
                                Intrinsics.checkNotNullParameter(message, "message");
                            }

                            @Override
                            public void onDataChange(
                                    final DataSnapshot snapshot) {
                                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                                // A null value means nothing is stored for this device yet. Only
                                // then are the defaults written.
                                if (snapshot.getValue() == null) {
                                    final DatabaseReference reference =
                                            repository
                                                    .getPaymentReference()
                                                    .child(getAndroidId());

                                    // Eight defaults with ids 1 to 8. Only Stress (1) and
                                    // RalveLor (6) are UNIVERSAL, the rest LOCKED. The same
                                    // AccessType string fills both the payment type and the last
                                    // argument. Sleeplessness reminds at 10 PM, the others at 8
                                    // PM.
                                    ProgramsInformation rs_mood_boost = new ProgramsInformation(1,getCurrentTimestamp(), 0,
                                            AccessType.UNIVERSAL
                                                    .toString(), "Stress",
                                            "08:00 Pm",
                                            AccessType.UNIVERSAL
                                                    .toString());

                                    ProgramsInformation rs_energy = new ProgramsInformation(5,
                                            getCurrentTimestamp(), 0,
                                            AccessType.LOCKED
                                                    .toString(), "Fatigue",
                                            "08:00 Pm",
                                            AccessType.LOCKED
                                                    .toString());
                                    ProgramsInformation rs_anxiety = new ProgramsInformation(2,
                                            getCurrentTimestamp(), 0,
                                            AccessType.LOCKED
                                                    .toString(), "Anxiety",
                                            "08:00 Pm",
                                            AccessType.LOCKED
                                                    .toString());
                                    ProgramsInformation rs_depression = new ProgramsInformation(4,
                                            getCurrentTimestamp(), 0,
                                            AccessType.LOCKED
                                                    .toString(), "Depression",
                                            "08:00 Pm",
                                            AccessType.LOCKED
                                                    .toString());
                                    ProgramsInformation rs_sleeper = new ProgramsInformation(3,
                                            getCurrentTimestamp(), 0,
                                            AccessType.LOCKED
                                                    .toString(), "Sleeplessness",
                                            "10:00 Pm",
                                            AccessType.LOCKED
                                                    .toString());
                                    ProgramsInformation rs_fast_reset = new ProgramsInformation(6,
                                            getCurrentTimestamp(), 0,
                                            AccessType.UNIVERSAL
                                                    .toString(), "RalveLor",
                                            "08:00 Pm",
                                            AccessType.UNIVERSAL
                                                    .toString());
                                    ProgramsInformation rs_trauma = new ProgramsInformation(7,getCurrentTimestamp(), 0,
                                            AccessType.LOCKED
                                                    .toString(), "Trauma",
                                            "08:00 Pm",
                                            AccessType.LOCKED
                                                    .toString());
                                    ProgramsInformation rs_exam_anxiety = new ProgramsInformation(8,getCurrentTimestamp(), 0,
                                            AccessType.LOCKED
                                                    .toString(), "Exam Anxiety",
                                            "08:00 Pm",
                                            AccessType.LOCKED
                                                    .toString());

                                    Log.e("fast reset", GeneralUtils.newBuilderFromString("").append(rs_fast_reset.getPaymentType()).toString());
                                    // The whole node is replaced in one write. The ProgramsType
                                    // constructor receives the programs in id order 1, 5, 2, 4, 3,
                                    // 6, 7, 8.
                                    reference.setValue(new ProgramsType(rs_mood_boost, rs_energy, rs_anxiety, rs_depression,
                                                    rs_sleeper, rs_fast_reset, rs_trauma, rs_exam_anxiety));
                                }

                                // Pro status is read again when the snapshot arrives. If it is
                                // false by then, the defaults may be written but no list is
                                // loaded. ProgramValueListener is attached whether or not seeding
                                // ran.
                                if (isProUser()) {
                                    // This second read is issued right after setValue, without
                                    // waiting for that write to complete.
                                    repository.getPaymentReference().child(getAndroidId()).addListenerForSingleValueEvent(
                                            new ProgramValueListener(ProgramsPresenter.this, selectedLanguage));
                                }
                            }
                        });
            } catch (
                    final Exception ex) {
                // Only exceptions thrown while attaching the listener are caught here. Errors
                // inside the callbacks happen later and are not covered.
                ex.printStackTrace();
            }
        }
    }

    // Filter by language, then sort by id or by last update
    public final void sortPrograms(
            final ArrayList<ProgramsInformation> mProgramList,
            final String selectedLanguage) {
        // The caller's list is changed in place: entries are removed from it and its order
        // changes.
        Intrinsics.checkNotNullParameter(mProgramList, "mProgramList");
        Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
        Log.e("selectedLanguage", selectedLanguage);
        try {
            // Any exception from the load-start callback is swallowed, so filtering and sorting
            // still run.
            if (view != null) {
                view.onLoadStarted();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        // Drop the programs rejected by the language filter
        mProgramList.removeIf(
                new ExamAnxietyLanguageFilter(selectedLanguage));

        // Preferences store the filtered list in its incoming order, before any sorting below.
        appPrefs.savePlans(mProgramList);

        // Programs with a positive count
        final ArrayList<ProgramsInformation> updatedPrograms = new ArrayList<ProgramsInformation>();

        // If no program has a count above 0, updatedPrograms stays empty and the id ordering
        // further down applies.
        for(final ProgramsInformation element : mProgramList ) {
            if (element.getCount() > 0) {
                updatedPrograms.add(element);
            }
        }

        final ArrayList<ProgramsInformation> finalPrograms =
                new ArrayList<ProgramsInformation>();

        // An entry qualifies when its count is 10, or when its count is 6 and its id is 8. For
        // example, id 8 with count 6 qualifies, but id 3 with count 6 does not.
        for(final ProgramsInformation element : mProgramList) {
            if (element.getCount() == 10 || (element.getCount() == 6 && element.getId() == 8)) {
                finalPrograms.add(element);
            }
        }

        // If any entry qualifies, onLoadFailed is called. The method still goes on and calls
        // onLoadSucceeded below.
        if (!finalPrograms.isEmpty()) {
            try {
                if (view != null) {
                    view.onLoadFailed();
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }

        if (updatedPrograms.isEmpty()) {
            if (mProgramList.size() > 1) {
                // Ascending id order. For example, ids arriving as 5, 1, 3 end up as 1, 3, 5.
                CollectionsKt.sortWith(mProgramList , new IdComparator<ProgramsInformation>());
            }

            if (view != null) {
                view.onLoadSucceeded(mProgramList);
            }
        } else {
            // Built with the same condition as finalPrograms, so it holds the same entries.
            final ArrayList<ProgramsInformation> newList =
                    new ArrayList<ProgramsInformation>();

            for(final ProgramsInformation element : mProgramList) {
                if (element.getCount() == 10 || (element.getCount() == 6 && element.getId() == 8)) {
                    newList.add(element);
                }
            }

            if (newList.isEmpty()) {
                if (mProgramList.size() > 1) {
                    // o2's time is compared against o1's, which gives descending order: the most
                    // recently updated program comes first. With A at 100 and B at 200, compare(A,
                    // B) is compareValues(200, 100), which is greater than 0, so B comes before A.
                    // A null or "null" timestamp counts as now, so such entries sort to the front.
                    CollectionsKt.sortWith(mProgramList , new Comparator<ProgramsInformation>() {
                        @Override
                        public int compare(ProgramsInformation o1, ProgramsInformation o2) {
                            var formatp2 = o2.getUpdated_at();
                            if ((formatp2) == null || Intrinsics.areEqual(formatp2, "null"))
                                formatp2 = getCurrentTimestamp();

                            var t1 = parseTimestampMillis(formatp2);

                            var formatp1 = o1.getUpdated_at();
                            if ((formatp1) == null || Intrinsics.areEqual(formatp1, "null"))
                                formatp1 = getCurrentTimestamp();

                            var t2 = parseTimestampMillis(formatp1);
                            return ComparisonsKt.compareValues(t1, t2);
                        }
                    });
                }

            } else {
                // Qualifying entries are taken out, the rest are sorted newest first, and the
                // qualifying entries are appended at the end in their original relative order.
                mProgramList.removeAll(newList);
                if (mProgramList.size() > 1) {
                    CollectionsKt.sortWith(mProgramList, new Comparator<ProgramsInformation>() {
                        @Override
                        public int compare(ProgramsInformation o1, ProgramsInformation o2) {
                            // Unlike the comparator above, this one substitutes no current time
                            // for a null or "null" timestamp.
                            var t1 = parseTimestampMillis(o2.getUpdated_at());
                            var t2 = parseTimestampMillis(o1.getUpdated_at());
                            return ComparisonsKt.compareValues(t1, t2);
                        }
                    });
                }

                mProgramList.addAll(newList);
            }

            if (view != null) {
                view.onLoadSucceeded(mProgramList);
            }
        }
    }

    public final void logEvent(
            final Bundle bundle,
            final String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle0");
        Intrinsics.checkNotNullParameter(key, "key");
        // The key is used as the analytics event name, and the bundle carries its parameters.
        this.repository.getAnalytics().logEvent(key, bundle);
    }

}
