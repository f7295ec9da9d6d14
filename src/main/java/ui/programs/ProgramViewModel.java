/*
 * Backs the programs screen: it relays clicks through a one-shot event, forwards analytics
 * bundles, and pushes tracking samples and program usage to the remote database.
 * buildDetectionData turns head and eye readings into DetectionData, and background jobs write it
 * under this device's session, keyed by a timestamp read from prefs. updateProgramsData raises a
 * program's count, refreshes the locally saved list and hands the record to a save job, then
 * stores a new seconds timestamp in prefs. Every job is launched on GlobalScope, so jobs outlive
 * this view model while sharing its repository and appPrefs.
 */
package ui.programs;

import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.core.base.ProgramsViewModel;
import app.dialog.SingleLiveEvent;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;
import app.ixnotro.EyeData;
import app.ixnotro.HeadPose;
import com.raldevia.ralvatra.app.RalvaTraApplication;
import com.raldevia.ralvatra.model.DetectionData;
import com.raldevia.ralvatra.model.ProgramsInformation;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ProgramViewModel extends ProgramsViewModel {
    public SingleLiveEvent<View> clickEvent;
    public final DatabaseReferences repository;

    /**
     * Emits the clicked view once to whichever observer is listening; a null view is rejected
     * before the event changes.
     */
    public final void postClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        clickEvent.setValue(view);
    }

    public final void saveBundle(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle0");
        Intrinsics.checkNotNullParameter(key, "key");
        // The key becomes the analytics event name and the bundle its parameters.
        repository.getAnalytics().logEvent(key, bundle);
    }

    /**
     * The view model argument is only null-checked, never read. A null eyeData or headData throws
     * NullPointerException; inside the jobs that is caught and printed, so no sample is written.
     * The eye fields come first in the DetectionData constructor, then the head position, then the
     * eye radius.
     */
    public static final DetectionData buildDetectionData(ProgramViewModel viewModel, HeadPose headData, EyeData eyeData) {
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNull(eyeData);
        PointF irisPosition = eyeData.gazePoint;
        Intrinsics.checkNotNullExpressionValue(irisPosition, "eyeData!!.combinedEstimatedIrisPosition");
        int status = eyeData.gazeState;
        Intrinsics.checkNotNull(headData);
        PointF headPosition = headData.headPosition;
        Intrinsics.checkNotNullExpressionValue(headPosition, "headData!!.headPositionPx");
        return new DetectionData(irisPosition, status, headPosition, eyeData.eyeRadius);
    }

    @DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.ProgramViewModel$updatePreData$1", f = "ProgramViewModel.kt", l = {}, m = "invokeSuspend")
    final class UpdatePreDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final HeadPose headData;
        public final EyeData eyeData;
        public final String key;

        @Override
        public final Object invoke(Object scope, Object completion) {
            // create builds a fresh job bound to the completion, then the body runs once with Unit
            // as the resumed value; it has no suspension points.
            return ((UpdatePreDataJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            UpdatePreDataJob job = new UpdatePreDataJob(this.headData, this.eyeData, this.key, (Continuation) completion);
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            try {
                // Calling toMicros on the MICROSECONDS unit leaves the value unchanged, so the key
                // is the clock in milliseconds as text: 5000 ms gives "5000". Two samples in the
                // same millisecond share a key, and the later one overwrites the earlier.
                String timeStamp = String.valueOf(TimeUnit.MICROSECONDS.toMicros(System.currentTimeMillis()));
                // The log reads the clock a second time, so the printed value can differ from the
                // key by a few milliseconds.
                Log.e("timeStamp", "updatePreData " + System.currentTimeMillis());
                DetectionData detectionData = ProgramViewModel.buildDetectionData(ProgramViewModel.this, this.headData, this.eyeData);
                // The path so far is sessions, this device's Android id, then the caller's key.
                DatabaseReference reference = ProgramViewModel.this.repository.getSessionsReference().child(ProgramViewModel.this.getAndroidId()).child(this.key);
                AppPrefs appPrefs = ProgramViewModel.this.appPrefs;
                Intrinsics.checkNotNull(appPrefs);
                SharedPreferences sharedPreferences = appPrefs.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                // The per-session node name comes from prefs. If prefs are missing or nothing is
                // stored under timeStampKey, checkNotNull throws and the catch drops the sample.
                String string = sharedPreferences.getString(appPrefs.timeStampKey, null);
                Intrinsics.checkNotNull(string);
                // The final path ends in PRE_DATA and the millisecond key; setValue serializes the
                // whole DetectionData object.
                reference.child(string).child("PRE_DATA").child(timeStamp).setValue(detectionData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }

        public UpdatePreDataJob(HeadPose headData, EyeData eyeData, String key, Continuation<? super UpdatePreDataJob> completion) {
            super(2, (Continuation) completion);
            this.headData = headData;
            this.eyeData = eyeData;
            this.key = key;
        }
    }

    /**
     * eyeData is not checked here, so a null one only fails later inside the job.
     */
    public final void updatePreData(HeadPose headData, EyeData eyeData, String key) {
        Intrinsics.checkNotNullParameter(headData, "headData");
        Intrinsics.checkNotNullParameter(key, "key");
        UpdatePreDataJob job = new UpdatePreDataJob(headData, eyeData, key, null);
        // GlobalScope with an empty context runs on the default dispatcher and is not cancelled
        // when the view model is cleared. The call returns at once without waiting for the write.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    @DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.ProgramViewModel$updatePostData$1", f = "ProgramViewModel.kt", l = {}, m = "invokeSuspend")
    public final class UpdatePostDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final HeadPose headData;
        public final EyeData eyeData;
        public final String key;

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((UpdatePostDataJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            UpdatePostDataJob job = new UpdatePostDataJob(this.headData, this.eyeData, this.key, (Continuation) completion);
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            try {
                String timeStamp = String.valueOf(TimeUnit.MICROSECONDS.toMicros(System.currentTimeMillis()));
                Log.e("timeStamp", "updatePostData " + timeStamp);
                DetectionData detectionData = ProgramViewModel.buildDetectionData(ProgramViewModel.this, this.headData, this.eyeData);
                DatabaseReference reference = ProgramViewModel.this.repository.getSessionsReference().child(ProgramViewModel.this.getAndroidId()).child(this.key);
                AppPrefs appPrefs = ProgramViewModel.this.appPrefs;
                Intrinsics.checkNotNull(appPrefs);
                SharedPreferences sharedPreferences = appPrefs.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                String string = sharedPreferences.getString(appPrefs.timeStampKey, null);
                Intrinsics.checkNotNull(string);
                reference.child(string).child("POST_DATA").child(timeStamp).setValue(detectionData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }

        public UpdatePostDataJob(HeadPose headData, EyeData eyeData, String key, Continuation<? super UpdatePostDataJob> completion) {
            super(2, (Continuation) completion);
            this.headData = headData;
            this.eyeData = eyeData;
            this.key = key;
        }
    }

    public final void updatePostData(HeadPose headData, EyeData eyeData, String key) {
        Intrinsics.checkNotNullParameter(headData, "headData");
        Intrinsics.checkNotNullParameter(key, "key");
        UpdatePostDataJob job = new UpdatePostDataJob(headData, eyeData, key, null);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    /**
     * Builds an updated copy of the record rather than changing programData. The name from
     * getProgramName(id) becomes the child key under payment and this device's id, so each program
     * keeps one remote record that every call overwrites.
     */
    public final void updateProgramsData(ProgramsInformation programData) {
        Intrinsics.checkNotNullParameter(programData, "programData");
        try {
            String programName = getProgramName(programData.getId());
            // id 6 is the fast reset program, handled in the else branch
            if (programData.getId() != 6) {
                String currentTimestamp = getCurrentTimestamp();
                Intrinsics.checkNotNull(currentTimestamp);
                // Keeps the same id, payment type, name, reminder and duration; only the timestamp
                // is new and the count rises by one, so 3 becomes 4.
                ProgramsInformation updatedProgram = new ProgramsInformation(programData.getId(), currentTimestamp, programData.getCount() + 1, programData.getPaymentType(), programData.getProgramName(), programData.getReminderTime(), programData.getSubscriptionDuration());
                AppPrefs appPrefs = this.appPrefs;
                Intrinsics.checkNotNull(appPrefs);
                ArrayList<ProgramsInformation> loadPrograms = appPrefs.loadPrograms();
                // Replaces the first saved entry with the same id and saves the whole list. If the
                // list is empty or no entry matches, nothing is saved locally, but the record is
                // still uploaded below.
                if (loadPrograms.size() > 0) {
                    int size = loadPrograms.size();
                    int i = 0;
                    while (i < size) {
                        if (loadPrograms.get(i).getId() != programData.getId()) {
                            i++;
                        } else {
                            loadPrograms.set(i, updatedProgram);
                            AppPrefs plansPrefs = this.appPrefs;
                            Intrinsics.checkNotNull(plansPrefs);
                            plansPrefs.savePlans(loadPrograms);
                            break;
                        }
                    }
                }
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProgramDataJob(programName, updatedProgram, null));
            } else {
                // Only an exact 10 wraps: 9 becomes 10 and then 2, while a stored 10 becomes 11.
                // This branch leaves the saved program list alone; SaveRalveLorDataJob stores the
                // record through setRalveLor instead.
                int count = programData.getCount() + 1;
                // the fast reset count wraps back to 2 once it reaches 10
                if (count == 10) {
                    count = 2;
                }
                String currentTimestamp = getCurrentTimestamp();
                Intrinsics.checkNotNull(currentTimestamp);
                ProgramsInformation ralveLorProgram = new ProgramsInformation(programData.getId(), currentTimestamp, count, programData.getPaymentType(), programData.getProgramName(), programData.getReminderTime(), programData.getSubscriptionDuration());
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRalveLorDataJob(programName, ralveLorProgram, null));
            }
        } catch (Exception e) {
            // Any failure before the launch, such as null prefs or a null timestamp, is printed
            // and skipped, and the timestamp below is still stored.
            e.printStackTrace();
        }
        AppPrefs timeStampPrefs = this.appPrefs;
        Intrinsics.checkNotNull(timeStampPrefs);
        // Runs on every call, even after a failure, storing seconds as text: 12,345,678 ms gives
        // "12345".
        timeStampPrefs.setTimeStamp(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
    }

    @DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.ProgramViewModel$updateProgramsData$1", f = "ProgramViewModel.kt", l = {}, m = "invokeSuspend")
    public final class SaveProgramDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
        // Receives the program name from updateProgramsData and uses it as the child key of the
        // payment record.
        public final String currentTime;
        public final ProgramsInformation data;

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((SaveProgramDataJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            SaveProgramDataJob job = new SaveProgramDataJob(this.currentTime, this.data, (Continuation) completion);
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Overwrites the record at payment, this device's id, then the program name.
            ProgramViewModel.this.repository.getPaymentReference().child(ProgramViewModel.this.getAndroidId()).child(this.currentTime).setValue(this.data);
            return Unit.INSTANCE;
        }

        public SaveProgramDataJob(String currentTime, ProgramsInformation data, Continuation<? super SaveProgramDataJob> completion) {
            super(2, (Continuation) completion);
            this.currentTime = currentTime;
            this.data = data;
        }
    }

    @DebugMetadata(c = "com.raldevia.ralvatra.ui.programs.ProgramViewModel$updateProgramsData$2", f = "ProgramViewModel.kt", l = {}, m = "invokeSuspend")
    public final class SaveRalveLorDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final String currentTime;
        public final ProgramsInformation data;

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            SaveRalveLorDataJob job = new SaveRalveLorDataJob(this.currentTime, this.data, (Continuation) completion);
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((SaveRalveLorDataJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // The remote write comes before the local copy. If this line throws, nothing in the
            // job catches it and the prefs stay unchanged.
            ProgramViewModel.this.repository.getPaymentReference().child(ProgramViewModel.this.getAndroidId()).child(this.currentTime).setValue(this.data);
            AppPrefs appPrefs = ProgramViewModel.this.appPrefs;
            Intrinsics.checkNotNull(appPrefs);
            appPrefs.setRalveLor(this.data);
            return Unit.INSTANCE;
        }

        public SaveRalveLorDataJob(String currentTime, ProgramsInformation data, Continuation<? super SaveRalveLorDataJob> completion) {
            super(2, (Continuation) completion);
            this.currentTime = currentTime;
            this.data = data;
        }
    }

    /**
     * The base class receives the application and prefs before the checks run; repo is then stored
     * and a fresh click event is created.
     */
    public ProgramViewModel(DatabaseReferences repo, RalvaTraApplication ralvaTraApplication, AppPrefs appPrefs) {
        super(ralvaTraApplication, appPrefs);
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(ralvaTraApplication, "mCtx");
        this.repository = repo;
        this.clickEvent = new SingleLiveEvent<>();
    }
}
