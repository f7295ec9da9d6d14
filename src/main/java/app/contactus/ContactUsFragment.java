/*
 * Contact-us screen that shows a form, wires the toolbar end icon to go back and wires the form's
 * action button to send the entered email and message. Dependencies come from Kodein: a
 * ViewModelFactory resolved through a lazy delegate builds the ProgramsViewModel in
 * createViewModel, and the Kodein container itself comes from the closest enclosing scope. The
 * base class supplies the layout, toolbar, binding and activity through the overridden getters.
 * The send listener stores the inputs in the email and message fields before posting them.
 */
package app.contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.factory.ViewModelFactory;
import app.databinding.FormBaseBinding;
import app.databinding.ScreenBinding;
import app.ralvatra.ui.BaseProgramFragment;
import app.programs.ProgramsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

public final class ContactUsFragment extends BaseProgramFragment implements KodeinAware
{
    /**
     * Property metadata handed to the Kodein delegates, built once in the static block: index 0
     * describes the factory property and index 1 the kodein property.
     */
    public static final KProperty<Object>[] kProperties;
    /**
     * Lazy holder for the ViewModelFactory; nothing is looked up until createViewModel first calls
     * getValue.
     */
    public final Lazy viewModelDelegate;
    /**
     * Lazy holder for the Kodein container returned by getKodein, which the factory lookup
     * resolves through.
     */
    public final Lazy diDelegate;
    /**
     * Both fields start empty and are overwritten by SendEmailClickListener with the input text
     * just before each send.
     */
    public String message;
    public String email;
    
    static {
        final KProperty[] array = new KProperty[2];
        array[0] = Reflection.property1(new PropertyReference1Impl(ContactUsFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0));
        array[1] = Reflection.property1(new PropertyReference1Impl(ContactUsFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0));
        kProperties = (KProperty<Object>[]) array;
    }
    
    public ContactUsFragment() {
        final TypeReference<ViewModelFactory> ref = new TypeReference<ViewModelFactory>() {};
        // The TypeReference keeps the generic type so Kodein can match the ViewModelFactory
        // binding; the delegate resolves it through this fragment's own getKodein.
        this.viewModelDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(ref), null).provideDelegate(this, ContactUsFragment.kProperties[0]);
        this.diDelegate = ClosestXKt.closestKodein().provideDelegate(this, ContactUsFragment.kProperties[1]);
        this.message = "";
        this.email = "";
    }
    
    @Override
    public ViewModel createViewModel() {
        final ViewModelFactory factory = (ViewModelFactory) this.viewModelDelegate.getValue();
        // The provider is keyed to this fragment's ViewModelStore, so repeated calls return the
        // same ProgramsViewModel while that store lives.
        final ViewModel viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(ProgramsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026FaqViewModel::class.java)");
        return viewModel;
    }
    
    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final RalvaTraActivity ralvaTraActivity = this.activity;
        // The fragment must have its activity here; the toolbar's end icon and the form button are
        // optional and are wired only when their bindings exist.
        Intrinsics.checkNotNull(ralvaTraActivity);
        final ScreenBinding screenBinding = ralvaTraActivity.screenBinding;
        if (screenBinding != null) {
            final ImageView iconEnd = screenBinding.iconEnd;
            if (iconEnd != null) {
                iconEnd.setOnClickListener(new ContactUsBackListener(this));
            }
        }
        final FormBaseBinding formBaseBinding = (FormBaseBinding) this.binding;
        if (formBaseBinding != null) {
            formBaseBinding.actionButton.setOnClickListener(new SendEmailClickListener(this));
        }
    }
    
    @Override
    public int getVariableId() {
        return 3;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contact_us;
    }
    
    @Override
    public ToolbarConfiguration getToolbarConfiguration() {
        final String string = this.getString(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_us)");
        return new ToolbarConfiguration(R.drawable.ic_back_arrow_new, string, false);
    }
    
    @Override
    public Fragment getFragment() {
        return this;
    }
    
    @Override
    public Boolean isTitleVisible() {
        return Boolean.FALSE;
    }
    
    @Override
    public Kodein getKodein() {
        return (Kodein) this.diDelegate.getValue();
    }
    
    @Override
    public Boolean isBackEnabled() {
        return Boolean.TRUE;
    }
    
    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }
}
