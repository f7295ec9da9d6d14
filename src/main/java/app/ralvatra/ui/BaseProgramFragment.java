/*
 * Provides shared behaviour for program screens hosted in RalvaTraActivity. onAttach stores the
 * host in the activity field, and most helpers dereference it through Objects.requireNonNull, so
 * they must run between onAttach and onDetach. buildNavigationData turns a program number, the
 * session count and the language code in screenName into a folder name, a storage URL and a screen
 * fragment. loadProgramContent then shows that fragment at once if its folder is on disk, or
 * starts a download and hands off to listeners. The time helpers convert reminder times between a
 * 12-hour display form and the server's HH:mm:ss form, and the update methods post session and
 * reminder data to the server.
 */
package app.ralvatra.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;

import app.core.base.BaseFragment;
import app.core.callbacks.ActionCallback;
import app.core.callbacks.ToolbarHost;
import app.databinding.ConfirmDialogBaseBinding;
import app.databinding.ProgressBindingBase;
import app.databinding.DialogUserMissingBinding;
import app.ralvatra.session.tasks.StressSessionFragment;
import app.ui.programs.depression.tasks.FragmentDepression;
import app.ralvatra.session.ExamAnxietyFragment;
import app.ralvelor.RalveLorFragment;
import app.ralvatra.session.tasks2.FatigueFragment;
import app.ralvatra.session.tasks2.RewindFragment;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import app.stress.tasks.StressFragment;
import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import app.network.ApiCallHandler;
import app.network.ApiService;
import app.prefs.AppPrefs;
import app.bluetooth.BluetoothStateReceiver;
import app.headset.HeadsetPlugReceiver;
import app.camera.CameraUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.NavigationData;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import io.reactivex.Single;

/**
 * Base for program screens that must be hosted by RalvaTraActivity. It picks the content pack for
 * a program, downloads and caches it, and syncs session and reminder data with the server.
 */
