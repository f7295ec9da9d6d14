/*
 * Forwards clicks to onSafeClick but drops any click that arrives within intervalMillis of the
 * last forwarded one.
 */
package app.dialog;

import android.os.SystemClock;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;

    public int intervalMillis;

    public final Function1<View, Unit> onSafeClick;

    public DebouncedClickListener(int intervalMillis, Function1 onSafeCLick, int defaultsMask) {
        // bit 0 of the mask means the caller left the interval at its default
        this.intervalMillis = (defaultsMask & 1) != 0 ? 1000 : intervalMillis;
        this.onSafeClick = onSafeCLick;
    }

    @Override
    public void onClick(View v) {

        // lastClickTime starts at 0, so the first click passes once the device has been up longer
        // than the interval. With the 1000 ms default, a click 400 ms after a forwarded one
        // returns here.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return;

        lastClickTime = SystemClock.elapsedRealtime();

        onSafeClick.invoke(v);

    }
}
