/*
 * Abstract data-binding base holding an ImageView and a RecyclerView passed by position, plus a
 * mutable ProgramsViewModel field that starts null and is left for a subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.programs.ProgramsViewModel;

public abstract class ListBinding extends ViewDataBinding {
        public final ImageView iconView;

        public final RecyclerView listView;

        public ProgramsViewModel viewModel;

        public ListBinding(Object component, View root, int localFieldCount
            , ImageView imageView
            , RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.iconView = imageView;
        this.listView = recyclerView;
    }
}
