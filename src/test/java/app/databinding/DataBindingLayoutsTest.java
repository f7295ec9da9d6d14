package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates the layouts through DataBindingUtil, as the screens do, and checks that the mapper gives
 * each layout its binding class with every view it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    private static final Object[][] DEFAULT = {
            {R.layout.activity_main, IntroBinding.class},
            {R.layout.activity_mind_reset, NavigationBinding.class},
            {R.layout.dialog_add_disocunt_id, DialogAddDisocuntIdBinding.class},
            {R.layout.dialog_app_update, DialogAppUpdateBinding.class},
            {R.layout.dialog_app_updated_message, RetryBinding.class},
            {R.layout.dialog_camera_permission, RetryAltBinding.class},
            {R.layout.dialog_change_language, LanguageBinding.class},
            {R.layout.dialog_earpphones_intro_alert, YesNoDialogBinding.class},
            {R.layout.dialog_internet_connecitivity, SplashAnimationBinding.class},
            {R.layout.dialog_last_use_dialog, YesNoDialogBinding2.class},
            {R.layout.dialog_layout_start_again, YesNoDialogBindingImpl.class},
            {R.layout.dialog_layout_subscription_cancel, ConfirmDialogBinding.class},
            {R.layout.dialog_legal_disclaimer, TipsDialogBinding.class},
            {R.layout.dialog_locked_fast_reset, TryAgainBinding.class},
            {R.layout.dialog_message_for_il, DialogMessageForIlBinding.class},
            {R.layout.dialog_rate_us, DialogRateUsBinding.class},
            {R.layout.dialog_user_missing, DialogUserMissingBinding.class},
            {R.layout.dilaog_item_end_session, NextMessageBinding.class},
            {R.layout.downloading_loader, ProgressBinding.class},
            {R.layout.fragment_company, CompanyKeyBinding.class},
            {R.layout.fragment_contact_us, ContactFormBinding.class},
            {R.layout.fragment_exam_anxiety, HomeBindingImpl.class},
            {R.layout.fragment_fast_reset, MainBindingImpl.class},
            {R.layout.fragment_frequently_ask_questions, FaqListBinding.class},
            {R.layout.fragment_home, HomeBinding.class},
            {R.layout.fragment_payment_acess_fast_reset, FragmentPaymentAcessRalveLorBinding.class},
            {R.layout.fragment_payment_all_programs, FragmentPaymentAllProgramsBinding.class},
            {R.layout.fragment_payment_monthly_yearly_program, PricingBinding.class},
            {R.layout.fragment_payment_purchase_now, PaymentBinding.class},
            {R.layout.fragment_program_completed, SessionCompleteBinding.class},
            {R.layout.fragment_reminders, ReminderSettingsBinding.class},
            {R.layout.fragment_result, ShareResultBinding.class},
            {R.layout.fragment_rewind, IntroductionBinding.class},
            {R.layout.fragment_settings, SettingsBindingImpl.class},
            {R.layout.fragment_stress, MainScreenBinding.class},
            {R.layout.fragment_terms_policy, TermsPolicyBinding.class},
            {R.layout.home_carousel_view, ProgressCardBinding.class},
            {R.layout.introduction_layout, IntroductionLayoutBinding.class},
            {R.layout.item_intro_before_start, MessageBinding.class},
            {R.layout.item_layout_faq_adapter, ExpandableCardBinding.class},
            {R.layout.layout_big_emoji, ProgramAnimationBinding.class},
            {R.layout.layout_camera_preview, CameraPreviewBinding.class},
            {R.layout.layout_reward_screen, LeaderboardBinding.class},
            {R.layout.layout_ripple_listen, ListenBindingImpl.class},
            {R.layout.notification_dialog, TitleDialogBindingImpl.class},
    };

    private static final Object[][] SW600DP = {
            {R.layout.activity_mind_reset, NavigationAltBinding.class},
            {R.layout.dialog_earpphones_intro_alert, YesNoDialogLayoutBinding.class},
            {R.layout.dialog_last_use_dialog, MessageDialogBinding.class},
            {R.layout.fragment_company, CompanyKeyLayoutBinding.class},
            {R.layout.fragment_contact_us, ContactFormLegacyBinding.class},
            {R.layout.fragment_frequently_ask_questions, FaqPanelBinding.class},
            {R.layout.fragment_home, HomeScrollBinding.class},
            {R.layout.fragment_reminders, ReminderSettingsLayoutBinding.class},
            {R.layout.fragment_settings, OptionsBindingImpl.class},
            {R.layout.home_carousel_view, ProgressCardAltBinding.class},
            {R.layout.introduction_layout, IntroductionLayoutSw600dpBinding.class},
            {R.layout.item_layout_faq_adapter, ExpandableCardV2Binding.class},
            {R.layout.layout_reward_screen, LeaderboardLegacyBinding.class},
    };

    @Test
    public void eachLayoutInflatesToItsBindingWithItsViews() {
        for (Object[] row : DEFAULT) {
            assertBinding((Integer) row[0], (Class<?>) row[1]);
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLayoutsInflateToTheirSw600dpBindings() {
        for (Object[] row : SW600DP) {
            assertBinding((Integer) row[0], (Class<?>) row[1]);
        }
    }

    @Test
    public void includedLayoutsAreBoundAndRunWithTheirParent() {
        MainBindingImpl binding = (MainBindingImpl) inflate(R.layout.fragment_fast_reset);
        assertTrue(binding.lIntroduction instanceof IntroductionLayoutBinding);
        assertTrue(binding.listenLayout instanceof ListenBindingImpl);
        assertTrue(binding.cameraLayout instanceof CameraPreviewBinding);
        assertTrue(binding.introBinding instanceof ProgramAnimationBinding);
        assertSame(binding.lIntroduction, DataBindingUtil.getBinding(binding.lIntroduction.getRoot()));
        // The parent's pass sets the include's click listener (variable 6) on the start view.
        IntroductionLayoutBinding intro = (IntroductionLayoutBinding) binding.lIntroduction;
        binding.executePendingBindings();
        assertTrue(intro.mboundView1.hasOnClickListeners());
        assertFalse(binding.hasPendingBindings());
    }

    private static ViewDataBinding inflate(int layoutId) {
        // Screens inflate in an activity, under the app theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    /** The binding has the mapped class and every view it keeps (but the one the Alt card has not). */
    private static void assertBinding(int layoutId, Class<?> type) {
        ViewDataBinding binding = inflate(layoutId);
        assertSame(type, binding.getClass());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean held = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                if (!held || Modifier.isStatic(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())
                        || (type == ProgressCardAltBinding.class && field.getName().equals("progressTextContainer"))) {
                    continue;
                }
                try {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
