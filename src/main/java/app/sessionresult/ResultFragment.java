/*
 * Drives the screen shown after a program session ends. onViewCreated reads the program entry from
 * the "x-program-data" argument, stops and rewinds the activity's audio, starts the view model's
 * upload and counts the visit in preferences. It then fills the texts for the program, sums the
 * stored session counts to decide on a review prompt, and wires the listeners: the end icon goes
 * back, the header row opens the reminder picker and the footer calls openTwitter on the activity.
 * Kodein supplies the view model factory and the container lazily through delegates built in the
 * constructor. The listener classes in this package read programInfo, binding and activity
 * straight from this fragment's fields.
 */
package app.sessionresult;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.core.factory.ViewModelFactory;
import app.databinding.ScreenBinding;
import app.databinding.SettingsBaseBinding;
import app.dialog.SingleLiveEvent;
import app.ralvatra.ui.BaseProgramFragment;
import app.prefs.AppPrefs;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

public final class ResultFragment extends BaseProgramFragment<SettingsBaseBinding, SessionCompleteViewModel> implements KodeinAware {
    /**
     * Property references for the two delegated fields; index 0 is factory and index 1 is kodein,
     * the order the constructor's provideDelegate calls rely on.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Running total of count across all stored programs, filled in onViewCreated. It is 0 when the
     * fragment is constructed and is added to, not reset, on each onViewCreated call.
     */
    public int completedSessions;
    public final Lazy factory;
    public final Lazy kodein;
    /**
     * Null until onViewCreated reads the arguments. ReminderTimeClickListener and
     * ReminderTimeListener assert it is non-null, so they work only after that point.
     */
    public ProgramsInformation programInfo;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(ResultFragment.class, "factory",
                "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        properties[0] = factoryProperty;
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(ResultFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = kodeinProperty;
        delegatedProperties = properties;
    }

    public ResultFragment() {
        ViewModelTypeRef viewModelTypeRef = new ViewModelTypeRef();
        // Bound here but read only later through getValue, in createViewModel and getKodein().
        this.factory = KodeinAwareKt.Instance(this, TypesKt.TT(viewModelTypeRef), null).provideDelegate(this, delegatedProperties[0]);
        // closestKodein resolves the nearest Kodein container from the fragment's Android context
        // when the delegate is first read.
        this.kodein = ClosestXKt.closestKodein().provideDelegate(this, delegatedProperties[1]);
    }

    /**
     * Keys the ViewModelStore with the default prefix plus the canonical name, e.g.
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:app.sessionresult.SessionCompleteViewModel". Every
     * call therefore returns the same stored instance, and an entry of another type is replaced by
     * a fresh one from the factory.
     */
    @Override
    public SessionCompleteViewModel createViewModel() {
        ViewModelProvider.Factory viewModelFactory = (ViewModelFactory) this.factory.getValue();
        return new ViewModelProvider(this, viewModelFactory).get(SessionCompleteViewModel.class);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // With no trigger, injected values resolve on first access.
        return null;
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_result;
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        // The toolbar shows the ic_end_session icon with an empty title.
        return new ToolbarConfiguration(R.drawable.ic_end_session, "", false);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Returns HTML with the time in bold. With "20:00", the result joins reminder_string, " <b>",
     * tomorrow_at, " 20:00 </b> " and nest_session, and callers render it with Html.fromHtml. The
     * time is inserted unescaped.
     */
    public final String buildReminderText(String str) {
        Intrinsics.checkNotNullParameter(str, "time");
        return getString(R.string.reminder_string) + " <b>" + getString(R.string.tomorrow_at) + ' ' + str + " </b> " + getString(R.string.nest_session);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // A missing bundle or key gives null here and checkNotNull throws, so the fragment must be
        // created with a ProgramsInformation under "x-program-data".
        Serializable serializable = arguments != null ? arguments.getSerializable("x-program-data") : null;
        Intrinsics.checkNotNull(serializable);
        this.programInfo = (ProgramsInformation) serializable;
        RalvaTraActivity ralvaTraActivity = this.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        // Stopping and then seeking to 0 leaves the player at the start; each step is skipped when
        // the activity has no player.
        AudioPlayer audioPlayer = ralvaTraActivity.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        RalvaTraActivity ralvaTraActivity2 = this.activity;
        Intrinsics.checkNotNull(ralvaTraActivity2);
        AudioPlayer audioPlayer2 = ralvaTraActivity2.audioPlayer;
        if (audioPlayer2 != null) {
            audioPlayer2.seekTo(0);
        }
        RalvaTraActivity ralvaTraActivity3 = this.activity;
        Intrinsics.checkNotNull(ralvaTraActivity3);
        ScreenBinding screenBinding = ralvaTraActivity3.screenBinding;
        // Replaces the end icon's click handler with back navigation for this screen.
        if (!(screenBinding == null || screenBinding.iconEnd == null)) {
            screenBinding.iconEnd.setOnClickListener(new BackPressClickListener(this));
        }
        SessionCompleteViewModel viewModel = createViewModel();
        Intrinsics.checkNotNull(this.programInfo);
        viewModel.uploadProgramData(this.programInfo);
        AppPrefs session = getSession();
        Integer ratingCount;
        if (session != null) {
            SharedPreferences preferences = session.preferences;
            Intrinsics.checkNotNull(preferences);
            // Reads the counter with 0 as the default when it was never written. The apply below
            // writes it back asynchronously, so each onViewCreated call raises it by one, e.g. 4
            // becomes 5.
            ratingCount = preferences.getInt(session.ratingCountKey, 0);
        } else {
            ratingCount = null;
        }
        Intrinsics.checkNotNull(ratingCount);
        int intValue = ratingCount;
        AppPrefs session1 = getSession();
        if (session1 != null) {
            SharedPreferences preferences = session1.preferences;
            Intrinsics.checkNotNull(preferences);
            preferences.edit().putInt(session1.ratingCountKey, intValue + 1).apply();
        }
        ProgramsInformation programsInformation = this.programInfo;
        Intrinsics.checkNotNull(programsInformation);
        // Ids 6 and 8 get a fixed completion message and a hidden header row. Every other id gets
        // a per-program sentence, the reminder line and a visible header row, which is the way to
        // the time picker.
        if (!(programsInformation.getId() == 6 || programsInformation.getId() == 8)) {
            StringBuilder sb = new StringBuilder();
            ProgramsInformation programsInformation2 = this.programInfo;
            Intrinsics.checkNotNull(programsInformation2);
            int id = programsInformation2.getId();
            // Maps id to a name resource: 1 chronic_stress, 2 anxiety, 3 sleeplessness, 4
            // depression, 5 chronic_fatigue, 7 trauma. Any other id gives an empty name, so the
            // sentence starts with a space.
            sb.append(id != 1 ? id != 2 ? id != 3 ? id != 4 ? id != 5 ? id != 7 ? "" : getString(R.string.trauma) : getString(R.string.chronic_fatigue) : getString(R.string.depression) : getString(R.string.sleeplessness) : getString(R.string.anxiety) : getString(R.string.chronic_stress)).append(' ').append(getString(R.string.session)).append(' ');
            ProgramsInformation programsInformation3 = this.programInfo;
            Intrinsics.checkNotNull(programsInformation3);
            // Shows count plus one; e.g. id 2 with count 4 gives the anxiety text, " ", session, "
            // 5 ", completed and ".".
            sb.append(programsInformation3.getCount() + 1).append(' ').append(getString(R.string.completed)).append('.');
            String sb2 = sb.toString();
            ViewDataBinding viewDataBinding = this.binding;
            Intrinsics.checkNotNull(viewDataBinding);
            ((SettingsBaseBinding) viewDataBinding).timeText.setText(sb2);
            ViewDataBinding viewDataBinding2 = this.binding;
            Intrinsics.checkNotNull(viewDataBinding2);
            RelativeLayout relativeLayout = ((SettingsBaseBinding) viewDataBinding2).headerLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "getViewDataBinding()!!.rlChangeTime");
            CameraUtils.setVisible(relativeLayout);
            ProgramsInformation programsInformation4 = this.programInfo;
            Intrinsics.checkNotNull(programsInformation4);
            // Uses the reminder time stored in the argument entry; a time picked later reaches
            // this text only through ReminderTimeListener.
            String reminderText = buildReminderText(programsInformation4.getReminderTime());
            ViewDataBinding viewDataBinding3 = this.binding;
            Intrinsics.checkNotNull(viewDataBinding3);
            ((SettingsBaseBinding) viewDataBinding3).titleText.setText(Html.fromHtml(reminderText));
        } else {
            ProgramsInformation programsInformation5 = this.programInfo;
            Intrinsics.checkNotNull(programsInformation5);
            // Id 8 hides the reminder title text entirely, while id 6 shows recommend_text in it.
            if (programsInformation5.getId() == 8) {
                ViewDataBinding viewDataBinding4 = this.binding;
                Intrinsics.checkNotNull(viewDataBinding4);
                ((SettingsBaseBinding) viewDataBinding4).timeText.setText(getString(R.string.session_comeplete));
                ViewDataBinding viewDataBinding5 = this.binding;
                Intrinsics.checkNotNull(viewDataBinding5);
                ((SettingsBaseBinding) viewDataBinding5).subtitleText.setText(getString(R.string.few_weeks));
                ViewDataBinding viewDataBinding6 = this.binding;
                Intrinsics.checkNotNull(viewDataBinding6);
                TextView textView = ((SettingsBaseBinding) viewDataBinding6).titleText;
                Intrinsics.checkNotNullExpressionValue(textView, "getViewDataBinding()!!.tvReminderText");
                CameraUtils.setGone(textView);
            } else {
                ViewDataBinding viewDataBinding7 = this.binding;
                Intrinsics.checkNotNull(viewDataBinding7);
                ((SettingsBaseBinding) viewDataBinding7).timeText.setText(getString(R.string.session_comeplete));
                ViewDataBinding viewDataBinding8 = this.binding;
                Intrinsics.checkNotNull(viewDataBinding8);
                ((SettingsBaseBinding) viewDataBinding8).subtitleText.setText(getString(R.string.few_weeks));
                ViewDataBinding viewDataBinding9 = this.binding;
                Intrinsics.checkNotNull(viewDataBinding9);
                ((SettingsBaseBinding) viewDataBinding9).titleText.setText(getString(R.string.recommend_text));
            }
            ViewDataBinding viewDataBinding10 = this.binding;
            Intrinsics.checkNotNull(viewDataBinding10);
            RelativeLayout relativeLayout2 = ((SettingsBaseBinding) viewDataBinding10).headerLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getViewDataBinding()!!.rlChangeTime");
            // Hiding the header row also hides the way to the reminder picker, even though its
            // click listener is still attached below.
            CameraUtils.setGone(relativeLayout2);
        }
        AppPrefs session2 = getSession();
        ArrayList<ProgramsInformation> loadPrograms = session2 != null ? session2.loadPrograms() : null;
        Intrinsics.checkNotNull(loadPrograms);
        // Each iteration reloads the list from preferences and reads the element at the same
        // index. The size comes from the first load, so the reloaded list must be at least that
        // long.
        int size = loadPrograms.size();
        for (int i = 0; i < size; i++) {
            int i2 = this.completedSessions;
            AppPrefs session3 = getSession();
            ArrayList<ProgramsInformation> loadPrograms2 = session3 != null ? session3.loadPrograms() : null;
            Intrinsics.checkNotNull(loadPrograms2);
            this.completedSessions = i2 + loadPrograms2.get(i).getCount();
        }
        int i3 = this.completedSessions;
        // A review is requested only when the total is exactly 3, 6 or 9; e.g. counts [2, 1, 0]
        // sum to 3 and trigger it, while totals of 4 or 10 do not.
        if (i3 == 3 || i3 == 6 || i3 == 9) {
            RalvaTraActivity ralvaTraActivity4 = this.activity;
            Intrinsics.checkNotNull(ralvaTraActivity4);
            ralvaTraActivity4.requestReview();
        }
        SingleLiveEvent<View> singleLiveEvent = createViewModel().completionEvent;
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed
        // rather than with the fragment.
        singleLiveEvent.observe(getViewLifecycleOwner(), new Observer<View>() {
            @Override
            public final void onChanged(View o) {
                // The null check skips the reset value that this handler writes back below.
                if (o != null) {
                    RalvaTraActivity ralvaTraActivity = ResultFragment.this.activity;
                    Intrinsics.checkNotNull(ralvaTraActivity);
                    ralvaTraActivity.createDeepLink(ResultFragment.this.createViewModel().getAndroidId());
                    ResultFragment.this.createViewModel().completionEvent.setValue(null);
                }
            }
        });
        SettingsBaseBinding settingsBaseBinding = (SettingsBaseBinding) this.binding;
        if (!(settingsBaseBinding == null || settingsBaseBinding.headerLayout == null)) {
            // headerLayout opens the reminder time picker through ReminderTimeClickListener;
            // footerLayout goes to ToolbarClickListener.
            settingsBaseBinding.headerLayout.setOnClickListener(new ReminderTimeClickListener(this));
        }
        SettingsBaseBinding settingsBaseBinding2 = (SettingsBaseBinding) this.binding;
        if (settingsBaseBinding2 != null && settingsBaseBinding2.footerLayout != null) {
            settingsBaseBinding2.footerLayout.setOnClickListener(new ToolbarClickListener(this));
        }
    }

    @Override
    public Boolean isBackEnabled() {
        return Boolean.TRUE;
    }

    @Override
    public Boolean isTitleVisible() {
        return Boolean.TRUE;
    }
}
