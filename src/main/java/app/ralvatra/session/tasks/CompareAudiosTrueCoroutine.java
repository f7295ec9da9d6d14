package app.ralvatra.session.tasks;

import e.m.a.b;
import m.n_2;
import m.q.d;
import m.q.j.a.e_2;
import m.q.j.a.h_2;
import m.s.b.p_2;

@e_2(c = "com.raldevia.ralvatra.ui.programs.anxiety.FragmentAnxiety$compareAudios$3$1", f = "FragmentAnxiety.kt", l = {}, m = "invokeSuspend")
public final class CompareAudiosTrueCoroutine extends h_2 implements p_2 {
    public final StressSessionFragment fragment;

    public CompareAudiosTrueCoroutine(StressSessionFragment fragment, d<? super CompareAudiosTrueCoroutine> completion) {
        super(2, (d) completion);
        this.fragment = fragment;
    }


    @Override
    public final Object l(Object obj) {
        b.X(obj);
        fragment.welcomeDone = true;
        return n_2.a;
    }

    @Override
    public Object j(Object coroutineScope, Object completion) {
        d continuation = (d) completion;
        // A fresh instance carries the fragment with the new completion. Its body runs directly
        // here, and the scope argument is ignored.
        CompareAudiosTrueCoroutine continuation2 = new CompareAudiosTrueCoroutine(fragment, continuation);
        n_2 unit = n_2.a;
        continuation2.l(unit);
        return unit;
    }

    @Override
    public final d<n_2> b(Object obj, d<?> completion) {
        // Creates a new instance bound to the given completion. obj is not used.
        return (d<n_2>) (d) new CompareAudiosTrueCoroutine(fragment, (d) completion);
    }
}
