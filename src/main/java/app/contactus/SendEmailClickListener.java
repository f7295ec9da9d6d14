/*
 * Send handler for the contact-us form: it validates the first input as an email and the second as
 * a message, then posts them with device details through ApiService and hands the result to
 * EmailCallback. Validation stops at the first problem and shows one toast: empty email, then
 * empty message, then an email that fails Patterns.EMAIL_ADDRESS. Only a valid form shows the
 * loader, which EmailCallback later dismisses.
 */
package app.contactus;

import android.os.Build;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.UserInformationResponse;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.base.BaseActivity;
import app.databinding.FormBaseBinding;
import app.network.ApiCallHandler;
import app.network.ApiService;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SendEmailClickListener implements View.OnClickListener
{
    public final ContactUsFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        final ContactUsFragment fragment = this.fragment;
        final KProperty<Object>[] properties = ContactUsFragment.kProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        // A null binding leaves the input null, and the checkNotNull below throws; the form must
        // be on screen when the button is tapped.
        final FormBaseBinding formBinding = (FormBaseBinding) fragment.binding;
        // Stays null unless ApiService is available; see the request step below.
        Single<JsonObject> shareApp = null;
        AppCompatEditText appCompatEditText;
        if (formBinding != null) {
            appCompatEditText = formBinding.firstInput;
        }
        else {
            appCompatEditText = null;
        }
        Intrinsics.checkNotNull(appCompatEditText);
        final boolean emailEmpty = ralvaTraActivity.isEmptyString(String.valueOf(appCompatEditText.getText()));
        // valid starts true and any failed check clears it, so the request is built only when all
        // three checks pass.
        boolean valid = true;
        RalvaTraActivity messageActivity;
        String string;
        String expression;
        if (emailEmpty) {
            messageActivity = fragment.activity;
            Intrinsics.checkNotNull(messageActivity);
            // The toast goes through the activity, not through the fragment's showError that
            // EmailCallback uses.
            string = fragment.getString(R.string.please_enter_email);
            expression = "getString(R.string.please_enter_email)";
            Intrinsics.checkNotNullExpressionValue(string, expression);
            messageActivity.showToast(string);
            valid = false;
        }
        else {
            final RalvaTraActivity ralvaTraActivity2 = fragment.activity;
            Intrinsics.checkNotNull(ralvaTraActivity2);
            final FormBaseBinding formBinding2 = (FormBaseBinding) fragment.binding;
            AppCompatEditText appCompatEditText2;
            if (formBinding2 != null) {
                appCompatEditText2 = formBinding2.secondInput;
            }
            else {
                appCompatEditText2 = null;
            }
            Intrinsics.checkNotNull(appCompatEditText2);
            // Reached only when the email is present; an empty message blocks sending with its own
            // toast.
            if (ralvaTraActivity2.isEmptyString(String.valueOf(appCompatEditText2.getText()))) {
                messageActivity = fragment.activity;
                Intrinsics.checkNotNull(messageActivity);
                string = fragment.getString(R.string.please_enter_mesage);
                expression = "getString(R.string.please_enter_mesage)";
                Intrinsics.checkNotNullExpressionValue(string, expression);
                messageActivity.showToast(string);
                valid = false;
            }
            else {
                Intrinsics.checkNotNull(fragment.activity);
                final FormBaseBinding formBinding3 = (FormBaseBinding) fragment.binding;
                AppCompatEditText appCompatEditText3;
                if (formBinding3 != null) {
                    appCompatEditText3 = formBinding3.firstInput;
                }
                else {
                    appCompatEditText3 = null;
                }
                Intrinsics.checkNotNull(appCompatEditText3);
                final String value = String.valueOf(appCompatEditText3.getText());
                final String string2 = fragment.getString(R.string.please_enter_valid_email);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             \u2026please_enter_valid_email)");
                Intrinsics.checkNotNullParameter(value, "et");
                Intrinsics.checkNotNullParameter(string2, "msg");
                // Email format is checked last, so an input such as abc with no @ sign gets the
                // valid-email toast only after both fields are non-empty.
                if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    messageActivity = fragment.activity;
                    Intrinsics.checkNotNull(messageActivity);
                    string = fragment.getString(R.string.please_enter_valid_email);
                    expression = "getString(R.string.please_enter_valid_email)";
                    Intrinsics.checkNotNullExpressionValue(string, expression);
                    messageActivity.showToast(string);
                    valid = false;
                }
            }
        }
        if (valid) {
            final BaseActivity baseActivity = fragment.activity;
            Intrinsics.checkNotNull(baseActivity);
            // The loader is shown before the request is built; EmailCallback's onSuccess and
            // onError are where it is dismissed.
            baseActivity.showLoader();
            final FormBaseBinding formBinding4 = (FormBaseBinding) fragment.binding;
            AppCompatEditText firstInput;
            Editable text2;
            if (formBinding4 != null && (firstInput = formBinding4.firstInput) != null) {
                text2 = firstInput.getText();
            }
            else {
                text2 = null;
            }
            // Text is copied into the fragment's fields and from there into the request map, so
            // after a send the fields hold the submitted text.
            fragment.email = String.valueOf(text2);
            final FormBaseBinding formBinding5 = (FormBaseBinding) fragment.binding;
            AppCompatEditText secondInput;
            Editable text3;
            if (formBinding5 != null && (secondInput = formBinding5.secondInput) != null) {
                text3 = secondInput.getText();
            }
            else {
                text3 = null;
            }
            fragment.message = String.valueOf(text3);
            // Request body: email and message from the form, the fixed device value Android, the
            // OS release as os and the device model as model_name.
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("email", fragment.email);
            hashMap.put("message", fragment.message);
            hashMap.put("device", "Android");
            final String release = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
            hashMap.put("os", release);
            final String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            hashMap.put("model_name", model);
            final ApiService apiService = fragment.getNavigator();
            // If getNavigator returns null the call is never made, shareApp stays null and the
            // checkNotNull below throws with the loader still showing.
            if (apiService != null) {
                shareApp = apiService.sendContactUsEmail(hashMap);
            }
            final RalvaTraActivity ralvaTraActivity3 = fragment.activity;
            Intrinsics.checkNotNull(ralvaTraActivity3);
            Intrinsics.checkNotNull(shareApp);
            // ApiCallHandler is given the activity, the request and UserInformationResponse as the
            // expected reply type; subscribe hands each outcome to an EmailCallback for this
            // fragment.
            new ApiCallHandler<>(ralvaTraActivity3, shareApp, UserInformationResponse.class).subscribe(new EmailCallback(fragment));
        }
    }

    public SendEmailClickListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
