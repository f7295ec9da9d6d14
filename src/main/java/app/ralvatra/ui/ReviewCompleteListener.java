package app.ralvatra.ui;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shared success listener for the review flow task; the task is only null-checked.
 */
public final class ReviewCompleteListener implements e.g.a.f.a.g.a {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void a(e.g.a.f.a.g.r_2 task) {
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
