/*
 * Holds no fields and touches no fragment state. Its body l passes the resumed value to b.X and
 * returns n_2.a. j ignores the scope argument, builds a new instance with the given completion and
 * runs l at once. b builds a new instance from the completion and ignores obj.
 */
package app.ui.programs.depression.tasks;

import e.m.a.b;
import m.n_2;
import m.q.d;
import m.q.j.a.e_2;
import m.q.j.a.h_2;
import m.s.b.p_2;
import n.a.y;

@e_2(c = "com.raldevia.ralvatra.ui.programs.depression.FragmentDepression$startProgress$1$onFinish$1$1$1", f = "FragmentDepression.kt", l = {}, m = "invokeSuspend")
public final class NoOpCoroutine extends h_2 implements p_2 {

    public NoOpCoroutine(d<? super NoOpCoroutine> continuation) {
        super(2, (d) continuation);
    }

    @Override
    public final Object l(Object obj) {
        b.X(obj);
        return n_2.a;
    }

    @Override
    public Object j(Object coroutineScope, Object completion) {
        y coroutineScope2 = (y) coroutineScope;
        d continuation = (d) completion;
        NoOpCoroutine continuation2 = new NoOpCoroutine(continuation);
        n_2 unit = n_2.a;
        continuation2.l(unit);
        return unit;
    }

    @Override
    public final d<n_2> b(Object obj, d<?> completion) {
        return (d<n_2>) (d) new NoOpCoroutine((d) completion);
    }
}
