package app.sessionresult;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.app.RalvaTraViewModelFactory;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.audio.player.AudioPlayer;
import app.camera.CameraUtils;
import app.databinding.ScreenBinding;
import app.databinding.SettingsBaseBinding;
import app.dialog.SingleLiveEvent;
import app.ralvatra.ui.BaseProgramFragment;
import app.prefs.AppPrefs;

import h.a.a.f0;
import h.a.a.m_2;
import h.a.a.p_2;
import h.a.a.t;
import h.a.a.w;

import j.r.a0;
import j.r.c0;
import j.r.d0;
import j.r.s;
import j.r.y;
import j.r.z;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import m.s.c.u;
import m.s.c.v;

/**
 * Result screen shown after a session. Setting up its view stops audio, uploads the program, bumps
 * a view counter, fills the completion text and may report a milestone.
 */
public final class ResultFragment extends BaseProgramFragment<SettingsBaseBinding, ResultViewModel> implements p_2 {
    public static final m.v.g<Object>[] delegatedProperties;
    public int completedSessions;
    public final m.e_2 factory;
    public final m.e_2 kodein;
    public ProgramsInformation programInfo;

    static {
        // Index 0 must be factory and index 1 kodein, because the constructor binds each delegate
        // by these positions.
        m.v.g[] properties = new m.v.g[2];
        m.s.c.p_2 factoryProperty = new m.s.c.p_2(ResultFragment.class, "factory",
                "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        v reflectionFactory = u.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = factoryProperty;
        m.s.c.p_2 kodeinProperty = new m.s.c.p_2(ResultFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = kodeinProperty;
        delegatedProperties = properties;
    }

    public ResultFragment() {
        f0 viewModelTypeRef = new ViewModelTypeRef();
        m.v.g[] typeProperties = h.a.a.a.a_4;
        m.s.c.j_2.f(viewModelTypeRef, "ref");
        w instanceProvider = e.m.a.b.b(this, h.a.a.a.a(viewModelTypeRef.a), null);
        // Bound here but read only later through getValue, in createViewModel and p().
        this.factory = instanceProvider.a(this, delegatedProperties[0]);
        h.a.a.n0.b<Object> closestKodein = e.m.a.b.p(this);
        this.kodein = ((h.a.a.n0.c) closestKodein).a(this, delegatedProperties[1]);
    }

    /**
     * Keys the ViewModelStore with the default prefix plus the canonical name, e.g.
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:app.sessionresult.ResultViewModel". Every
     * call therefore returns the same stored instance, and an entry of another type is replaced by
     * a fresh one from the factory.
     */
    @Override
    public ResultViewModel createViewModel() {
        z viewModelFactory = (RalvaTraViewModelFactory) this.factory.getValue();
        d0 store = getViewModelStore();
        String canonicalName = ResultViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name to build the key from.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ResultViewModel> viewModelClass = ResultViewModel.class;
        String key = e.c.c.a.a.j("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        y viewModel = store.a.get(key);
        if (viewModelClass.isInstance(viewModel)) {
            if (viewModelFactory instanceof c0) {
                Objects.requireNonNull((c0) viewModelFactory);
            }
        } else {
            viewModel = viewModelFactory instanceof a0
                    ? ((a0) viewModelFactory).b(key, ResultViewModel.class)
                    : viewModelFactory.a(ResultViewModel.class);
            y previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        m.s.c.j_2.d(viewModel, "ViewModelProvider(this, \u2026ultViewModel::class.java)");
        return (ResultViewModel) viewModel;
    }

    @Override
    public t<?> z() {
        h.a.a.h_2 context = h.a.a.h_2.b;
        return h.a.a.h_2.a;
    }

    @Override
    public h.a.a.y x() {
        return null;
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    @Override
    public m_2 p() {
        return (m_2) this.kodein.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_result;
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        return new ToolbarConfiguration(R.drawable.ic_end_session, "", false);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Builds HTML for Html.fromHtml. For example, time "20:00" gives reminder_string + " <b>" +
     * tomorrow_at + " 20:00 </b> " + nest_session, with the day and time in bold.
     */
    public final String buildReminderText(String str) {
        m.s.c.j_2.e(str, "time");
        return getString(R.string.reminder_string) + " <b>" + getString(R.string.tomorrow_at) + ' ' + str + " </b> " + getString(R.string.nest_session);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        m.s.c.j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Arguments must carry a ProgramsInformation under "x-program-data". A missing bundle or
        // key leaves serializable null.
        Serializable serializable = arguments != null ? arguments.getSerializable("x-program-data") : null;
        m.s.c.j_2.c(serializable);
        this.programInfo = (ProgramsInformation) serializable;
        RalvaTraActivity ralvaTraActivity = this.activity;
        m.s.c.j_2.c(ralvaTraActivity);
        AudioPlayer audioPlayer = ralvaTraActivity.audioPlayer;
        // Stops, then rewinds to 0, so later playback starts from the beginning. A null player is
        // skipped.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        RalvaTraActivity ralvaTraActivity2 = this.activity;
        m.s.c.j_2.c(ralvaTraActivity2);
        AudioPlayer audioPlayer2 = ralvaTraActivity2.audioPlayer;
        if (audioPlayer2 != null) {
            audioPlayer2.seekTo(0);
        }
        RalvaTraActivity ralvaTraActivity3 = this.activity;
        m.s.c.j_2.c(ralvaTraActivity3);
        ScreenBinding screenBinding = ralvaTraActivity3.screenBinding;
        if (!(screenBinding == null || screenBinding.iconEnd == null)) {
            screenBinding.iconEnd.setOnClickListener(new BackPressClickListener(this));
        }
        // The upload runs on every view creation, so recreating the view uploads again.
        ResultViewModel viewModel = createViewModel();
        m.s.c.j_2.c(this.programInfo);
        viewModel.uploadProgramData(this.programInfo);
        AppPrefs session = getSession();
        Integer ratingCount;
        if (session != null) {
            SharedPreferences preferences = session.preferences;
            m.s.c.j_2.c(preferences);
            // The counter defaults to 0 and goes up by one on each view creation, e.g. a stored 4
            // becomes 5.
            ratingCount = preferences.getInt(session.ratingCountKey, 0);
        } else {
            ratingCount = null;
        }
        m.s.c.j_2.c(ratingCount);
        int intValue = ratingCount;
        AppPrefs session1 = getSession();
        if (session1 != null) {
            SharedPreferences preferences = session1.preferences;
            m.s.c.j_2.c(preferences);
            preferences.edit().putInt(session1.ratingCountKey, intValue + 1).apply();
        }
        ProgramsInformation programsInformation = this.programInfo;
        m.s.c.j_2.c(programsInformation);
        // Ids 6 and 8 skip the reminder row. Other ids read "<name> <session> N <completed>."
        // where N is the stored count plus one; e.g. id 2 with count 4 gives the anxiety string,
        // then 5.
        if (!(programsInformation.getId() == 6 || programsInformation.getId() == 8)) {
            StringBuilder sb = new StringBuilder();
            ProgramsInformation programsInformation2 = this.programInfo;
            m.s.c.j_2.c(programsInformation2);
            int id = programsInformation2.getId();
            // Ids 1 to 5 and 7 map to a program name string. Any other id leaves the name empty,
            // so the text starts with a space.
            sb.append(id != 1 ? id != 2 ? id != 3 ? id != 4 ? id != 5 ? id != 7 ? "" : getString(R.string.trauma) : getString(R.string.chronic_fatigue) : getString(R.string.depression) : getString(R.string.sleeplessness) : getString(R.string.anxiety) : getString(R.string.chronic_stress)).append(' ').append(getString(R.string.session)).append(' ');
            ProgramsInformation programsInformation3 = this.programInfo;
            m.s.c.j_2.c(programsInformation3);
            sb.append(programsInformation3.getCount() + 1).append(' ').append(getString(R.string.completed)).append('.');
            String sb2 = sb.toString();
            ViewDataBinding viewDataBinding = this.binding;
            m.s.c.j_2.c(viewDataBinding);
            ((SettingsBaseBinding) viewDataBinding).timeText.setText(sb2);
            ViewDataBinding viewDataBinding2 = this.binding;
            m.s.c.j_2.c(viewDataBinding2);
            RelativeLayout relativeLayout = ((SettingsBaseBinding) viewDataBinding2).headerLayout;
            m.s.c.j_2.d(relativeLayout, "getViewDataBinding()!!.rlChangeTime");
            CameraUtils.setVisible(relativeLayout);
            ProgramsInformation programsInformation4 = this.programInfo;
            m.s.c.j_2.c(programsInformation4);
            String reminderText = buildReminderText(programsInformation4.getReminderTime());
            ViewDataBinding viewDataBinding3 = this.binding;
            m.s.c.j_2.c(viewDataBinding3);
            ((SettingsBaseBinding) viewDataBinding3).titleText.setText(Html.fromHtml(reminderText));
        } else {
            ProgramsInformation programsInformation5 = this.programInfo;
            m.s.c.j_2.c(programsInformation5);
            // Id 8 hides the reminder text, while id 6 shows recommend_text in it. Both hide the
            // reminder row.
            if (programsInformation5.getId() == 8) {
                ViewDataBinding viewDataBinding4 = this.binding;
                m.s.c.j_2.c(viewDataBinding4);
                ((SettingsBaseBinding) viewDataBinding4).timeText.setText(getString(R.string.session_comeplete));
                ViewDataBinding viewDataBinding5 = this.binding;
                m.s.c.j_2.c(viewDataBinding5);
                ((SettingsBaseBinding) viewDataBinding5).subtitleText.setText(getString(R.string.few_weeks));
                ViewDataBinding viewDataBinding6 = this.binding;
                m.s.c.j_2.c(viewDataBinding6);
                TextView textView = ((SettingsBaseBinding) viewDataBinding6).titleText;
                m.s.c.j_2.d(textView, "getViewDataBinding()!!.tvReminderText");
                CameraUtils.setGone(textView);
            } else {
                ViewDataBinding viewDataBinding7 = this.binding;
                m.s.c.j_2.c(viewDataBinding7);
                ((SettingsBaseBinding) viewDataBinding7).timeText.setText(getString(R.string.session_comeplete));
                ViewDataBinding viewDataBinding8 = this.binding;
                m.s.c.j_2.c(viewDataBinding8);
                ((SettingsBaseBinding) viewDataBinding8).subtitleText.setText(getString(R.string.few_weeks));
                ViewDataBinding viewDataBinding9 = this.binding;
                m.s.c.j_2.c(viewDataBinding9);
                ((SettingsBaseBinding) viewDataBinding9).titleText.setText(getString(R.string.recommend_text));
            }
            ViewDataBinding viewDataBinding10 = this.binding;
            m.s.c.j_2.c(viewDataBinding10);
            RelativeLayout relativeLayout2 = ((SettingsBaseBinding) viewDataBinding10).headerLayout;
            m.s.c.j_2.d(relativeLayout2, "getViewDataBinding()!!.rlChangeTime");
            CameraUtils.setGone(relativeLayout2);
        }
        AppPrefs session2 = getSession();
        ArrayList<ProgramsInformation> loadPrograms = session2 != null ? session2.loadPrograms() : null;
        m.s.c.j_2.c(loadPrograms);
        // completedSessions is a field that is never reset here. Each view creation therefore adds
        // the total of all stored counts on top of the previous sum.
        int size = loadPrograms.size();
        for (int i = 0; i < size; i++) {
            int i2 = this.completedSessions;
            AppPrefs session3 = getSession();
            ArrayList<ProgramsInformation> loadPrograms2 = session3 != null ? session3.loadPrograms() : null;
            m.s.c.j_2.c(loadPrograms2);
            this.completedSessions = i2 + loadPrograms2.get(i).getCount();
        }
        int i3 = this.completedSessions;
        // Milestones fire only at totals of exactly 3, 6 and 9. For example, counts 2 and 1 give 3
        // and fire, while a total of 10 does not.
        if (i3 == 3 || i3 == 6 || i3 == 9) {
            RalvaTraActivity ralvaTraActivity4 = this.activity;
            m.s.c.j_2.c(ralvaTraActivity4);
            ralvaTraActivity4.onSessionMilestone();
        }
        SingleLiveEvent<View> singleLiveEvent = createViewModel().completionEvent;
        j.r.l_2 viewLifecycleOwner = getViewLifecycleOwner();
        m.s.c.j_2.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Acts only on a non-null view, then posts null so one click completes the session once.
        // createViewModel returns the stored instance, so this is the same event the click posts
        // to.
        singleLiveEvent.d(viewLifecycleOwner, new s() {
            @Override
            public final void a(Object o) {
                if ((View) o != null) {
                    RalvaTraActivity ralvaTraActivity = ResultFragment.this.activity;
                    m.s.c.j_2.c(ralvaTraActivity);
                    ralvaTraActivity.onSessionCompleted(ResultFragment.this.createViewModel().getAndroidId());
                    ResultFragment.this.createViewModel().completionEvent.h(null);
                }
            }
        });
        SettingsBaseBinding settingsBaseBinding = (SettingsBaseBinding) this.binding;
        // Listeners attach only when the binding and layout exist. The header opens the reminder
        // time picker, and the footer goes to the activity's footer handler.
        if (!(settingsBaseBinding == null || settingsBaseBinding.headerLayout == null)) {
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
