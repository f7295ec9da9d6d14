/*
 * Click handler that starts a stress session by fading out the camera layout's bottom area and
 * launching the view-created coroutine in the fragment's scope.
 */
package app.stress.tasks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class StartSessionClickListener implements View.OnClickListener {
   public final StressFragment fragment;

   public StartSessionClickListener(StressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      StressFragment current = this.fragment;
      ViewDataBinding binding = current.binding;
      // Throws if the binding is null, in which case no coroutine is launched.
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).cameraLayout.bottomL.animate().alpha(0.0F);
      // The fade is started first, and the click returns without waiting for viewCreatedCoroutine
      // to finish.
      BuildersKt.launch(current.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> StressViewCreatedCoroutineKt.viewCreatedCoroutine(current, cont));
   }
}