@SuppressLint("SimpleDateFormat")
public abstract class BaseProgramFragment<T extends ViewDataBinding,
        V extends ViewModel> extends BaseFragment<T, V> implements ToolbarHost {

    public static final int DEFAULT_INT = 0;
    public RalvaTraActivity activity;
    /**
     * -1 means no program is selected yet; real program numbers run from 1 to 8 in
     * buildNavigationData.
     */
    public int selectedProgram = -1;
    public BindingDialogFragment<ProgressBindingBase> dataHolder;
    public ProgressBindingBase binding2;
    /**
     * Default reminder hour on the 0–23 scale, so 20 is 8 pm; showTimePicker overwrites it and
     * pendingMinute with the values it is given.
     */
    public int reminderHour = 20;
    public int pendingMinute;

    /**
     * "hh" counts 1–12 and "a" adds the locale's am/pm marker, so 21:15 prints as "09:15 PM" in an
     * English locale.
     */
    public final SimpleDateFormat timeFormat12h =
            new SimpleDateFormat("hh:mm a", Locale.getDefault());

    /**
     * "HH" counts hours 0–23, so 20:30 prints as "20:30:00" and 00:30 prints as "00:30:00".
     */
    public final SimpleDateFormat timeFormat24h;

    /**
     * Reads stored reminder times such as "09:15:00". There is no am/pm field, so the hour is read
     * on the 0–23 scale.
     */
    public final SimpleDateFormat timeParser =
            new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public BaseProgramFragment() {
        new SimpleDateFormat("kk:mm a", Locale.getDefault());
        timeFormat24h = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    }

    /**
     * Throws NullPointerException before onAttach or when the host has no bluetoothReceiver.
     */
    public final BluetoothStateReceiver getSessionStore() {
        Objects.requireNonNull(activity);
        return Objects.requireNonNull(activity.bluetoothReceiver);
    }

    /**
     * The language code comes from screenName, and iw and nl get their own packs for most
     * programs. For an unmatched program number such as 0, -1 or 9, navigationData stays null and
     * the final requireNonNull throws NullPointerException.
     */
    public final NavigationData buildNavigationData(int selectedProgram, ProgramsInformation info) {
        String languageCode = screenName;
        NavigationData navigationData = null;
        Fragment fragment;
        String stressZip;
        String name;
        String anxietyZip;
        String sleepZip;
        switch (selectedProgram) {
            case 1:
                name = "Stress" + "/Stress-" + languageCode;
                // String.valueOf turns a null code into "null", which falls to the English
                // default; the plain switch in case 2 would throw NullPointerException on null
                // instead.
                switch (String.valueOf(languageCode)) {
                    case "iw":
                        stressZip = "gs://app-bucket.example/stress-iw.zip";
                        break;
                    case "nl":
                        stressZip = "gs://app-bucket.example/stress-nl.zip";
                        break;
                    default:
                        stressZip = "gs://app-bucket.example/stress-en.zip";
                        break;
                }
                fragment = new StressFragment();
                navigationData = new NavigationData(name, "Stress",
                        stressZip, fragment);
                break;
            case 2:
                name = "Anxiety/Anxiety-" + languageCode;
                switch (languageCode) {
                    case "iw":
                        anxietyZip = "gs://app-bucket.example/anxiety-iw.zip";
                        break;
                    case "nl":
                        anxietyZip = "gs://app-bucket.example/anxiety-nl.zip";
                        break;
                    default:
                        anxietyZip = "gs://app-bucket.example/anxiety-en.zip";
                        break;
                }
                fragment = new StressSessionFragment();
                navigationData = new NavigationData(name, "Anxiety",
                        anxietyZip, fragment);
                break;

            case 3:
                name = "Sleeplessness" + "/Sleeplessness-" + languageCode;
                switch (String.valueOf(languageCode)) {
                    case "iw":
                        sleepZip = "gs://app-bucket.example/Sleeplessness-iw.zip";
                        break;
                    case "nl":
                        sleepZip = "gs://app-bucket.example/sleplessness-nl.zip";
                        break;
                    default:
                        sleepZip = "gs://app-bucket.example/Sleplessness-en.zip";
                        break;
                }
                fragment = new SleeplessnessFragment();
                navigationData = new NavigationData(name, "Sleeplessness",
                        sleepZip, fragment);
                break;

            case 4:
                name = "Depression" + "/Depression-" + languageCode;
                String depressisonZip;
                switch (String.valueOf(languageCode)) {
                    case "iw":
                        depressisonZip = "gs://app-bucket.example/Depression-iw.zip";
                        break;
                    case "nl":
                        depressisonZip = "gs://app-bucket.example/depression-nl.zip";
                        break;
                    default:
                        depressisonZip = "gs://app-bucket.example/Depression.zip";
                        break;
                }
                fragment = new FragmentDepression();
                navigationData = new NavigationData(name, "Depression",
                        depressisonZip, fragment);
                break;
            case 5:
                // Session number is count + 1, so a count of 3 (fourth session) gives Rewind and
                // every other count gives Fatigue.
                if (info.getCount() + 1 == 4) {
                    name = "Rewind" + "/Rewind-" + languageCode;
                    String rangeZip;
                    switch (String.valueOf(languageCode)) {
                        case "iw":
                            rangeZip = "gs://app-bucket.example/Rewind-iw.zip";
                            break;
                        case "nl":
                            rangeZip = "gs://app-bucket.example/rewind-nl.zip";
                            break;
                        default:
                            rangeZip = "gs://app-bucket.example/Rewind-en.zip";
                            break;
                    }
                    fragment = new RewindFragment();
                    navigationData = new NavigationData(name, "Rewind",
                            rangeZip, fragment);
                } else {
                    name = "Fatigue" + "/Fatigue-" + languageCode;
                    String fatigueLanguage = String.valueOf(languageCode);
                    // English is the starting value; only iw and nl replace it, so any other
                    // language also gets the English Fatigue pack.
                    String fatigueZip = "gs://app-bucket.example/chronic-fatiuge-en.zip";
                    if (!"en".equals(fatigueLanguage)) {
                        if ("iw".equals(fatigueLanguage)) {
                            fatigueZip = "gs://app-bucket.example/chronic-fatiuge-iw.zip";
                        } else if ("nl".equals(fatigueLanguage)) {
                            fatigueZip = "gs://app-bucket.example/chronic-fatigue-nl.zip";
                        }
                    }
                    fragment = new FatigueFragment();
                    navigationData = new NavigationData(name, "Fatigue",
                            fatigueZip, fragment);
                }
                break;
            case 6:
                name = "RalveLor" + "/RalveLor-" + languageCode;
                String ralveLorZip;
                switch (String.valueOf(languageCode)) {
                    case "iw":
                        ralveLorZip = "gs://app-bucket.example/Fast Reset-iw.zip";
                        break;
                    case "nl":
                        ralveLorZip = "gs://app-bucket.example/fast-reset-nl.zip";
                        break;
                    default:
                        ralveLorZip = "gs://app-bucket.example/Fast Reset.zip";
                        break;
                }
                fragment = new RalveLorFragment();
                navigationData = new NavigationData(name, "RalveLor",
                        ralveLorZip, fragment);
                break;
            case 7:
                // Count 2 or 6 (sessions 3 and 7) gives the trauma package's own RewindFragment;
                // every other session gives FragmentTrauma.
                if (info.getCount() + 1 == 3 || info.getCount() + 1 == 7) {
                    name = "Rewind" + "/Rewind-" + languageCode;
                    String rewindZip;
                    switch (String.valueOf(languageCode)) {
                        case "iw":
                            rewindZip = "gs://app-bucket.example/Rewind-iw.zip";
                            break;
                        case "nl":
                            rewindZip = "gs://app-bucket.example/rewind-nl.zip";
                            break;
                        default:
                            rewindZip = "gs://app-bucket.example/Rewind-en.zip";
                            break;
                    }
                    fragment = new com.example.ralvatra.ui.programs.trauma.RewindFragment();
                    navigationData = new NavigationData(name, "Rewind",
                            rewindZip, fragment);
                } else {
                    name = "Trauma" + "/Trauma-" + languageCode;
                    String traumaZip;
                    switch (String.valueOf(languageCode)) {
                        case "iw":
                            traumaZip = "gs://app-bucket.example/Trauma-iw.zip";
                            break;
                        case "nl":
                            traumaZip = "gs://app-bucket.example/trauma-nl.zip";
                            break;
                        default:
                            traumaZip = "gs://app-bucket.example/Trauma.zip";
                            break;
                    }
                    fragment = new FragmentTrauma();
                    navigationData = new NavigationData(name, "Trauma",
                            traumaZip, fragment);
                }
                break;
            case 8:
                name = "Exam Anxiety" + "/Exam Anxiety-" + languageCode;
                String examLanguage = String.valueOf(languageCode);
                // Only "iw" reaches the Hebrew pack; "en", "nl" and every other code take the
                // first branch and get the default zip.
                String examAnxietyZip = "en".equals(examLanguage) || !"iw".equals(examLanguage)
                        ? "gs://app-bucket.example/Exam Anxiety.zip"
                        : "gs://app-bucket.example/Exam Anxiety-iw.zip";
                fragment = new ExamAnxietyFragment();
                navigationData = new NavigationData(name, "Exam Anxiety",
                        examAnxietyZip, fragment);
                break;
        }

        return Objects.requireNonNull(navigationData);
    }

    /**
     * Throws NullPointerException before onAttach or when the host has no headsetReceiver.
     */
    public final HeadsetPlugReceiver getUserStore() {
        Objects.requireNonNull(activity);
        return Objects.requireNonNull(activity.headsetReceiver);
    }

    public final int getRandomEmojiRes() {
        // The range is inclusive at both ends, so each of the three emoji resources is picked with
        // equal chance and the -1 fallback is not reached.
        int random = RangesKt.random(new IntRange(1, 3), Random.Default);
        switch (random) {
            case 1:
                return R.raw.blushing_emoji;
            case 2:
                return R.raw.silly_emoji;
            case 3:
                return R.raw.laughing_emoji;
        }
        return -1;
    }

    /**
     * Two fetches can start here: the shared audio pack for the language and the program's own
     * pack. The shared one is started but not awaited, so the program screen may open while it is
     * still downloading.
     */
    public final void loadProgramContent(Bundle bundle, NavigationData data, FirebaseStorage refUrl) {
        String languageCode = screenName;
        StorageReference reference = refUrl.getReferenceFromUrl(data.getDownloadUrl());
        File file = Objects.requireNonNull(activity).getSessionAudioDir();
        // The program folder is the session audio directory plus data.getFolderName(), such as
        // "Stress/Stress-nl"; its existence is the only test of whether the pack is already
        // downloaded.
        String folderPath = file.getAbsolutePath() + File.separator + data.getFolderName();
        File folder = new File(folderPath);
        String commonAudioPath = file.getAbsolutePath() + File.separator + "CommonAudios/CommonAudios-"
                + languageCode;
        File commonAudioFile = new File(commonAudioPath);
        if (!commonAudioFile.exists()) {
            String url;
            // Only iw has its own shared audio pack; every other language, nl included, gets the
            // default.
            switch (languageCode) {
                case "iw":
                    url = "gs://app-bucket.example/all-audios-iw.zip";
                    break;

                default:
                    url = "gs://app-bucket.example/all-audios.zip";
                    break;
            }
            StorageReference commonAudioReference = refUrl.getReferenceFromUrl(url);
            commonAudioReference.getDownloadUrl()
                    .addOnSuccessListener(new ZipShareUriListener(this, commonAudioFile))
                    .addOnFailureListener(new ErrorDismissListener(this));
        }
        //check if zip is already downloaded or not
        if (folder.exists()) {
            // attachFragment hands the bundle to the activity and returns the fragment, which is
            // then passed to replaceFragment.
            showFragment(attachFragment(data.getFragment(), bundle), true, true);
        } else {
            // The dialog job runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed; the download listener takes over from there.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ShowDownloadDialogJob(this, null));
            reference.getDownloadUrl()
                    .addOnSuccessListener(new NavigationZipDownloadListener(this, data, bundle))
                    .addOnFailureListener(new BillingFailureListener(this));

        }
    }

    public interface MessageCallback {
        void onResult(String data);
    }

    /**
     * The hour is on the 0–23 scale even though the picker shows a 12-hour clock, so 20 opens it
     * at 8:00 pm. The chosen time reaches mCallback through TimePickerClickListener.
     */
    public final void showTimePicker(int pendingHour, int pendingMinute, String prompt,
                                     MessageCallback mCallback) {
        this.reminderHour = pendingHour;
        this.pendingMinute = pendingMinute;
        MaterialTimePicker timePickerDialog = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(this.reminderHour)
                .setMinute(this.pendingMinute)
                .setTitleText(prompt)
                .build();
        timePickerDialog.show(Objects.requireNonNull(activity).getSupportFragmentManager(), "fragment_tag");
        timePickerDialog.addOnPositiveButtonClickListener(
                new TimePickerClickListener(this, timePickerDialog, mCallback));
    }

    @Override
    public void onDetach() {
        // Clears the base class's reference before the parent detach runs; the activity field is
        // left as it is.
        baseActivity = null;
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not RalvaTraActivity.
        activity = (RalvaTraActivity) context;
    }

    /**
     * Returns without doing anything once the fragment is no longer added, because the inflater
     * and dialog below need the host activity.
     */
    public final void showEarphonesIntroDialog(app.core.callbacks.MessageCallback listener) {
        if (!isAdded()) {
            return;
        }
        // Inflated with no parent and not attached, because the view becomes the bottom sheet's
        // content below.
        ConfirmDialogBaseBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(Objects.requireNonNull(activity)),
                R.layout.dialog_earpphones_intro_alert, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(this.activity),
                R.style.MyBottomSheetTheme);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // Each button gets the listener and the dialog, so the listener decides the outcome and
        // the dialog can be closed from the click.
        dialogBinding.noButton.setOnClickListener(new NoClickListener(listener, dialog));
        dialogBinding.yesButton.setOnClickListener(new YesClickListener(listener, dialog));
        dialog.show();
    }

    public final void showUserMissingDialog(ActionCallback listener) {
        DialogUserMissingBinding userMissingBinding = DataBindingUtil.inflate(
                LayoutInflater.from(Objects.requireNonNull(activity)),
                R.layout.dialog_user_missing, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(this.activity),
                R.style.MyBottomSheetTheme);
        dialog.setContentView(userMissingBinding.getRoot());
        // Neither an outside touch nor back closes this sheet, so the action button is the only
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        userMissingBinding.actionButton.setOnClickListener(new CancelClickListener(listener, dialog));
        dialog.show();
    }

    /**
     * Sends the device, company key and program id as strings to updatePoints. If getNavigator()
     * returns null, the request stays null and requireNonNull throws before any call is made.
     */
    public final void fetchUserInformation(String deviceId,
                                           String companyKey, int programId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("company_name", companyKey);
        map.put("program_id", String.valueOf(programId));
        ApiService apiService = getNavigator();
        Single request = null;
        if (apiService != null) {
            request = apiService.updatePoints(map);
        }
        Objects.requireNonNull(request);
        new ApiCallHandler<>(Objects.requireNonNull(activity), request,
                UserInformationResponse.class).subscribeReversed(new RewardResponseCallback());
    }

    public final void updateTokenOnServer(ProgramsInformation data, String deviceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("program_id", data.getId());
        map.put("time_zone", TimeZone.getDefault().getID());
        // Reports the session being completed, so a stored count of 2 is sent as 3.
        map.put("session_count", data.getCount() + 1);
        // Local time in the device's default zone, such as "2-digit hour 0–23" style "HH:mm:ss";
        // the time_zone ID sent alongside lets the server place it.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date resultDate = new Date(System.currentTimeMillis());
        map.put("updated_time", Objects.requireNonNull(format.format(resultDate)));
        AppPrefs session = getSession();
        String companyKey = null;
        if (session != null) {
            companyKey = session.getCompanyKey();
        }
        // Throws NullPointerException if there is no session or it holds no company key, so the
        // request is never sent.
        map.put("company_name", Objects.requireNonNull(companyKey));
        ApiService apiService = getNavigator();
        Single request = null;
        if (apiService != null) {
            request = apiService.updateSession(map);
        }
        Objects.requireNonNull(request);
        new ApiCallHandler<>(Objects.requireNonNull(activity), request,
                UserInformationResponse.class)
                .subscribe(new ApiCallHandler.ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // Success and failure both call notifyActivityStart, so the host resumes
                        // whatever the server replies.
                        notifyActivityStart();
                    }

                    @Override
                    public void onError(String error) {
                        notifyActivityStart();
                    }
                });
    }

    public final void updateReminderTime(String pickedTime, int programId, String deviceId) {
        // Paired with notifyActivityStart in both callbacks below, so the host is stopped only
        // while the request is pending.
        notifyActivityStop();
        HashMap<String, Object> map = new HashMap<>();
        // Sleeplessness (program 3) keeps its own reminder field on the server; every other
        // program shares remainder_time.
        String propertyName = programId != 3 ? "remainder_time" : "sleeplessness_remainder_time";
        // A picked "09:15 PM" is sent as "21:15:00"; text that can't be parsed is sent as
        // "20:00:00".
        map.put(propertyName, formatTimeForServer(pickedTime));
        map.put("time_zone", TimeZone.getDefault().getID());
        map.put("program_id", programId);
        map.put("deviceId", deviceId);
        Single request = Objects.requireNonNull(getNavigator()).updateTime(map);
        new ApiCallHandler<>(Objects.requireNonNull(activity), request,
                UserInformationResponse.class).subscribe(new ApiCallHandler.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                notifyActivityStart();
                logMessage("Time Updated Successfully");
            }

            @Override
            public void onError(String error) {
                notifyActivityStart();
                logMessage(error);
            }
        });
    }

    public final void logMessage(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (activity != null) {
                // Each UI step is applied only while attached. Any exception is caught at the end,
                // so a failure in one step skips the steps after it.
                if (Objects.requireNonNull(isBackEnabled())) {
                    CameraUtils.setVisible(Objects.requireNonNull(activity
                            .screenBinding).footerLayout);
                } else {
                    CameraUtils.setGone(Objects.requireNonNull
                            (activity.screenBinding).footerLayout);
                }
            }
            if (activity != null) {
                // Registers this screen as the activity's current fragment on every resume, so
                // returning from another screen restores it.
                activity.fragment = Objects.requireNonNull(this.getFragment());
            }

            if (activity != null) {
                if (Objects.requireNonNull(isTitleVisible())) {
                    CameraUtils.setVisible(Objects.requireNonNull(activity.screenBinding).titleView);
                } else {
                    CameraUtils.setGone(Objects.requireNonNull(activity.screenBinding).titleView);
                }
            }

            if (activity != null) {
                //  Set Toolbar Configuration
                activity.applyToolbarConfiguration(getToolbarConfiguration());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ids 1–7 map to two-letter codes; any other id, such as 8, returns the empty string.
     */
    public final String getProgramCode(ProgramsInformation data) {
        String programCode = "";
        switch (data.getId()) {
            case 1:
                programCode = "st";
                break;
            case 2:
                programCode = "an";
                break;
            case 3:
                programCode = "sl";
                break;
            case 4:
                programCode = "de";
                break;
            case 5:
                programCode = "fa";
                break;
            case 6:
                programCode = "fr";
                break;
            case 7:
                programCode = "tr";
                break;
        }
        return programCode;

    }

    /**
     * Parses 12-hour text and writes 24-hour text, so "08:30 AM" becomes "08:30:00" and "12:05 AM"
     * becomes "00:05:00". Any parse failure returns "20:00:00".
     */
    public final String formatTimeForServer(String pickedTime) {
        try {
            final Date date = timeFormat12h.parse(pickedTime);
            return timeFormat24h.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "20:00:00";
        }
    }

    /**
     * Reverse of formatTimeForServer: "21:15:00" becomes "09:15 PM". Null is checked inside the
     * try, so null and bad text both return "08:00 pm".
     */
    public final String formatTimeForDisplay(String scheduledTime) {
        String displayText;
        try {
            final Date date = timeParser.parse(Objects.requireNonNull(scheduledTime));
            displayText = timeFormat12h.format(Objects.requireNonNull(date));
        } catch (Exception e) {
            e.printStackTrace();
            displayText = "08:00 pm";
        }
        return displayText;
    }

    public final void showFragment(Fragment fragment, boolean isAdd, boolean addFlag) {
        Objects.requireNonNull(activity).replaceFragment(fragment, isAdd, addFlag);
    }

    /**
     * Gives the fragment its bundle through the activity. With no activity attached, the fragment
     * is set to null and requireNonNull throws NullPointerException.
     */
    public final Fragment attachFragment(Fragment mFragment, Bundle mBundle) {
        if (activity != null) {
            activity.addFragment(mFragment, mBundle);
        } else {
            mFragment = null;
        }
        return Objects.requireNonNull(mFragment);
    }

    /**
     * The hosting activity (the same as the activity field); null before onAttach.
     */
    public final RalvaTraActivity getContainerActivity() {
        return activity;
    }

    /** The session coroutines read the activity field under this name. */
    public final RalvaTraActivity getRalvaTraActivity() {
        return activity;
    }

    public final void showError(String message) {
        Objects.requireNonNull(activity).showToast(message);
    }
}
