/*
 * Runnable that presents an interruption. It launches CompareAudiosFalseCoroutine on the global
 * scope and fades in the listen layout's relative root and bouncing frame while fading out the
 * linear root. It loads a random emoji animation into the lottie view and plays it, plays the
 * interruption audio picked by screen name and program count, and finally stops the bounce.
 */
package app.ralvatra.session.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.GlobalScope;

/** Shows a random emoji animation and plays the interruption audio. */
  public final class ShowMessageTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompareAudiosFalseCoroutine(fragment, null));
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((ContentBindingImpl) binding).listenLayout.relativeRoot.animate().alpha(1.0f);
      ViewDataBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      ((ContentBindingImpl) binding2).listenLayout.bouncingFrame.animate().alpha(1.0f);
      ViewDataBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      ((ContentBindingImpl) binding3).listenLayout.linearRoot.animate().alpha(0.0f);
      // The chosen emoji is stored on the fragment before it is set on the lottie view, so
      // emojiAnimation matches the animation that is playing.
      fragment.emojiAnimation = fragment.getRandomEmojiRes();
      ViewDataBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      ((ContentBindingImpl) binding4).listenLayout.lottieView.setAnimation(fragment.emojiAnimation);
      ViewDataBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      ((ContentBindingImpl) binding5).listenLayout.lottieView.playAnimation();
      // The catalog and programInfo must both be set. A missing catalog leaves message null, and
      // checkNotNull then throws before playAudio, after the emoji has already started.
      AudioPathProvider audioPathProvider = fragment.audioCatalog;
      String message = null;
      if (audioPathProvider != null) {
        String screenName = fragment.screenName;
        ProgramsInformation programInfo = fragment.programInfo;
        Intrinsics.checkNotNull(programInfo);
        message = audioPathProvider.getInterruptionAudio(screenName, programInfo.getCount());
      }
      Intrinsics.checkNotNull(message);
      fragment.playAudio(message);
      ViewDataBinding binding6 = fragment.binding;
      Intrinsics.checkNotNull(binding6);
      ((ContentBindingImpl) binding6).listenLayout.bouncingFrame.stopBounce();
    }

    public ShowMessageTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
  }
