/*
 * Reminder settings screen. When the view is created, it starts the loading state and requests
 * this device's user details, leaving it to UserInformationCallback to fill in the switch and
 * time. It then wires the time row and the notification switch to their listeners. The view model
 * factory and the Kodein container are lazy delegates resolved through Kodein; the constructor
 * sets them up from property references built in the static block. userInformation is the state
 * the listeners share, and it stays null until the detail reply arrives.
 */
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

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

/**
 * This class handles the layout where the user can set and change their reminders.
 */
public final class RemindersFragment extends BaseProgramFragment<ReminderSettingsBaseBinding, SettingViewModel> implements KodeinAware {
    /**
     * Index 0 describes factory and index 1 describes kodein. The constructor passes each to
     * provideDelegate by index, so this order must match.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final Lazy factory;
    public final Lazy kodein;
    /**
     * Written by UserInformationCallback and read by ReminderTimeClickListener and
     * ReminderTimeSelectedListener.
     */
    public UserInformation userInformation;

    public RemindersFragment() {
        TypeReference<ViewModelFactory> typeRef = new ViewModelTypeRef();
        KProperty<Object>[] properties = delegatedProperties;
        // A delegate that looks up a ViewModelFactory in Kodein on its first getValue call.
        // ViewModelTypeRef keeps the generic type needed for that lookup.
        this.factory = KodeinAwareKt.Instance(this, TypesKt.TT(typeRef), null).provideDelegate(this, properties[0]);
        // Finds the nearest Kodein container through the Android context, also resolved lazily.
        this.kodein = ClosestXKt.closestKodein().provideDelegate(this, properties[1]);
    }

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl factoryReference = new PropertyReference1Impl(RemindersFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        properties[0] = factoryReference;
        PropertyReference1Impl kodeinReference = new PropertyReference1Impl(RemindersFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = kodeinReference;
        delegatedProperties = properties;
    }

    @Override
    public SettingViewModel createViewModel() {
        // The first call resolves the lazy factory, which triggers the Kodein lookup.
        ViewModelProvider.Factory viewModelFactory = (ViewModelFactory) this.factory.getValue();
        // Reuse the stored view model, or create and store a new one
        SettingViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026ingViewModel::class.java)");
        return (SettingViewModel) viewModel;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        Activity activity = this.activity;
        // Throws if the fragment currently has no host activity.
        Intrinsics.checkNotNull(activity);
        String string = activity.getString(R.string.reminders);
        Intrinsics.checkNotNullExpressionValue(string, "getContainerActivity().g\u2026tring(R.string.reminders)");
        return new ToolbarConfiguration(R.drawable.ic_back_arrow_new, string, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // UserInformationCallback ends this loading state in both its success and error paths.
        notifyActivityStop();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceId", createViewModel().getAndroidId());
        ApiService navigator = getNavigator();
        Single<JsonObject> detail;
        if (navigator != null) {
            detail = navigator.getDetail(hashMap);
        } else {
            detail = null;
        }
        RalvaTraActivity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        // Without an ApiService, detail is null and this check throws, so the screen cannot start
        // its request.
        Intrinsics.checkNotNull(detail);
        new ApiCallHandler<>(activity, detail, UserInformationResponse.class).subscribe(new UserInformationCallback(this));
        // Listeners are attached right after the request starts, so a tap can come before
        // userInformation is set. ReminderTimeClickListener answers that case with an error
        // message.
        ReminderSettingsBaseBinding binding = this.binding;
        if (binding != null) {
            RelativeLayout reminderLayout = binding.reminderLayout;
            if (reminderLayout != null) {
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
    public Kodein getKodein() {
        // Reading the delegate resolves the closest Kodein container on first use.
        return (Kodein) this.kodein.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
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
