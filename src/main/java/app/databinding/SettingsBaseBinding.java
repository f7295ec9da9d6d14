/*
 * Abstract binding base whose constructor exposes five of its view arguments as public final
 * fields under new names, alongside a mutable SessionCompleteViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sessionresult.SessionCompleteViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
        TextView backTV, ImageView backIcon,
        LinearLayout headerLayout, RelativeLayout topLayout,
        LinearLayout linearLayout, TextView movementGoodTV,
        TextView savedTV, TextView startedToSleepTV,
        TextView stayedAwakeTV, RelativeLayout bottomLayout
        ) {
          // headerLayout takes topLayout, not the headerLayout argument; titleText, subtitleText
          // and timeText take movementGoodTV, savedTV and startedToSleepTV, and footerLayout takes
          // bottomLayout.
          super(bindingComponent, root, localFieldCount);this.headerLayout = topLayout;
this.titleText = movementGoodTV;
this.subtitleText = savedTV;
this.timeText = startedToSleepTV;
this.footerLayout = bottomLayout;
}    public final RelativeLayout headerLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView timeText;
  public final RelativeLayout footerLayout;
  /**
   * Left null by the constructor until a caller assigns it.
   */
  public SessionCompleteViewModel viewModel;
}
