/*
 * Callback that fills one adapter row's binding from its item, position and row view.
 */
package app.core.base.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;

public interface ItemBinder<VM extends ViewDataBinding, T> {
  void bindItem(@NotNull VM binding, T obj, int position, View itemView);
}
