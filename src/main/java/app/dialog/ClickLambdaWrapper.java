package app.dialog;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function of one argument that forwards the clicked view to the given handler.
 */
public final class ClickLambdaWrapper extends Lambda implements Function1 {
    public final Function1<View, Unit> onClick;

    public ClickLambdaWrapper(Function1<? super View, Unit> handler) {
        super(1);
        // Unchecked cast; the wildcard handler is stored as Function1<View, Unit>.
        onClick = (Function1<View, Unit>) handler;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        this.onClick.invoke(view);
        // Returns Unit.INSTANCE whatever the handler returned.
        return Unit.INSTANCE;
    }
}
