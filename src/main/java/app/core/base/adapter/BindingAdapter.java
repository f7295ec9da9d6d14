package app.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import j.l.c;
import j.l.e_2;

import java.util.ArrayList;

/**
 * Every row uses the same layout and the same ItemBinder callback.
 */
public final class BindingAdapter<T, VM extends ViewDataBinding>
    extends RecyclerView.e_2 {
  public ArrayList<T> items;
  @LayoutRes
  public final int layoutId;
  public final ItemBinder<VM, T> bindingInterface;
  public final Context context;


  public BindingAdapter(@NotNull ArrayList<T> list, @LayoutRes int layoutId,
                        @NotNull ItemBinder<VM, T> bindingInterface, @NotNull Context ctx) {
    super();
    // The caller's list is stored as is, not copied, so changes made outside the adapter need a
    // notify.
    this.items=list;
    this.layoutId = layoutId;
    this.bindingInterface = bindingInterface;
    this.context = ctx;

  }

  @Override
  public void c(@NotNull RecyclerView.b0 viewHolder, int position) {
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    T obj = this.items.get(position);
    // The row's tag is overwritten with its position as an Integer on every bind.
    holder.a_4.setTag(Integer.valueOf(position));
    ItemBinder<VM, T> bindingInterface = this.bindingInterface;
    bindingInterface.bindItem((VM) holder.binding, obj, position, holder.a_4);
  }

  @Override
  public ItemViewHolder d( ViewGroup parent, int viewType) {
    // The row is inflated with attachToRoot false so the RecyclerView can add it itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
    return new ItemViewHolder(view);
  }

  /**
   * The reference is replaced, not copied.
   */
  public final void setItems(@NotNull ArrayList<T> items) {
    this.items = items;
    // tell the observers that the whole data set changed
    a_4.b();
  }

  @Override
  public int a() {
    return this.items.size();
  }

  public final class ItemViewHolder extends RecyclerView.b0 {
    public ViewDataBinding binding;

    public ItemViewHolder(View itemView) {
      super(itemView);
      c mapper = e_2.a;
      ViewDataBinding binding = ViewDataBinding.f(itemView);
      // When no binding is attached yet, the view's String tag must name a binding layout. A tag
      // that is missing, not a String, or unresolved throws.
      if (binding == null) {
        Object tag = itemView.getTag();
        if (!(tag instanceof String)) {
          throw new IllegalArgumentException("View is not a binding layout");
        }

        int layoutId = e_2.a.d((String) tag);
        if (layoutId == 0) {
          throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }

        binding = e_2.a.b(null, itemView, layoutId);
      }
      this.binding = binding;
    }
  }
}
