package app.dialog;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for one-off events that warns when several observers register.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set before every setValue call; SingleEventObserver clears it when it delivers.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // another observer is already active
        if (hasActiveObservers()) {
            Log.e("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
            // removeObserver here only forwards to super.removeObserver.
            removeObserver(observer);
        }

        // The observer is registered wrapped in SingleEventObserver.
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer);
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
