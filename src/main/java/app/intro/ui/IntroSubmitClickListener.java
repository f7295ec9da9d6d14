/*
 * Forwards a tap on an intro submit button to the adapter's IntroActionListener.onSubmit. The
 * listener is reached through the adapter when the click happens.
 */
package app.intro.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IntroSubmitClickListener implements View.OnClickListener {
    public final IntroAdapter adapter;

    @Override
    public final void onClick(View view) {
        IntroAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onSubmit();
    }

    public IntroSubmitClickListener(IntroAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }
}
