/*
 * Binds a list screen to a FaqViewModel supplied as variable 13. Each pass that sees the view
 * model bit or the invalidation bit rebuilds a back-click listener and a BindingAdapter over the
 * view model's faqList. The pass stores the adapter on the view model, attaches it to the
 * RecyclerView and attaches the listener to the back icon. The badge image is loaded only on full
 * invalidation. Bit 1 comes from setVariable and bit 2 comes from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.ProgramsViewModel;
import app.core.base.adapter.BindingAdapter;
import app.ui.picker.FaqItemBinder;
import app.ui.picker.FaqViewModel;
import app.ui.picker.ViewModelBackListener;
import com.raldevia.ralvatra.R;

public class LeaderboardBinding extends ListBaseBinding {

    /**
     * Ids for the plain views, which take slots 4 to 13; slots 0 to 3 are not listed here.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public final ImageView badgeView;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.linearLayout, 4);
        viewsWithIds.put(R.id.llThisMonth, 5);
        viewsWithIds.put(R.id.tvMonthPoints, 6);
        viewsWithIds.put(R.id.llThisYear, 7);
        viewsWithIds.put(R.id.tvYearPoints, 8);
        viewsWithIds.put(R.id.llTop, 9);
        viewsWithIds.put(R.id.badgeImage, 10);
        viewsWithIds.put(R.id.tvTextImageTop, 11);
        viewsWithIds.put(R.id.tvTextTop, 12);
        viewsWithIds.put(R.id.tvTop100, 13);
    }

    public LeaderboardBinding(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots: the root, three views without ids, and the ten ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private LeaderboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order for the base: 10 back icon, 1 image, 4, 5, 7 and 9 linear layouts, 3 recycler
        // view, then the text views in slots 6, 11, 12, 13 and 8.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[10], (ImageView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (RecyclerView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1;
        // Slots 0 to 3 have no entry in viewsWithIds; their tags are cleared once they have been
        // mapped.
        this.backIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        // Slot 2 is kept only here, as the target of the badge drawable.
        this.badgeView = imageView;
        imageView.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        BindingAdapter bindingAdapter;
        synchronized (this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqViewModel faqViewModel = this.viewModel;
        ViewModelBackListener viewModelBackListener = null;
        // Masks bits 1 and 2, so either a new view model or a full invalidation rewires the
        // listener and the adapter.
        long viewModelFlags = flags & 3;
        // If the view model is null, the null listener and null adapter set below detach whatever
        // was attached before.
        if (viewModelFlags == 0 || faqViewModel == null) {
            bindingAdapter = null;
        } else {
            // Each rebind with a view model builds a new adapter over faqList and hands it to
            // the view model, replacing the previous one.
            ViewModelBackListener backListener = new ViewModelBackListener(faqViewModel);
            BindingAdapter faqAdapter = new BindingAdapter<>(faqViewModel.faqList, R.layout.item_layout_faq_adapter, new FaqItemBinder(faqViewModel), faqViewModel.application);
            faqViewModel.adapter = faqAdapter;
            bindingAdapter = faqAdapter;
            viewModelBackListener = backListener;
        }
        // Example: the constructor gives flags 2, and 2 & 3 = 2, so the back icon and the list are
        // set even before a view model exists.
        if (viewModelFlags != 0) {
            this.backIcon.setOnClickListener(viewModelBackListener);
            this.recyclerView.setAdapter(bindingAdapter);
        }
        // Bit 2 only: setting a view model (flags 1) leaves the badge as it is.
        if ((flags & 2) != 0) {
            ProgramsViewModel.loadProgramImage(this.badgeView, R.drawable.how_it_work);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Id 13 is the only variable; other ids return false without a rebind.
        if (13 == variableId) {
            viewModel = (FaqViewModel) obj;
            synchronized (this){
                // OR keeps a pending bit 2, so a full invalidation that has not run yet still
                // reloads the badge.
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }
        return false;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces a pending bit 1, but mask 3 still covers the view model part because bit 2
            // is inside it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
