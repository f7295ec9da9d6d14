/*
 * Handles a tap on an item of the activity's filter menu. The item's name is matched against
 * localized strings and a few fixed labels, and the first match wins. A match opens a fragment
 * through replaceFragment, starts an activity, shows a dialog or calls an activity method.
 * Whatever matches, the position is saved on the activity first and the popup is closed last.
 */
package app.ralvatra.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import app.company.CompanyKeyFragment;
import app.contactus.ContactUsFragment;
import app.dialog.ZipUtils;
import app.programs.FaqFragment;
import app.ui.filtermenu.FilterItem;
import app.ui.filtermenu.OnItemClickListener;
import app.ui.settings.SettingsFragment;
import app.ui.termspolicy.TermsPolicyFragment;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import com.raldevia.ralvatra.ui.tutorial.TutorialActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements OnItemClickListener<FilterItem> {
    
    public final RalvaTraActivity activity;
    
    public MenuItemClickListener(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(@NonNull View view, int position, @NonNull FilterItem filterItem) {
        // Stored before any matching, so a name that matches no branch still updates the
        // selection.
        activity.selectedFilterPosition = position;
        if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.faq))) {
            BaseProgramFragment fragment = new FaqFragment();
            activity.replaceFragment(fragment, true, true);
        }
        else if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.learn_more))) {
            Bundle bundle = new Bundle();
            bundle.putString("Clicked", "true");
            // Logs a LearnMore analytics event, with Clicked set to the string "true", before the
            // terms screen opens.
            activity.createViewModel().repository.getAnalytics().logEvent("LearnMore", bundle);
            Bundle arguments = new Bundle();
            arguments.putInt("x-terms-privacy", 7);
            TermsPolicyFragment fragment = new TermsPolicyFragment();
            // The arguments, with x-terms-privacy set to 7, go to addFragment before the same
            // fragment instance is passed to replaceFragment.
            activity.addFragment(fragment, arguments);
            activity.replaceFragment(fragment, true, false);
        } else if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.tutorial))) {
            // The static extracting flag is raised before TutorialActivity starts, and the fade
            // transition is applied right after startActivity.
            ZipUtils.extracting = true;
            Intent intent = new Intent(activity, TutorialActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.setting))) {
            BaseProgramFragment fragment = new SettingsFragment();
            activity.replaceFragment(fragment, true, true);

        }
        else if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.contact_us))) {
            BaseProgramFragment fragment = new ContactUsFragment();
            activity.replaceFragment(fragment, true, true);
        }
        else if (Intrinsics.areEqual(filterItem.name, "Device Id" )) {
            // Shows the Android id from the view model in a dialog whose button and dismiss
            // listeners are shared singletons.
            new MaterialAlertDialogBuilder(activity)
                    .setTitle("Device id")
                    .setMessage(activity.createViewModel().getAndroidId())
                    .setPositiveButton("ok", CancelDialogListener.INSTANCE)
                    .setOnDismissListener(NoOpDismissListener.INSTANCE)
                    .create().show();

        } else if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.follow_us_on))) {
            activity.openTwitter();
        } else if (Intrinsics.areEqual(filterItem.name, "Rating")) {
            activity.requestReview();
        }
        else if (Intrinsics.areEqual(filterItem.name, activity.getString(R.string.company_key))) {
            BaseProgramFragment fragment = new CompanyKeyFragment();
            activity.replaceFragment(fragment, true, false);
        }

        else if (Intrinsics.areEqual(filterItem.name, "Subscription Cancel")) {
            // Opens the Google Play subscriptions page through an ACTION_VIEW intent, so whichever
            // app handles the URI shows it.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions"));
            activity.startActivity(browserIntent);
        }

        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // The reference is cleared even when the popup was already hidden, so the activity
            // does not keep a closed popup after a tap.
            activity.popupWindow = null;
        }
    }
}
