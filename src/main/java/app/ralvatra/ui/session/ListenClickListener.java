/*
 * Click handler that fades out the bottom camera bar and then starts the fragment's view-created
 * routine as a coroutine in the fragment's own scope.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ListenClickListener implements View.OnClickListener {
    public final FragmentTrauma fragment;

    public ListenClickListener(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentTrauma f = fragment;

        ContentBindingImpl binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // animate() returns at once, so the fade runs alongside the launched work rather than
        // before it. A null binding throws here, before anything is launched.
        binding.cameraLayout.bottomL.animate().alpha(0.0F);

        // The lambda ignores its scope argument and hands its continuation straight to
        // viewCreatedCoroutine, so that routine runs as a child of the fragment's scope.
        BuildersKt.launch(f.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TraumaViewCreatedCoroutineKt.viewCreatedCoroutine(f, cont));
    }
}
