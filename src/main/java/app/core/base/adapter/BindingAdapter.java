/*
 * Drives a RecyclerView from an ArrayList, inflating one fixed row layout per item.
 * onCreateViewHolder inflates that layout, and ItemViewHolder binds it. onBindViewHolder then tags
 * the row with its position and hands the row's binding, item, position and view to an ItemBinder,
 * which does all the filling. The list is kept by reference and read live, so setItems or any
 * outside edit to items must be followed by a notify call.
 */
package app.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class BindingAdapter<T, VM extends ViewDataBinding>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<T> items;
  @LayoutRes
  public final int layoutId;
  public final ItemBinder<VM, T> bindingInterface;
  public final Context context;


  public BindingAdapter(@NotNull ArrayList<T> list, @LayoutRes int layoutId,
                        @NotNull ItemBinder<VM, T> bindingInterface, @NotNull Context ctx) {
    super();
    this.items=list;
    this.layoutId = layoutId;
    this.bindingInterface = bindingInterface;
    this.context = ctx;

  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    T obj = this.items.get(position);
    // The tag stores the position as an Integer, so code holding only the row view can read it
    // back. Rows are recycled, so the tag is rewritten on every bind.
    holder.itemView.setTag(Integer.valueOf(position));
    ItemBinder<VM, T> bindingInterface = this.bindingInterface;
    // The cast is unchecked, so layoutId must inflate the binding class that the binder expects as
    // VM.
    bindingInterface.bindItem((VM) holder.binding, obj, position, holder.itemView);
  }

  @Override
  public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
    return new ItemViewHolder(view);
  }

  public final void setItems(@NotNull ArrayList<T> items) {
    this.items = items;
    // tell the observers that the whole data set changed
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // This relies on items being non-null, as the constructor and setItems require.
    return this.items.size();
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public ItemViewHolder(View itemView) {
      super(itemView);
      // The row must be a binding layout, else DataBindingUtil.bind throws.
      this.binding = DataBindingUtil.bind(itemView);
    }
  }
}
