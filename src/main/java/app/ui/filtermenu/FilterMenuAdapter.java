/*
 * RecyclerView adapter that shows FilterItem rows inflated from the menu_twitter layout and
 * reports taps to an optional OnItemClickListener. Each row has two click routes. The whole row is
 * wired once per holder through HolderClickListener, which reads the position at tap time. The
 * title is rewired on every bind through PositionClickListener, which keeps the bound position.
 * Both routes read the shared items and listener fields when the tap happens.
 */
package app.ui.filtermenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.ralvatra.R;

import java.util.ArrayList;
import java.util.List;

public final class FilterMenuAdapter extends RecyclerView.Adapter<FilterMenuAdapter.FilterMenuHolder> {
    public final Context context;
    /**
     * Starts empty and can be replaced by callers; getItemCount and both click handlers read it
     * directly.
     */
    public List<FilterItem> items;
    /**
     * May stay null, and then taps do nothing.
     */
    public OnItemClickListener<FilterItem> listener;

    public final class FilterMenuHolder extends RecyclerView.ViewHolder {

        public RelativeLayout menuItem;
        public TextView title;
        public ImageView icon;

        public FilterMenuHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvMenu);
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.image);
            this.icon = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.mainMenuItem);
            this.menuItem = (RelativeLayout) findViewById3;
            // Set once when the holder is created, so a recycled holder keeps this listener.
            this.menuItem.setOnClickListener(new HolderClickListener(FilterMenuAdapter.this, this));
        }
    }

    public FilterMenuAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FilterMenuHolder holder, int position) {
        FilterMenuHolder holder2 = holder;
        FilterItem item = this.items.get(position);
        holder2.title.setText(item.name);
        // 4 and 0 are View.INVISIBLE and View.VISIBLE; INVISIBLE hides the icon but keeps its
        // space in the layout.
        if (!item.iconVisible) {
            holder2.icon.setVisibility(4);
        } else {
            holder2.icon.setVisibility(0);
            // The drawable is set as the view background, not the image source, so iconRes must be
            // a valid drawable id for this context.
            holder2.icon.setBackground(ContextCompat.getDrawable(this.context, item.iconRes));
        }
        // A new listener on every bind captures the position passed to this bind.
        holder2.title.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public FilterMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_twitter, parent, false);
        return new FilterMenuHolder(inflate);
    }
}
