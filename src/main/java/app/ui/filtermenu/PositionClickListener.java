/*
 * Click handler for a row's title that uses the position fixed at bind time and passes it,
 * together with the item at that index, to the adapter's listener if one is set.
 */
package app.ui.filtermenu;

import android.view.View;

public final class PositionClickListener implements android.view.View.OnClickListener {
    public final FilterMenuAdapter adapter;
    public final int position;

    public PositionClickListener(FilterMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FilterMenuAdapter adapter = this.adapter;
        int position = this.position;
        OnItemClickListener<FilterItem> onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            // Throws IndexOutOfBoundsException if items has shrunk below the stored position since
            // binding.
            onItemClickListener.onItemClick(view, position, adapter.items.get(position));
        }
    }
}
