package app.dialog;

import android.view.View;

import m.n_2;
import m.s.b.l_2;
import m.s.c.k_2;

/**
 * A Kotlin function of one argument that forwards the clicked view to the given handler.
 */
public final class ClickLambdaWrapper extends k_2 implements l_2 {
    public final l_2<View, n_2> onClick;

    public ClickLambdaWrapper(l_2<? super View, n_2> handler) {
        super(1);
        // Unchecked cast; the wildcard handler is stored as l_2<View, n_2>.
        onClick = (l_2<View, n_2>) handler;
    }

    @Override
    public Object k(Object o) {
        View view = (View) o;
        this.onClick.k(view);
        // Returns n_2.a whatever the handler returned.
        return n_2.a;
    }
}
