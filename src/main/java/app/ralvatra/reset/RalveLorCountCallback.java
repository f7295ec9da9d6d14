package app.ralvatra.reset;

import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raldevia.ralvatra.R;

import app.databinding.HomeBaseBinding;
import app.network.ApiCallback;
import app.prefs.AppPrefs;
import app.camera.CameraUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RalveLorCountCallback implements ApiCallback<JsonObject> {
    public final HomeFragment owner;

    @Override
    public void onSuccess(JsonObject result) {
        JsonObject response = (JsonObject) result;
        JsonObject jsonobj = new Gson().fromJson(response.get("data"), JsonObject.class);

        HomeFragment displayLabel = owner;
        String programType = jsonobj.get("ralvelor_count").toString();
        displayLabel.cachedCount = Integer.parseInt(programType);
        displayLabel.cachedFlag = Boolean.parseBoolean(jsonobj.get("new_user").toString());
        Log.e("checkResponse::", response.toString());
        Log.e("ralveLorUsedCount::", String.valueOf(displayLabel.cachedCount));
        Log.e("new_user::", String.valueOf(displayLabel.cachedFlag));

        boolean inIsrael = StringsKt.equals(displayLabel.createViewModel().getNetworkCountry(), "IL", true);
        if (inIsrael) {
            AppPrefs app = displayLabel.getSession();
            AppPrefs secondApp;
            // Only hide for English or Hebrew in Israel
            if (StringsKt.equals(app != null ? app.getSelectedLanguage() : null, "en", true)
                    || StringsKt.equals((secondApp = displayLabel.getSession()) != null ? secondApp.getSelectedLanguage() : null, "iw", true)) {
                HomeBaseBinding binding = displayLabel.binding;
                if (binding != null) {
                    AppCompatTextView freeLabel = binding.freeLabel;
                    if (freeLabel != null) {
                        CameraUtils.setGone(freeLabel);
                        return;
                    }
                }
                return;
            }
            // Israel + other languages --> continue with normal free label logic
        }

        Boolean newUser = displayLabel.cachedFlag;
        if (newUser == null || !Intrinsics.areEqual(newUser, Boolean.TRUE)) {
            HomeBaseBinding binding = displayLabel.binding;
            if (binding != null) {
                AppCompatTextView freeLabel = binding.freeLabel;
                if (freeLabel != null) {
                    CameraUtils.setVisible(freeLabel);
                }
            }
            HomeBaseBinding binding2 = displayLabel.binding;
            TextView text = null;
            if (binding2 != null) {
                text = binding2.freeLabel;
            }
            if (text == null) {
                return;
            }
            String label = displayLabel.requireContext().getString(R.string.m_free);
            text.setText(label);
            return;
        }

        Integer size = displayLabel.cachedCount;
        Intrinsics.checkNotNull(size);
        if (3 - size.intValue() > 0) {
            HomeBaseBinding binding = displayLabel.binding;
            if (binding != null) {
                AppCompatTextView freeLabel = binding.freeLabel;
                if (freeLabel != null) {
                    CameraUtils.setVisible(freeLabel);
                }
            }
            HomeBaseBinding binding2 = displayLabel.binding;
            TextView text = null;
            if (binding2 != null) {
                text = binding2.freeLabel;
            }
            if (text == null) {
                return;
            }
            Integer size5 = displayLabel.cachedCount;
            Intrinsics.checkNotNull(size5);
            String label = 3 - size5.intValue() + " " + displayLabel.requireContext().getString(R.string.m_free);
            text.setText(label);
            return;
        }

        HomeBaseBinding binding = displayLabel.binding;
        AppCompatTextView freeLabel;
        if (binding == null || (freeLabel = binding.freeLabel) == null) {
            return;
        }
        CameraUtils.setGone(freeLabel);
    }

    @Override
    public void onError(String error) {
        owner.showError("Something went wrong");
    }

    public RalveLorCountCallback(HomeFragment subscribeUser) {
        owner = subscribeUser;
    }
}
