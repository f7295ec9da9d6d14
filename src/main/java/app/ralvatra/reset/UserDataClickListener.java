package app.ralvatra.reset;

import android.os.Bundle;
import android.view.View;

import app.ui.picker.RewardFragment;

public final class UserDataClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = owner;
        Bundle program = new Bundle();
        program.putSerializable("x-user-data", fragment.userInformation);
        fragment.showFragment(fragment.attachFragment(new RewardFragment(), program), true, true);
    }

    public UserDataClickListener(HomeFragment programs) {
        owner = programs;
    }
}
