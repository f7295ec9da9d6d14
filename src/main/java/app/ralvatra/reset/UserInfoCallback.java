package app.ralvatra.reset;

import android.widget.TextView;

import com.raldevia.ralvatra.model.UserInformation;
import com.raldevia.ralvatra.model.UserInformationResponse;

import app.databinding.HomeBaseBinding;
import app.network.ApiCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoCallback implements ApiCallback<UserInformationResponse> {
    public final HomeFragment owner;

    @Override
    public void onSuccess(UserInformationResponse result) {
        UserInformationResponse context = (UserInformationResponse) result;
        HomeFragment userInfo = owner;
        userInfo.userInformation = context.getData();
        HomeBaseBinding count = userInfo.binding;
        TextView binding;
        if (count != null) {
            binding = count.positiveImpactText;
        } else {
            binding = null;
        }
        if (binding == null) {
            return;
        }
        UserInformation rewardTotalPoints = context.getData();
        Intrinsics.checkNotNull(rewardTotalPoints);
        binding.setText(String.valueOf(rewardTotalPoints.getTotal_points()));
    }

    @Override
    public void onError(String context) {
        owner.showError("Something went wrong");
    }

    public UserInfoCallback(HomeFragment owner) {
        this.owner = owner;
    }
}
