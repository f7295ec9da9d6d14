/*
 * Abstract binding base for a list screen with a back icon, a RecyclerView and several text views.
 * The constructor copies some of its view arguments into public final fields under other names,
 * and viewModel is a mutable field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.FaqViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    /**
     * The five AppCompatTextView parameters share a type, so reordering them still compiles and
     * quietly moves text views between fields.
     */
    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatImageView toolbarIcon, ImageView backIcon,
        LinearLayout headerLayout, LinearLayout searchBoxLayout,
        LinearLayout listHeaderLayout,
        LinearLayout contentLayout,
        RecyclerView recyclerView , AppCompatTextView emptyTitleText,
        AppCompatTextView emptyDescriptionText, AppCompatTextView titleText,
        AppCompatTextView dateText,
        AppCompatTextView emptySubtitleText 
        ) {
          // The mapping is shifted. titleText gets emptyTitleText, tvTopRankMessage gets the titleText
          // parameter, descriptionText gets dateText and footerText gets emptySubtitleText.
          super(bindingComponent, root, localFieldCount);this.backIcon = backIcon;
// contentLayout is exposed as layoutTopRank.
this.layoutTopRank = contentLayout;
this.recyclerView = recyclerView;
this.titleText = emptyTitleText;
this.tvTopRankMessage = titleText;
this.descriptionText = dateText;
// tvTopRank takes the emptyDescriptionText argument.
this.tvTopRank = emptyDescriptionText;
this.footerText = emptySubtitleText;
}    public final ImageView backIcon;
  public final LinearLayout layoutTopRank;
  public final RecyclerView recyclerView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView tvTopRankMessage;
  public final AppCompatTextView descriptionText;
  public final AppCompatTextView tvTopRank;
  public final AppCompatTextView footerText;
  /**
   * Not final and not set here, so it stays null until a caller assigns a FaqViewModel.
   */
  public FaqViewModel viewModel;
}
