package app.dialog;

import android.util.Log;

import j.r.s;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events that warns when several observers register.
 */
public final class SingleLiveEvent<T> extends j.r.r_2<T> {

    /**
     * Set before every h call; nothing in this class clears it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void d(j.r.l_2 owner, s<? super T> observer) {
        super.d(owner, observer);

        // another observer is already active
        if (c > 0) {
            Log.e("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
            // g here only forwards to super.g.
            g(observer);
        }

        // The observer is registered again, this time wrapped in SingleLiveEventObserver.
        super.d(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public void g(s<? super T> observer) {
        super.g(observer);
    }

    @Override
    public void h(T t) {
        pending.set(true);
        super.h(t);
    }
}
