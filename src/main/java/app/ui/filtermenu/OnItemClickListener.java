/*
 * Receives the tapped view, its position and the item at that position.
 */
package app.ui.filtermenu;

import android.view.View;

public interface OnItemClickListener<T> {
  void onItemClick(View itemView, int position, T item);
}
