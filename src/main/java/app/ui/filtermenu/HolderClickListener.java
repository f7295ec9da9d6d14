package app.ui.filtermenu;

import android.view.View;

/**
 * Click handler for the whole row. It reads holder.getAdapterPosition() when the tap happens, not a position fixed
 * at bind time.
 */
public final class HolderClickListener implements android.view.View.OnClickListener {
    public final FilterMenuAdapter adapter;
    public final FilterMenuAdapter.FilterMenuHolder holder;

    public HolderClickListener(FilterMenuAdapter adapter, FilterMenuAdapter.FilterMenuHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FilterMenuAdapter.FilterMenuHolder holder = this.holder;
        FilterMenuAdapter adapter = this.adapter;
        OnItemClickListener<FilterItem> onItemClickListener = adapter.listener;
        // With no listener set, the click is dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, holder.getAdapterPosition(), adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
