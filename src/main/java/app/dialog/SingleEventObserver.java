package app.dialog;

import j.r.s;

import m.s.c.j_2;

/**
 * Observer bound to a SingleLiveEvent that gates on its pending flag.
 */
public final class SingleEventObserver implements s {
    public final SingleLiveEvent owner;
    public final s observer;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, s observer) {
        this.owner = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void a(Object obj) {
        SingleLiveEvent owner = this.owner;
        s observer = this.observer;
        j_2.e(owner, "this$0");
        j_2.e(observer, "$observer");
        // The check and clear are atomic: of repeated or concurrent deliveries, only one sees
        // pending true and resets it.
        if (owner.pending.compareAndSet(true, false)) {
            j_2.e("SingleLiveEvent", "tag");
            j_2.e("Already Handled", "message");
        }
    }
}
