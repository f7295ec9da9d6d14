/*
 * Abstract ViewDataBinding base shared by the home screen bindings, which holds the home views as
 * public final fields. Each subclass locates its views, casts them and hands them to the
 * constructor in one fixed positional order. The constructor assigns the fields from those
 * arguments. Callers can then reach the root layout, images, containers and item list by name,
 * whichever concrete layout supplied them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView ralveLorBackground;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final RelativeLayout positiveImpactContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final RelativeLayout ralveLorContainer;

  @NonNull
  public final RecyclerView homeItemsList;

  @NonNull
  public final AppCompatTextView positiveImpactText;

  /**
   * Arguments are matched by position only, so a subclass must pass views in exactly this order.
   * Swapping two of the same type still compiles but puts the wrong view in a field. The first
   * three parameters go straight to ViewDataBinding.
   */
  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView freeLabel, View divider, ImageView heroImage,
      ImageView backgroundImage, TextView regularText, ImageView ralveLorBackground,
      ImageView lockIcon, ImageView badgeIcon, ImageView resetIcon,
      RelativeLayout positiveImpactContainer, RelativeLayout mainPositiveImpact,
      LinearLayout textContainer, RelativeLayout pointsLayout, RelativeLayout ralveLorContainer,
      RecyclerView homeItemsList, AppCompatTextView headingPositive, TextView hintText,
      AppCompatTextView positiveImpactText, TextView regularTextAlt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.freeLabel = freeLabel;
    this.heroImage = heroImage;
    this.backgroundImage = backgroundImage;
    this.ralveLorBackground = ralveLorBackground;
    this.lockIcon = lockIcon;
    this.badgeIcon = badgeIcon;
    this.resetIcon = resetIcon;
    this.positiveImpactContainer = positiveImpactContainer;
    this.textContainer = textContainer;
    this.ralveLorContainer = ralveLorContainer;
    this.homeItemsList = homeItemsList;
    this.positiveImpactText = positiveImpactText;
  }
}
