/*
 * Click handler for the contact-us screen's toolbar end icon: it makes the hosting
 * RalvaTraActivity handle a back press, so leaving the screen follows the activity's own back
 * logic.
 */
package app.contactus;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.ralvatra.ui.BaseProgramFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ContactUsBackListener implements View.OnClickListener
{
    public final ContactUsFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        final BaseProgramFragment baseFragment = this.fragment;
        final KProperty<Object>[] properties = ContactUsFragment.kProperties;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        final RalvaTraActivity ralvaTraActivity = baseFragment.activity;
        // The fragment's activity must still be set when the click arrives; if it is null,
        // checkNotNull throws instead of going back.
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }

    public ContactUsBackListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
