/*
 * Shows a fixed list of eight question-and-answer entries and reacts to click and message events
 * from its view model. The constructor sets up two lazy Kodein delegates. createViewModel reads
 * the factory delegate and fetches ProgramsViewModel from the fragment's ViewModelStore, so every
 * call returns the same stored instance. onViewCreated fills faqList once, hands it to the view
 * model and its adapter, then observes three LiveData fields. Each observer clears its field to
 * null after acting, so a replayed value is not handled twice, and then opens a FaqDialogBinder
 * dialog, a TermsPolicyFragment, or an error message.
 */
package app.programs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.core.base.adapter.BindingAdapter;
import app.core.factory.ViewModelFactory;
import app.databinding.ExpandableCardBindingBase;
import app.databinding.ListBinding;
import app.ralvatra.ui.BaseProgramFragment;
import app.ralvatra.ui.BindingDialogFragment;
import app.ui.termspolicy.TermsPolicyFragment;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

public final class FaqFragment extends BaseProgramFragment<ListBinding, ProgramsViewModel> implements KodeinAware {

    // Property metadata handed to the Kodein delegates of "factory" and "kodein".
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(FaqFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0), new PropertyReference1Impl(FaqFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)};
    /**
     * Resolved on first getValue through this fragment's own Kodein, that is through
     * kodein$delegate; createViewModel is its only reader.
     */
    public final Lazy factory$delegate;
    /**
     * Looks up the nearest Kodein container in the Android hierarchy around this fragment when
     * first read via getKodein.
     */
    public final Lazy kodein$delegate;
    /**
     * Lives on the fragment instance, not the view, so it keeps its entries when the view is
     * destroyed and recreated; onViewCreated relies on that to fill it only once.
     */
    public final ArrayList<FaqModel> faqList = new ArrayList<>();

    public FaqFragment() {
        // The TypeReference subclass keeps ViewModelFactory as a generic type at runtime, which TT
        // turns into the Kodein type key.
        TypeReference<ViewModelFactory> factoryType = new FactoryTypeRef();
        this.factory$delegate = KodeinAwareKt.Instance(this, TypesKt.TT(factoryType), null).provideDelegate(this, properties[0]);
        this.kodein$delegate = ClosestXKt.closestKodein().provideDelegate(this, properties[1]);
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_frequently_ask_questions;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        return null;
    }

    @Override
    public Boolean isBackEnabled() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean isTitleVisible() {
        return Boolean.FALSE;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public ProgramsViewModel createViewModel() {
        // Reading the lazy delegate here is the first point where Kodein resolves the factory.
        ViewModelFactory factory = (ViewModelFactory) this.factory$delegate.getValue();
        ViewModelStore viewModelStore = getViewModelStore();
        // ViewModelProvider.get returns the instance already kept in the store for
        // ProgramsViewModel and uses the factory only the first time, so the repeated
        // createViewModel calls in this class share one view model.
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(ProgramsViewModel.class);
        return (ProgramsViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ListBinding) this.binding).iconView.setOnClickListener(new FragmentBackListener(this));
        // The size check prevents duplicates: on a second onViewCreated with the same fragment
        // instance, the eight entries are already present, so this block is skipped and the view
        // model and adapter are not fed again here.
        if (this.faqList.size() == 0) {
            ArrayList<FaqModel> arrayList = this.faqList;
            String string = getString(R.string.what_does_the_app_actually_do);
            String string2 = getString(R.string.the_app_interrupts_your_neurological_connection_to_your_problem);
            arrayList.add(new FaqModel(string, string2));
            ArrayList<FaqModel> arrayList2 = this.faqList;
            String string3 = getString(R.string.do_the_results_last);
            String string4 = getString(R.string.yes_each_time_you_clear_a_problem_from_your_neurology_you_effectively_remove_the_emotions_from_it_you_may_still_see_it_but_you_will_no_longer_feel_it);
            arrayList2.add(new FaqModel(string3, string4));
            ArrayList<FaqModel> arrayList3 = this.faqList;
            String string5 = getString(R.string.so_how_often_would_i_need_to_use_the_app);
            String string6 = getString(R.string.the_app_can_be_used_like_a_car_windscreen_wiper_it_clears_your_thoughts_today_and_then_next_time_you_have_new_thoughts_that_need_clearing_you_can_just_use_it_again);
            arrayList3.add(new FaqModel(string5, string6));
            ArrayList<FaqModel> arrayList4 = this.faqList;
            String string7 = getString(R.string.is_this_app_for_real);
            String string8 = getString(R.string.Yes_it_is_based_on_20_years_of);
            arrayList4.add(new FaqModel(string7, string8));
            ArrayList<FaqModel> arrayList5 = this.faqList;
            String string9 = getString(R.string.can_the_app_harm_me);
            String string10 = getString(R.string.no_the_interruption_the_app_makes_is_totally_harmless);
            arrayList5.add(new FaqModel(string9, string10));
            ArrayList<FaqModel> arrayList6 = this.faqList;
            String string11 = getString(R.string.does_the_app_have_clinical_or_medical_approval);
            String string12 = getString(R.string.no_this_app_is_designed_as_an_education_tool_which_helps_you_to_remove_your_barrier_to_new_learning);
            arrayList6.add(new FaqModel(string11, string12));
            ArrayList<FaqModel> arrayList7 = this.faqList;
            String string13 = getString(R.string.can_i_stop_seeing_my_therapist_or_doctor_after_using_the_app);
            String string14 = getString(R.string.no_the_app_is_not_a_replacement_for_medical_advice_and_does_not_make_any_claim_to_be_so);
            arrayList7.add(new FaqModel(string13, string14));
            ArrayList<FaqModel> arrayList8 = this.faqList;
            String string15 = getString(R.string.who_is_behind_the_app);
            String string16 = getString(R.string.behind_the_app);
            arrayList8.add(new FaqModel(string15, string16));
            // The view model's items field and, when it is already set, its adapter receive the
            // same list object; if adapter is still null, only items carries the data.
            ProgramsViewModel createViewModel = createViewModel();
            ArrayList<FaqModel> arrayList9 = this.faqList;
            createViewModel.items = arrayList9;
            BindingAdapter<FaqModel, ExpandableCardBindingBase> adapter = createViewModel.adapter;
            if (adapter != null) {
                adapter.setItems(arrayList9);
            }
        }
        // LiveData replays its latest value to a new observer, so a non-null value left behind
        // would reopen the dialog after the view is recreated; the reset to null prevents that.
        createViewModel().itemClicks.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                if ((View) t != null) {
                    FaqFragment.this.createViewModel().itemClicks.setValue(null);
                    FaqFragment faqFragment = FaqFragment.this;
                    RalvaTraActivity ralvaTraActivity = faqFragment.activity;
                    FaqDialogBinder faqDialogBinder = new FaqDialogBinder(faqFragment);
                    // FaqDialogBinder casts whatever binding it receives to EditTextBaseBinding,
                    // so this layout must produce that binding type.
                    BindingDialogFragment bindingDialogFragment = new BindingDialogFragment(ralvaTraActivity, R.layout.dialog_add_disocunt_id, faqDialogBinder);
                    FragmentActivity fragmentActivity = faqFragment.activity;
                    bindingDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "Legal Disclaimer");
                }
            }
        });
        createViewModel().infoClick.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                if ((View) t != null) {
                    FaqFragment.this.createViewModel().infoClick.setValue(null);
                    Bundle b2 = new Bundle();
                    b2.putInt("x-terms-privacy", 3);
                    FaqFragment faqFragment = FaqFragment.this;
                    // attachFragment receives the new TermsPolicyFragment with its arguments
                    // bundle, and its result is what showFragment displays.
                    faqFragment.showFragment(faqFragment.attachFragment(new TermsPolicyFragment(), b2), true, false);
                }
            }
        });
        createViewModel().messageEvent.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                String message = (String) t;
                // Runs before the null check, so it fires for every emission, including the null
                // written below.
                FaqFragment.this.notifyActivityStart();
                if (message != null) {
                    FaqFragment.this.createViewModel().messageEvent.setValue(null);
                    FaqFragment.this.showError(message);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Value holder for one entry: heading is the question text, description the answer text.
     */
    public static final class FaqModel {

        public final String heading;

        public final String description;

        public FaqModel(String heading, String description) {
            this.heading = heading;
            this.description = description;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FaqModel)) {
                return false;
            }
            FaqModel other = (FaqModel) obj;
            // Objects.equals makes this comparison null-tolerant, so two models with null headings
            // compare equal here.
            if (!Objects.equals(this.heading, other.heading)) {
                return false;
            }
            if (!Objects.equals(this.description, other.description)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Unlike equals, this dereferences both fields, so a null heading or description
            // throws NullPointerException. Example: heading "a" (hash 97) and description "b"
            // (hash 98) give 97 * 31 + 98 = 3105.
            return this.description.hashCode() + (this.heading.hashCode() * 31);
        }

        @Override
        public String toString() {
            // Produces for example FaqModel(heading=Q, description=A); null fields print as null.
            StringBuilder builder = new StringBuilder("FaqModel(heading=");
            builder.append(this.heading);
            builder.append(", description=");
            builder.append(this.description);
            builder.append(')');
            return builder.toString();
        }
    }

}
