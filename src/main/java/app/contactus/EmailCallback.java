/*
 * Result handler for the contact-us send request: on either success or failure it hides the
 * loader, shows a message through the fragment and empties both form inputs so the next message
 * starts blank. Success shows the email_successfull text; failure shows the error text passed in.
 */
package app.contactus;

import android.widget.EditText;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.UserInformationResponse;

import app.core.base.BaseActivity;
import app.databinding.FormBaseBinding;
import app.network.ApiCallHandler;

import kotlin.jvm.internal.Intrinsics;

public final class EmailCallback implements ApiCallHandler.ApiCallback
{
    public final ContactUsFragment fragment;
    
    @Override
    public void onSuccess(final Object userInformationResponse) {
        // The response is only cast and null-checked; a payload that is not a
        // UserInformationResponse throws ClassCastException here, before the loader is dismissed.
        Intrinsics.checkNotNullParameter((UserInformationResponse) userInformationResponse, "response");
        final BaseActivity baseActivity = this.fragment.activity;
        Intrinsics.checkNotNull(baseActivity);
        baseActivity.dismissLoader();
        final ContactUsFragment fragment = this.fragment;
        final String string = fragment.getString(R.string.email_successfull);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.email_successfull)");
        fragment.showError(string);
        // The binding can be null once the fragment's view is gone, in which case clearing the
        // inputs is skipped rather than failing.
        final FormBaseBinding binding = (FormBaseBinding) this.fragment.binding;
        EditText editText;
        if (binding != null) {
            editText = binding.firstInput;
        }
        else {
            editText = null;
        }
        if (editText != null) {
            editText.setText("");
        }
        final FormBaseBinding binding2 = (FormBaseBinding) this.fragment.binding;
        EditText editText2;
        if (binding2 != null) {
            editText2 = binding2.secondInput;
        }
        else {
            editText2 = null;
        }
        if (editText2 != null) {
            editText2.setText("");
        }
    }

    @Override
    public void onError(final String s) {
        // Same sequence as onSuccess, except that the message passed in is shown instead of the
        // fixed success text.
        Intrinsics.checkNotNullParameter(s, "message");
        final BaseActivity baseActivity = this.fragment.activity;
        Intrinsics.checkNotNull(baseActivity);
        baseActivity.dismissLoader();
        this.fragment.showError(s);
        final FormBaseBinding binding = (FormBaseBinding) this.fragment.binding;
        EditText editText;
        if (binding != null) {
            editText = binding.firstInput;
        }
        else {
            editText = null;
        }
        if (editText != null) {
            editText.setText("");
        }
        final FormBaseBinding binding2 = (FormBaseBinding) this.fragment.binding;
        EditText editText2;
        if (binding2 != null) {
            editText2 = binding2.secondInput;
        }
        else {
            editText2 = null;
        }
        if (editText2 != null) {
            editText2.setText("");
        }
    }

    /**
     * Holds the fragment whose activity, binding and showError are used when the result arrives.
     */
    public EmailCallback(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
