/*
 * Wrapper observer for SingleLiveEvent that forwards a value only when the event's pending flag is
 * set. The same compareAndSet clears the flag, so each pending value reaches at most one delivery.
 */
package app.dialog;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {
    public final SingleLiveEvent owner;
    public final Observer observer;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.owner = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        SingleLiveEvent owner = this.owner;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
