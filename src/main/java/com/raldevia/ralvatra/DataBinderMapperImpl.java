/*
 * Chooses, for the Android data binding runtime, which generated binding class to build for an
 * inflated layout root. getDataBinder first turns a layout resource id into a small private index
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that index and compares the root view's
 * tag with exact strings, so the default and sw600dp versions of one layout produce different
 * binding classes. getLayoutId goes the other way, from a tag to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding-variable ids into names through
 * InnerBrLookup. All tables are static, filled once in static initializers and shared by every
 * instance.
 */
package com.raldevia.ralvatra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.CompanyKeyBinding;
import app.databinding.CompanyKeyLayoutBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContactFormBinding;
import app.databinding.ContactFormLegacyBinding;
import app.databinding.DialogAddDisocuntIdBinding;
import app.databinding.DialogAppUpdateBinding;
import app.databinding.DialogMessageForIlBinding;
import app.databinding.DialogRateUsBinding;
import app.databinding.DialogUserMissingBinding;
import app.databinding.ExpandableCardBinding;
import app.databinding.ExpandableCardV2Binding;
import app.databinding.FaqListBinding;
import app.databinding.FaqPanelBinding;
import app.databinding.FragmentPaymentAcessRalveLorBinding;
import app.databinding.FragmentPaymentAllProgramsBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeScrollBinding;
import app.databinding.IntroBinding;
import app.databinding.IntroductionBinding;
import app.databinding.IntroductionLayoutBinding;
import app.databinding.IntroductionLayoutSw600dpBinding;
import app.databinding.LanguageBinding;
import app.databinding.LeaderboardBinding;
import app.databinding.LeaderboardLegacyBinding;
import app.databinding.ListenBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MainScreenBinding;
import app.databinding.MessageBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.NavigationAltBinding;
import app.databinding.NavigationBinding;
import app.databinding.NextMessageBinding;
import app.databinding.OptionsBindingImpl;
import app.databinding.PaymentBinding;
import app.databinding.PricingBinding;
import app.databinding.ProgramAnimationBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProgressCardAltBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.ReminderSettingsLayoutBinding;
import app.databinding.RetryAltBinding;
import app.databinding.RetryBinding;
import app.databinding.SessionCompleteBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.ShareResultBinding;
import app.databinding.SplashAnimationBinding;
import app.databinding.TermsPolicyBinding;
import app.databinding.TipsDialogBinding;
import app.databinding.TitleDialogBindingImpl;
import app.databinding.TryAgainBinding;
import app.databinding.YesNoDialogBinding;
import app.databinding.YesNoDialogBinding2;
import app.databinding.YesNoDialogBindingImpl;
import app.databinding.YesNoDialogLayoutBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to the binding class for each layout. Two tables
 * must stay in step with the switch in getDataBinder: INTERNAL_LAYOUT_ID_LOOKUP (resource id to a private
 * index) and InnerLayoutIdLookup.sKeys (tag to resource id). A layout added to one but not the
 * others is either not bound or rejected at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private indices run from 1 to 45 with no gaps. Value 0 is never used as an index because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads anything not above 0
   * as "not a layout of this mapper". A new layout needs the next free number here, a put in the
   * static block, a case in the switch and its tag keys in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMINDRESET = 2;

  /**
   * Each constant name copies its layout file name letter for letter, spelling included, so it can
   * be matched by eye with its R.layout entry and its tag strings.
   */
  private static final int LAYOUT_DIALOGADDDISOCUNTID = 3;

  private static final int LAYOUT_DIALOGAPPUPDATE = 4;

  private static final int LAYOUT_DIALOGAPPUPDATEDMESSAGE = 5;

  private static final int LAYOUT_DIALOGCAMERAPERMISSION = 6;

  private static final int LAYOUT_DIALOGCHANGELANGUAGE = 7;

  private static final int LAYOUT_DIALOGEARPPHONESINTROALERT = 8;

  private static final int LAYOUT_DIALOGINTERNETCONNECITIVITY = 9;

  private static final int LAYOUT_DIALOGLASTUSEDIALOG = 10;

  private static final int LAYOUT_DIALOGLAYOUTSTARTAGAIN = 11;

  private static final int LAYOUT_DIALOGLAYOUTSUBSCRIPTIONCANCEL = 12;

  private static final int LAYOUT_DIALOGLEGALDISCLAIMER = 13;

  private static final int LAYOUT_DIALOGLOCKEDFASTRESET = 14;

  private static final int LAYOUT_DIALOGMESSAGEFORIL = 15;

  private static final int LAYOUT_DIALOGRATEUS = 16;

  private static final int LAYOUT_DIALOGUSERMISSING = 17;

  private static final int LAYOUT_DILAOGITEMENDSESSION = 18;

  private static final int LAYOUT_DOWNLOADINGLOADER = 19;

  private static final int LAYOUT_FRAGMENTCOMPANY = 20;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 21;

  private static final int LAYOUT_FRAGMENTEXAMANXIETY = 22;

  private static final int LAYOUT_FRAGMENTFASTRESET = 23;

  private static final int LAYOUT_FRAGMENTFREQUENTLYASKQUESTIONS = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTPAYMENTACESSFASTRESET = 26;

  private static final int LAYOUT_FRAGMENTPAYMENTALLPROGRAMS = 27;

  private static final int LAYOUT_FRAGMENTPAYMENTMONTHLYYEARLYPROGRAM = 28;

  private static final int LAYOUT_FRAGMENTPAYMENTPURCHASENOW = 29;

  private static final int LAYOUT_FRAGMENTPROGRAMCOMPLETED = 30;

  private static final int LAYOUT_FRAGMENTREMINDERS = 31;

  private static final int LAYOUT_FRAGMENTRESULT = 32;

  private static final int LAYOUT_FRAGMENTREWIND = 33;

  private static final int LAYOUT_FRAGMENTSETTINGS = 34;

  private static final int LAYOUT_FRAGMENTSTRESS = 35;

  private static final int LAYOUT_FRAGMENTTERMSPOLICY = 36;

  private static final int LAYOUT_HOMECAROUSELVIEW = 37;

  private static final int LAYOUT_INTRODUCTIONLAYOUT = 38;

  private static final int LAYOUT_ITEMINTROBEFORESTART = 39;

  private static final int LAYOUT_ITEMLAYOUTFAQADAPTER = 40;

  private static final int LAYOUT_LAYOUTBIGEMOJI = 41;

  private static final int LAYOUT_LAYOUTCAMERAPREVIEW = 42;

  private static final int LAYOUT_LAYOUTREWARDSCREEN = 43;

  private static final int LAYOUT_LAYOUTRIPPLELISTEN = 44;

  private static final int LAYOUT_NOTIFICATIONDIALOG = 45;

  /**
   * Keyed by R.layout resource id, with the private index as the value. The initial capacity of 45
   * equals the number of puts below. The field is public and static, so any write to it changes
   * which layouts getDataBinder accepts for every caller in the process.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Every index put here needs a matching case in getDataBinder. The switch has no default, so an index
    // without a case falls out of it and getDataBinder returns null, as it does for an unregistered layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // The puts follow the alphabetical order of the layout file names, which is also the order of
    // the index constants. The order of the puts has no effect on lookups, because SparseIntArray
    // keeps its keys sorted on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mind_reset, LAYOUT_ACTIVITYMINDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_disocunt_id, LAYOUT_DIALOGADDDISOCUNTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_updated_message, LAYOUT_DIALOGAPPUPDATEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_earpphones_intro_alert, LAYOUT_DIALOGEARPPHONESINTROALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_internet_connecitivity, LAYOUT_DIALOGINTERNETCONNECITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_last_use_dialog, LAYOUT_DIALOGLASTUSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_start_again, LAYOUT_DIALOGLAYOUTSTARTAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_subscription_cancel, LAYOUT_DIALOGLAYOUTSUBSCRIPTIONCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_legal_disclaimer, LAYOUT_DIALOGLEGALDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_locked_fast_reset, LAYOUT_DIALOGLOCKEDFASTRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_for_il, LAYOUT_DIALOGMESSAGEFORIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_missing, LAYOUT_DIALOGUSERMISSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilaog_item_end_session, LAYOUT_DILAOGITEMENDSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloading_loader, LAYOUT_DOWNLOADINGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company, LAYOUT_FRAGMENTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_anxiety, LAYOUT_FRAGMENTEXAMANXIETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_reset, LAYOUT_FRAGMENTFASTRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frequently_ask_questions, LAYOUT_FRAGMENTFREQUENTLYASKQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_acess_fast_reset, LAYOUT_FRAGMENTPAYMENTACESSFASTRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_all_programs, LAYOUT_FRAGMENTPAYMENTALLPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_monthly_yearly_program, LAYOUT_FRAGMENTPAYMENTMONTHLYYEARLYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_purchase_now, LAYOUT_FRAGMENTPAYMENTPURCHASENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_completed, LAYOUT_FRAGMENTPROGRAMCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewind, LAYOUT_FRAGMENTREWIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stress, LAYOUT_FRAGMENTSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_policy, LAYOUT_FRAGMENTTERMSPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_carousel_view, LAYOUT_HOMECAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction_layout, LAYOUT_INTRODUCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_before_start, LAYOUT_ITEMINTROBEFORESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_faq_adapter, LAYOUT_ITEMLAYOUTFAQADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_big_emoji, LAYOUT_LAYOUTBIGEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_preview, LAYOUT_LAYOUTCAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_screen, LAYOUT_LAYOUTREWARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ripple_listen, LAYOUT_LAYOUTRIPPLELISTEN);
    // This is the 45th and last put. Lookups on this table are a binary search over the 45 sorted
    // resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_dialog, LAYOUT_NOTIFICATIONDIALOG);
  }

  /**
   * Builds the binding for a layout that has a single root view. Example: for layoutId
   * R.layout.fragment_home the lookup gives 25 and the LAYOUT_FRAGMENTHOME case runs. There, the
   * tag "layout-sw600dp/fragment_home_0" builds HomeScrollBinding, "layout/fragment_home_0" builds
   * HomeBinding, and "layout-land/fragment_home_0" throws IllegalArgumentException. A layout id
   * missing from the table gives 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids are turned into the dense 1..45 range that the switch cases use. An id that was
    // never put in the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. An untagged root
      // of some other layout therefore returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be matched to any variant, so this is a
        // hard failure and not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exact strings. A tag that matches none of them throws
      // IllegalArgumentException that names the layout and the received tag. Adding a variant to
      // sKeys without adding its string here makes getLayoutId accept the tag while this method rejects it.
      switch(localizedLayoutId) {
        // activity_main has only a default variant, so a single string is accepted, and the class
        // built for it is IntroBinding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new IntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Where a layout has two variants, the order of the two checks does not matter. Each check
        // compares the whole tag for equality, and one tag can equal at most one of the strings.
        case  LAYOUT_ACTIVITYMINDRESET: {
          if ("layout-sw600dp/activity_mind_reset_0".equals(tag)) {
            return new NavigationAltBinding(component, view);
          }
          if ("layout/activity_mind_reset_0".equals(tag)) {
            return new NavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mind_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDISOCUNTID: {
          if ("layout/dialog_add_disocunt_id_0".equals(tag)) {
            return new DialogAddDisocuntIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_disocunt_id is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        // dialog_app_updated_message is bound with RetryBinding, and the next case,
        // dialog_camera_permission, with RetryAltBinding. Changes to either class should be
        // checked against the layout it is actually built for here.
        case  LAYOUT_DIALOGAPPUPDATEDMESSAGE: {
          if ("layout/dialog_app_updated_message_0".equals(tag)) {
            return new RetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_updated_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAPERMISSION: {
          if ("layout/dialog_camera_permission_0".equals(tag)) {
            return new RetryAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          if ("layout/dialog_change_language_0".equals(tag)) {
            return new LanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_language is invalid. Received: " + tag);
        }
        // Here the default string is checked before the sw600dp one, the reverse of the
        // activity_mind_reset case. Either order gives the same result for any tag.
        case  LAYOUT_DIALOGEARPPHONESINTROALERT: {
          if ("layout/dialog_earpphones_intro_alert_0".equals(tag)) {
            return new YesNoDialogBinding(component, view);
          }
          if ("layout-sw600dp/dialog_earpphones_intro_alert_0".equals(tag)) {
            return new YesNoDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_earpphones_intro_alert is invalid. Received: " + tag);
        }
        // dialog_internet_connecitivity gets SplashAnimationBinding, the class built below. Its
        // layout name is spelled as in R.layout and in the tag table, and all three spellings must
        // stay identical for a lookup to succeed.
        case  LAYOUT_DIALOGINTERNETCONNECITIVITY: {
          if ("layout/dialog_internet_connecitivity_0".equals(tag)) {
            return new SplashAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internet_connecitivity is invalid. Received: " + tag);
        }
        // A default tag builds YesNoDialogBinding2, while the sw600dp tag builds
        // MessageDialogBinding. The same layout id therefore yields two unrelated classes
        // depending only on which resource folder supplied the inflated file.
        case  LAYOUT_DIALOGLASTUSEDIALOG: {
          if ("layout/dialog_last_use_dialog_0".equals(tag)) {
            return new YesNoDialogBinding2(component, view);
          }
          if ("layout-sw600dp/dialog_last_use_dialog_0".equals(tag)) {
            return new MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_last_use_dialog is invalid. Received: " + tag);
        }
        // This layout has only a default variant in both this switch and the tag table. Any
        // sw600dp tag for it throws here, and getLayoutId also resolves that tag to 0.
        case  LAYOUT_DIALOGLAYOUTSTARTAGAIN: {
          if ("layout/dialog_layout_start_again_0".equals(tag)) {
            return new YesNoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_start_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTSUBSCRIPTIONCANCEL: {
          if ("layout/dialog_layout_subscription_cancel_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_subscription_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEGALDISCLAIMER: {
          if ("layout/dialog_legal_disclaimer_0".equals(tag)) {
            return new TipsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_legal_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCKEDFASTRESET: {
          if ("layout/dialog_locked_fast_reset_0".equals(tag)) {
            return new TryAgainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_locked_fast_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEFORIL: {
          if ("layout/dialog_message_for_il_0".equals(tag)) {
            return new DialogMessageForIlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_for_il is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMISSING: {
          if ("layout/dialog_user_missing_0".equals(tag)) {
            return new DialogUserMissingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_missing is invalid. Received: " + tag);
        }
        case  LAYOUT_DILAOGITEMENDSESSION: {
          if ("layout/dilaog_item_end_session_0".equals(tag)) {
            return new NextMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dilaog_item_end_session is invalid. Received: " + tag);
        }
        // downloading_loader is bound with ProgressBinding; only its default tag is accepted.
        case  LAYOUT_DOWNLOADINGLOADER: {
          if ("layout/downloading_loader_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for downloading_loader is invalid. Received: " + tag);
        }
        // For fragment_company, an sw600dp tag gives CompanyKeyLayoutBinding and a default tag
        // gives CompanyKeyBinding. The caller receives the common ViewDataBinding type and must
        // cast to the class that matches the folder in use.
        case  LAYOUT_FRAGMENTCOMPANY: {
          if ("layout-sw600dp/fragment_company_0".equals(tag)) {
            return new CompanyKeyLayoutBinding(component, view);
          }
          if ("layout/fragment_company_0".equals(tag)) {
            return new CompanyKeyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout-sw600dp/fragment_contact_us_0".equals(tag)) {
            return new ContactFormLegacyBinding(component, view);
          }
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new ContactFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        // fragment_exam_anxiety is bound with HomeBindingImpl, while fragment_home, a few cases
        // below, uses HomeBinding or HomeScrollBinding. The class names do not follow the layout
        // names, so the case label is the only reliable link between a layout and its binding.
        case  LAYOUT_FRAGMENTEXAMANXIETY: {
          if ("layout/fragment_exam_anxiety_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_anxiety is invalid. Received: " + tag);
        }
        // fragment_fast_reset builds MainBindingImpl, and fragment_stress, further down, builds
        // MainScreenBinding. These are two distinct classes for two distinct layouts.
        case  LAYOUT_FRAGMENTFASTRESET: {
          if ("layout/fragment_fast_reset_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREQUENTLYASKQUESTIONS: {
          if ("layout-sw600dp/fragment_frequently_ask_questions_0".equals(tag)) {
            return new FaqPanelBinding(component, view);
          }
          if ("layout/fragment_frequently_ask_questions_0".equals(tag)) {
            return new FaqListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frequently_ask_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout-sw600dp/fragment_home_0".equals(tag)) {
            return new HomeScrollBinding(component, view);
          }
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The payment layouts each have only a default variant. A tag from any other resource
        // folder throws for all four of them.
        case  LAYOUT_FRAGMENTPAYMENTACESSFASTRESET: {
          if ("layout/fragment_payment_acess_fast_reset_0".equals(tag)) {
            return new FragmentPaymentAcessRalveLorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_acess_fast_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTALLPROGRAMS: {
          if ("layout/fragment_payment_all_programs_0".equals(tag)) {
            return new FragmentPaymentAllProgramsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_all_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMONTHLYYEARLYPROGRAM: {
          if ("layout/fragment_payment_monthly_yearly_program_0".equals(tag)) {
            return new PricingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_monthly_yearly_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTPURCHASENOW: {
          if ("layout/fragment_payment_purchase_now_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_purchase_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMCOMPLETED: {
          if ("layout/fragment_program_completed_0".equals(tag)) {
            return new SessionCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_completed is invalid. Received: " + tag);
        }
        // For fragment_reminders the default check comes first, giving ReminderSettingsBinding.
        // The sw600dp tag gives ReminderSettingsLayoutBinding.
        case  LAYOUT_FRAGMENTREMINDERS: {
          if ("layout/fragment_reminders_0".equals(tag)) {
            return new ReminderSettingsBinding(component, view);
          }
          if ("layout-sw600dp/fragment_reminders_0".equals(tag)) {
            return new ReminderSettingsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new ShareResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWIND: {
          if ("layout/fragment_rewind_0".equals(tag)) {
            return new IntroductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewind is invalid. Received: " + tag);
        }
        // Both classes built for fragment_settings are Impl classes. The sw600dp tag yields
        // OptionsBindingImpl and the default tag yields SettingsBindingImpl.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout-sw600dp/fragment_settings_0".equals(tag)) {
            return new OptionsBindingImpl(component, view);
          }
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRESS: {
          if ("layout/fragment_stress_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSPOLICY: {
          if ("layout/fragment_terms_policy_0".equals(tag)) {
            return new TermsPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_policy is invalid. Received: " + tag);
        }
        // home_carousel_view has two variants, ProgressCardAltBinding for sw600dp and
        // ProgressCardBinding for the default folder, and both map back to the same resource id in
        // InnerLayoutIdLookup.
        case  LAYOUT_HOMECAROUSELVIEW: {
          if ("layout-sw600dp/home_carousel_view_0".equals(tag)) {
            return new ProgressCardAltBinding(component, view);
          }
          if ("layout/home_carousel_view_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INTRODUCTIONLAYOUT: {
          if ("layout/introduction_layout_0".equals(tag)) {
            return new IntroductionLayoutBinding(component, view);
          }
          if ("layout-sw600dp/introduction_layout_0".equals(tag)) {
            return new IntroductionLayoutSw600dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for introduction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTROBEFORESTART: {
          if ("layout/item_intro_before_start_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intro_before_start is invalid. Received: " + tag);
        }
        // FAQ list items have their own layout, separate from fragment_frequently_ask_questions.
        // Each item root is bound with ExpandableCardBinding, or ExpandableCardV2Binding when
        // inflated from the sw600dp folder.
        case  LAYOUT_ITEMLAYOUTFAQADAPTER: {
          if ("layout/item_layout_faq_adapter_0".equals(tag)) {
            return new ExpandableCardBinding(component, view);
          }
          if ("layout-sw600dp/item_layout_faq_adapter_0".equals(tag)) {
            return new ExpandableCardV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_faq_adapter is invalid. Received: " + tag);
        }
        // layout_big_emoji is bound with ProgramAnimationBinding; no sw600dp string is accepted.
        case  LAYOUT_LAYOUTBIGEMOJI: {
          if ("layout/layout_big_emoji_0".equals(tag)) {
            return new ProgramAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_big_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAPREVIEW: {
          if ("layout/layout_camera_preview_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_preview is invalid. Received: " + tag);
        }
        // layout_reward_screen yields LeaderboardBinding for the default tag and
        // LeaderboardLegacyBinding for the sw600dp tag.
        case  LAYOUT_LAYOUTREWARDSCREEN: {
          if ("layout/layout_reward_screen_0".equals(tag)) {
            return new LeaderboardBinding(component, view);
          }
          if ("layout-sw600dp/layout_reward_screen_0".equals(tag)) {
            return new LeaderboardLegacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reward_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRIPPLELISTEN: {
          if ("layout/layout_ripple_listen_0".equals(tag)) {
            return new ListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ripple_listen is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, so control leaves it only through a
        // return or a throw in a matched case, or through an index that has no case.
        case  LAYOUT_NOTIFICATIONDIALOG: {
          if ("layout/notification_dialog_0".equals(tag)) {
            return new TitleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_dialog is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the data binding runtime that this mapper does not handle the layout, so
    // it can try other mappers such as the one named in collectDependencies.
    return null;
  }

  /**
   * This overload is for layouts that inflate into several root views, such as those with a merge
   * root. A null or empty array returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other roots of the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so only the tag check remains.
    }
    // Every path that does not throw ends here, so this overload returns null for every input it
    // accepts.
    return null;
  }

  /**
   * Returns the layout resource id for a root tag, or 0 for a null or unknown tag. Example: both
   * "layout/fragment_home_0" and "layout-sw600dp/fragment_home_0" return R.layout.fragment_home,
   * while "layout/fragment_home_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The conditional below turns that into 0, so the
    // Integer is never unboxed while null and no NullPointerException is thrown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on each call with exactly one element, the base-adapters mapper from the
   * data binding library. That lets its layouts and BR ids be consulted alongside the ones
   * registered here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name stored for a binding-variable id, or null when the id is not among the 17
   * entries of InnerBrLookup, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table is built when this nested class is first used, which is the first
   * convertBrIdToString call, and not when DataBinderMapperImpl itself is loaded. The initial
   * capacity of 17 equals the number of puts.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(17);

    static {
      // _all is the data binding id meaning "every property changed". Its name is stored like any
      // other variable name.
      sKeys.put(BR._all, "_all");
      // Each stored string is the BR field name written out by hand. If a BR field is renamed and
      // its string here is not updated, the old name is returned for the new id.
      sKeys.put(BR.activityViewModel, "activityViewModel");
      sKeys.put(BR.anxietyViewModel, "anxietyViewModel");
      sKeys.put(BR.askedQuestionsViewModel, "askedQuestionsViewModel");
      sKeys.put(BR.calmResetViewModel, "calmResetViewModel");
      sKeys.put(BR.carouselPresenter, "carouselPresenter");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.purchasePlan, "purchasePlan");
      sKeys.put(BR.selectedPlan, "selectedPlan");
      sKeys.put(BR.sessionData, "sessionData");
      sKeys.put(BR.settingViewModel, "settingViewModel");
      sKeys.put(BR.shareData, "shareData");
      sKeys.put(BR.topRankViewModel, "topRankViewModel");
      sKeys.put(BR.traumaRewindViewModel, "traumaRewindViewModel");
      sKeys.put(BR.userSettingViewModel, "userSettingViewModel");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewModelStress, "viewModelStress");
    }
  }

  /**
   * Reverse lookup from tag string to layout resource id, used by getLayoutId. The keys must be the exact
   * strings tested in getDataBinder. A key here with no matching string there lets getLayoutId resolve a tag that getDataBinder then
   * rejects.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 58 equals the number of keys: 45 default-folder tags plus 13 sw600dp tags.
     * Each of the 45 layouts has a default tag, and 13 of them also have an sw600dp tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Every key has the same form: the resource folder, a slash, the layout name and the suffix
      // _0. getDataBinder compares tags against exactly these strings, so a difference of a single
      // character makes a tag unknown to both methods.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Each sw600dp key maps to the same resource id as its default key. The two tags differ in
      // the binding class getDataBinder builds for them, not in the id getLayoutId returns.
      sKeys.put("layout-sw600dp/activity_mind_reset_0", R.layout.activity_mind_reset);
      sKeys.put("layout/activity_mind_reset_0", R.layout.activity_mind_reset);
      sKeys.put("layout/dialog_add_disocunt_id_0", R.layout.dialog_add_disocunt_id);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_app_updated_message_0", R.layout.dialog_app_updated_message);
      sKeys.put("layout/dialog_camera_permission_0", R.layout.dialog_camera_permission);
      sKeys.put("layout/dialog_change_language_0", R.layout.dialog_change_language);
      sKeys.put("layout/dialog_earpphones_intro_alert_0", R.layout.dialog_earpphones_intro_alert);
      sKeys.put("layout-sw600dp/dialog_earpphones_intro_alert_0", R.layout.dialog_earpphones_intro_alert);
      sKeys.put("layout/dialog_internet_connecitivity_0", R.layout.dialog_internet_connecitivity);
      sKeys.put("layout/dialog_last_use_dialog_0", R.layout.dialog_last_use_dialog);
      sKeys.put("layout-sw600dp/dialog_last_use_dialog_0", R.layout.dialog_last_use_dialog);
      sKeys.put("layout/dialog_layout_start_again_0", R.layout.dialog_layout_start_again);
      sKeys.put("layout/dialog_layout_subscription_cancel_0", R.layout.dialog_layout_subscription_cancel);
      sKeys.put("layout/dialog_legal_disclaimer_0", R.layout.dialog_legal_disclaimer);
      sKeys.put("layout/dialog_locked_fast_reset_0", R.layout.dialog_locked_fast_reset);
      sKeys.put("layout/dialog_message_for_il_0", R.layout.dialog_message_for_il);
      sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_user_missing_0", R.layout.dialog_user_missing);
      sKeys.put("layout/dilaog_item_end_session_0", R.layout.dilaog_item_end_session);
      sKeys.put("layout/downloading_loader_0", R.layout.downloading_loader);
      sKeys.put("layout-sw600dp/fragment_company_0", R.layout.fragment_company);
      sKeys.put("layout/fragment_company_0", R.layout.fragment_company);
      sKeys.put("layout-sw600dp/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_exam_anxiety_0", R.layout.fragment_exam_anxiety);
      sKeys.put("layout/fragment_fast_reset_0", R.layout.fragment_fast_reset);
      sKeys.put("layout-sw600dp/fragment_frequently_ask_questions_0", R.layout.fragment_frequently_ask_questions);
      sKeys.put("layout/fragment_frequently_ask_questions_0", R.layout.fragment_frequently_ask_questions);
      sKeys.put("layout-sw600dp/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_payment_acess_fast_reset_0", R.layout.fragment_payment_acess_fast_reset);
      sKeys.put("layout/fragment_payment_all_programs_0", R.layout.fragment_payment_all_programs);
      sKeys.put("layout/fragment_payment_monthly_yearly_program_0", R.layout.fragment_payment_monthly_yearly_program);
      sKeys.put("layout/fragment_payment_purchase_now_0", R.layout.fragment_payment_purchase_now);
      sKeys.put("layout/fragment_program_completed_0", R.layout.fragment_program_completed);
      sKeys.put("layout/fragment_reminders_0", R.layout.fragment_reminders);
      sKeys.put("layout-sw600dp/fragment_reminders_0", R.layout.fragment_reminders);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_rewind_0", R.layout.fragment_rewind);
      sKeys.put("layout-sw600dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_stress_0", R.layout.fragment_stress);
      sKeys.put("layout/fragment_terms_policy_0", R.layout.fragment_terms_policy);
      sKeys.put("layout-sw600dp/home_carousel_view_0", R.layout.home_carousel_view);
      sKeys.put("layout/home_carousel_view_0", R.layout.home_carousel_view);
      sKeys.put("layout/introduction_layout_0", R.layout.introduction_layout);
      sKeys.put("layout-sw600dp/introduction_layout_0", R.layout.introduction_layout);
      sKeys.put("layout/item_intro_before_start_0", R.layout.item_intro_before_start);
      sKeys.put("layout/item_layout_faq_adapter_0", R.layout.item_layout_faq_adapter);
      sKeys.put("layout-sw600dp/item_layout_faq_adapter_0", R.layout.item_layout_faq_adapter);
      sKeys.put("layout/layout_big_emoji_0", R.layout.layout_big_emoji);
      sKeys.put("layout/layout_camera_preview_0", R.layout.layout_camera_preview);
      sKeys.put("layout/layout_reward_screen_0", R.layout.layout_reward_screen);
      sKeys.put("layout-sw600dp/layout_reward_screen_0", R.layout.layout_reward_screen);
      sKeys.put("layout/layout_ripple_listen_0", R.layout.layout_ripple_listen);
      // This is the last key. A layout added to INTERNAL_LAYOUT_ID_LOOKUP also needs at least its
      // default-folder tag here, or getLayoutId returns 0 for it.
      sKeys.put("layout/notification_dialog_0", R.layout.notification_dialog);
    }
  }
}
