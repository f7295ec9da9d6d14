/*
 * Binds a FAQ panel to a ProgramsViewModel set under variable id 3, using two dirty bits. Bit 0x1
 * is set when the model changes, and bit 0x2 after construction or invalidateAll. A pass with
 * either bit builds a new BindingAdapter over the model's items, stores it on the model, attaches
 * it to the RecyclerView and sets a ViewModelBackListener on the icon. Only the 0x2 bit reloads
 * the fixed FAQ illustration through a static image helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.adapter.BindingAdapter;
import app.programs.ProgramItemBinder;
import app.programs.ProgramsViewModel;
import app.programs.ViewModelBackListener;

import com.raldevia.ralvatra.R;

public class FaqPanelBinding extends ListBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView illustrationView;

    public FaqPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 root, 1 icon, 2 illustration and 3 list. With a null id map, only
        // tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FaqPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
            ,  (RecyclerView) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.illustrationView = (ImageView) bindings[2];
        this.illustrationView.setTag(null);
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout does not declare that
        // variable.
        if (3 == variableId) {
            this.viewModel = (ProgramsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgramsViewModel viewModel = this.viewModel;
        BindingAdapter adapterListener = null;
        ViewModelBackListener clickCallbackListener = null;

        // Example: calling setVariable(3, m) before the first pass leaves the flags at 0x2 | 0x1 =
        // 0x3. One pass then attaches the adapter and listener and also loads the illustration.
        if ((dirtyFlags & 0x3L) != 0) {
			if(viewModel != null) {
				// build a fresh FAQ adapter and keep it on the view model
				adapterListener = new BindingAdapter<>(viewModel.items, R.layout.item_layout_faq_adapter,
						new ProgramItemBinder(viewModel), viewModel.context);
				viewModel.adapter = adapterListener;
				clickCallbackListener = (viewModel != null) ? new ViewModelBackListener(viewModel) : null;
			}
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, both calls receive null, which removes any earlier listener and
            // adapter.
            this.iconView.setOnClickListener(clickCallbackListener);

            this.listView.setAdapter(adapterListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.core.base.ProgramsViewModel.loadProgramImage(this.illustrationView, R.drawable.ic_faq_illustration);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never trigger a rebind.
        return false;
    }
}
