package app.stress.tasks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import app.util.CoroutineUtils;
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
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl)binding).cameraLayout.startHint.animate().alpha(0.0F);
      // coroutineScope is passed without the null check that ShowCameraPreviewRunnable applies.
      CoroutineUtils.launch$default(current.coroutineScope, null, null, new StressViewCreatedCoroutine(current, null), 3, null);
   }
}
