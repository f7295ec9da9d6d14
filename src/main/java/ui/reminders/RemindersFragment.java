package ui.reminders;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.factory.ViewModelFactory;
import app.databinding.ReminderSettingsBaseBinding;
import app.network.ApiCallHandler;
import app.network.ApiService;
import app.ralvatra.ui.BaseProgramFragment;
import app.ui.settings.SettingViewModel;

import com.suke.widget.SwitchButton;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.model.UserInformation;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import h.a.a.f0;
import h.a.a.h_2;
import h.a.a.m_2;
import h.a.a.p_2;
import h.a.a.t;
import h.a.a.w;

import j.r.a0;
import j.r.c0;
import j.r.d0;
import j.r.y;
import j.r.z;

import java.util.HashMap;
import java.util.Objects;

import m.Lazy;
import m.s.c.Intrinsics;
import m.s.c.u;
import m.s.c.v;
import m.v.g;

/**
 * This class handles the layout where the user can set and change their reminders.
 */
public final class RemindersFragment extends BaseProgramFragment<ReminderSettingsBaseBinding, SettingViewModel> implements p_2 {
    /**
     * Index 0 describes factory and index 1 kodein. The constructor reads them by these indices,
     * so the static block must keep this order.
     */
    public static final g<Object>[] delegatedProperties;
    public final Lazy factory;
    public final Lazy kodein;
    public UserInformation userInformation;

    public RemindersFragment() {
        f0<ViewModelFactory> typeRef = new ViewModelTypeRef();
        g[] kodeinProperties = h.a.a.a.a_4;
        Intrinsics.f(typeRef, "ref");
        w factoryProperty = e.m.a.b.b(this, h.a.a.a.a(typeRef.a), null);
        g<Object>[] properties = delegatedProperties;
        this.factory = factoryProperty.a(this, properties[0]);
        h.a.a.n0.b<Object> kodeinProvider = e.m.a.b.p(this);
        this.kodein = ((h.a.a.n0.c) kodeinProvider).a(this, properties[1]);
    }

    static {
        g[] properties = new g[2];
        m.s.c.p_2 factoryReference = new m.s.c.p_2(RemindersFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        v reflectionFactory = u.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = factoryReference;
        m.s.c.p_2 kodeinReference = new m.s.c.p_2(RemindersFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = kodeinReference;
        delegatedProperties = properties;
    }

    @Override
    public SettingViewModel createViewModel() {
        // getValue runs first, so the factory is resolved before the store lookup.
        z viewModelFactory = (ViewModelFactory) this.factory.getValue();
        d0 store = getViewModelStore();
        String canonicalName = SettingViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name and cannot be keyed.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SettingViewModel> modelClass = SettingViewModel.class;
        // Reuse the stored view model for this key, or create and store a new one
        String key = e.c.c.a.a.j("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        y viewModel = store.a.get(key);
        if (modelClass.isInstance(viewModel)) {
            if (viewModelFactory instanceof c0) {
                Objects.requireNonNull((c0) viewModelFactory);
            }
        } else {
            // A new instance is built only when the key is empty or holds some other type; the new
            // one then replaces that entry.
            viewModel = viewModelFactory instanceof a0 ? ((a0) viewModelFactory).b(key, SettingViewModel.class) : viewModelFactory.a(SettingViewModel.class);
            y previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        Intrinsics.d(viewModel, "ViewModelProvider(this, \u2026ingViewModel::class.java)");
        return (SettingViewModel) viewModel;
    }

    @Override
    public t<?> z() {
        h_2 companion = h_2.b;
        return h_2.a;
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        Activity activity = this.containerActivity;
        // Throws when the fragment has no container activity.
        Intrinsics.checkNotNull(activity);
        String string = activity.getString(R.string.reminders);
        Intrinsics.d(string, "getContainerActivity().g\u2026tring(R.string.reminders)");
        return new ToolbarConfiguration(R.drawable.ic_back_arrow_new, string, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        // Started before the detail request. UserInformationCallback ends it on both success and
        // error.
        notifyActivityStop();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceId", createViewModel().getDeviceId());
        ApiService navigator = getNavigator();
        k.a.h_2 detail;
        if (navigator != null) {
            detail = navigator.getDetail(hashMap);
        } else {
            detail = null;
        }
        RalvaTraActivity activity = this.containerActivity;
        Intrinsics.checkNotNull(activity);
        // Throws when no navigator is available, since detail then stays null.
        Intrinsics.checkNotNull(detail);
        new ApiCallHandler<>(activity, detail, UserInformationResponse.class).subscribe(new UserInformationCallback(this));
        ReminderSettingsBaseBinding binding = this.binding;
        if (binding != null) {
            RelativeLayout reminderLayout = binding.reminderLayout;
            if (reminderLayout != null) {
                // Listeners are attached right after the request starts. The click handler still
                // shows an error until userInformation has loaded.
                reminderLayout.setOnClickListener(new ReminderTimeClickListener(this));
            }
        }
        ReminderSettingsBaseBinding binding2 = this.binding;
        if (binding2 != null) {
            SwitchButton notificationSwitch = binding2.notificationSwitch;
            if (notificationSwitch != null) {
                notificationSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this));
            }
        }
    }

    @Override
    public m_2 p() {
        return (m_2) this.kodein.getValue();
    }

    @Override
    public h.a.a.y x() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_reminders;
    }

    @Override
    public int getVariableId() {
        return 15;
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
