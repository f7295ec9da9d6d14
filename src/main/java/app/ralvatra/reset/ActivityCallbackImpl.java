package app.ralvatra.reset;

import android.os.Handler;
import android.os.Looper;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class ActivityCallbackImpl implements RalvaTraActivity.ResultCallback {
    public final HomeFragment owner;

    @Override
    public void onSuccess() {
        HomeFragment owner2 = owner;
        Handler handler = new Handler(Looper.getMainLooper());
        ExamAnxietyCheckRunnable runnable = new ExamAnxietyCheckRunnable(owner2);
        handler.post(runnable);
    }

    @Override
    public void onFailure() {
        HomeFragment owner2 = owner;
        Handler handler = new Handler(Looper.getMainLooper());
        ExamAnxietyCheckRunnable runnable = new ExamAnxietyCheckRunnable(owner2);
        handler.post(runnable);
    }

    public ActivityCallbackImpl(HomeFragment songsFragment) {
        owner = songsFragment;
    }
}
