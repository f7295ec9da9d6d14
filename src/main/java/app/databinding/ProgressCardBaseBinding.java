/*
 * Abstract ViewDataBinding base for the progress card layouts, holding the progress bar, card,
 * images and texts as public final fields. Subclasses look up the views and pass them by position.
 * progressTextContainer is the only field marked Nullable, and a subclass may pass null for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.utils.progress.AnimateHorizontalProgressBar;

public abstract class ProgressCardBaseBinding extends ViewDataBinding {
  /**
   * The custom AnimateHorizontalProgressBar, taken from slot 9 by both subclasses shown.
   */
  @NonNull
  public final AnimateHorizontalProgressBar amProgress;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flFree;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView progressIndicator;

  /**
   * May be null, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout progressTextContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView sessionCompleteText;

  @NonNull
  public final TextView typeText;

  /**
   * Views arrive by position, in the order both subclasses cast them. Names change on storage:
   * animateProgressBar becomes amProgress, tvDescription becomes descriptionText, and tvType
   * becomes typeText.
   */
  public ProgressCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimateHorizontalProgressBar animateProgressBar, CardView cardView,
      FrameLayout freeContainer, Guideline guideline, ImageView arrowIcon, ImageView backgroundImage,
      ImageView freeIcon, ImageView hintIcon, ImageView progressIndicator,
      LinearLayout progressTextContainer, TextView tvDescription, TextView sessionCompleteText,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amProgress = animateProgressBar;
    this.cardView = cardView;
    this.flFree = freeContainer;
    this.ivArrow = arrowIcon;
    this.ivBg = backgroundImage;
    this.freeIcon = freeIcon;
    this.ivHint = hintIcon;
    this.progressIndicator = progressIndicator;
    // Stored as given, including null, with no check.
    this.progressTextContainer = progressTextContainer;
    this.descriptionText = tvDescription;
    this.sessionCompleteText = sessionCompleteText;
    this.typeText = tvType;
  }
}
