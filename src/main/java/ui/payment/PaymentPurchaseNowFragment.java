/*
 * Shows a one-time purchase screen for one program. onViewCreated reads the ProgramsInformation
 * argument, creates a new CameraPermissionHelper, fills the info text and wires the buy button. It
 * then maps the program id to a store product id, looks that product up in the activity's product
 * list and posts a PurchaseCheckRunnable to the UI thread. The shared PaymentViewModel clickEvent
 * is observed to go back and reset. PurchaseConfirmCallback and ProgramsDataListener hold this
 * fragment and read its activity and permissionHelper, so they need onViewCreated to have run
 * first.
 */
package ui.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.ProductDetails;
import app.core.factory.ViewModelFactory;
import app.core.base.BaseActivity;
import app.databinding.PaymentBindingBase;
import app.dialog.CameraPermissionHelper;
import app.ralvatra.ui.BaseProgramFragment;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinProperty;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestXKt;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

public final class PaymentPurchaseNowFragment extends BaseProgramFragment<PaymentBindingBase, PaymentViewModel> implements KodeinAware {

    /**
     * Delegate descriptors, factory at index 0 and kodein at index 1, matching how the constructor
     * indexes them.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public CameraPermissionHelper permissionHelper;
    public ProgramsInformation programsInformation;
    public final Lazy factory$delegate;
    public final Lazy kodein$delegate;

    static {
        PropertyReference1Impl factoryReference = new PropertyReference1Impl(PaymentPurchaseNowFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        PropertyReference1Impl kodeinReference = new PropertyReference1Impl(PaymentPurchaseNowFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(factoryReference), Reflection.property1(kodeinReference)};
    }

    /**
     * Sets up lazy Kodein delegates with the PurchaseNowViewModelRef token; nothing resolves until
     * the first read.
     */
    public PaymentPurchaseNowFragment() {
        TypeReference<ViewModelFactory> ref = new PurchaseNowViewModelRef();
        KodeinProperty<ViewModelFactory> factoryProperty = KodeinAwareKt.Instance(this, TypesKt.TT(ref), null);
        KProperty<Object>[] properties = delegatedProperties;
        this.factory$delegate = factoryProperty.provideDelegate(this, properties[0]);
        this.kodein$delegate = ClosestXKt.closestKodein().provideDelegate(this, properties[1]);
    }

    @Override
    public PaymentViewModel createViewModel() {
        // Keyed on this fragment, so every call here returns one PaymentViewModel instance and one
        // clickEvent.
        PaymentViewModel viewModel = new ViewModelProvider(this, (ViewModelFactory) this.factory$delegate.getValue()).get(PaymentViewModel.class);
        return viewModel;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_payment_purchase_now;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public int getVariableId() {
        return 9;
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
    public ToolbarConfiguration getToolbarConfiguration() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("x-program-data") : null;
        // No arguments, or no "x-program-data" entry, throws NullPointerException before any view
        // work.
        Objects.requireNonNull(serializable);
        this.programsInformation = (ProgramsInformation) serializable;
        RalvaTraActivity ralvaTraActivity = this.activity;
        Objects.requireNonNull(ralvaTraActivity);
        // Replaced on each onViewCreated; PurchaseConfirmCallback uses whichever helper is current
        // when its result arrives.
        this.permissionHelper = new CameraPermissionHelper(this, ralvaTraActivity);
        ProgramsInformation information = this.programsInformation;
        Objects.requireNonNull(information);
        // For a program named Stress this gives the first string, a space, then "Stress program!".
        String str2 = getString(R.string.payment_information_text_1) + " " + information.getProgramName() + " program!";
        // The binding is null-checked here, so a missing binding or view skips the text and the
        // listener instead of throwing.
        PaymentBindingBase paymentBindingBase = (PaymentBindingBase) this.binding;
        TextView textView = paymentBindingBase != null ? paymentBindingBase.tvPaymentInfo : null;
        if (textView != null) {
            textView.setText(str2);
        }
        PaymentBindingBase paymentBindingBase2 = (PaymentBindingBase) this.binding;
        TextView textView2 = paymentBindingBase2 != null ? paymentBindingBase2.btAction : null;
        if (textView2 != null) {
            textView2.setOnClickListener(new BuyClickListener(this));
        }
        RalvaTraActivity baseActivity = this.activity;
        Objects.requireNonNull(baseActivity);
        ProgramsInformation information1 = this.programsInformation;
        Objects.requireNonNull(information1);
        String productId;
        // Ids 1 to 7 each map to one product id; any other id gives an empty string, and the loop
        // then matches only a product whose id is empty.
        switch (information1.getId()) {
            case 1:
                productId = "com.raldevia.ralvatra.stress_premium";
                break;
            case 2:
                productId = "com.raldevia.ralvatra.anxiety_premium";
                break;
            case 3:
                productId = "com.raldevia.sleeplessness_premium";
                break;
            case 4:
                productId = "com.raldevia.depression_premium";
                break;
            case 5:
                productId = "com.raldevia.chronic_fatigue_premium";
                break;
            case 6:
                productId = "com.raldevia.ralvatra.fast_reset_premium";
                break;
            case 7:
                productId = "com.raldevia.trauma_premium";
                break;
            default:
                productId = "";
                break;
        }
        // Reads the one-time offer of the program's product; the price itself is not shown here
        for (Iterator iterator = baseActivity.getProgramProductDetails().iterator(); iterator.hasNext();) {
            ProductDetails productDetails = (ProductDetails) iterator.next();
            String str3 = productDetails.getProductId();
            // areEqual handles nulls, so a product with a null id is skipped rather than throwing.
            if (Intrinsics.areEqual(str3, productId)) {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                // A matching product with no one-time offer throws NullPointerException here; the
                // loop stops at the first match.
                Objects.requireNonNull(offerDetails);
                offerDetails.getFormattedPrice();
                break;
            }
        }
        getString(R.string.for_just);
        getString(R.string.one_time_fee);
        getString(R.string.own_program);
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // runOnUiThread runs the runnable at once when already on the main thread, as
        // onViewCreated is, so the check executes before the observer below is registered.
        activity.runOnUiThread(new PurchaseCheckRunnable(this));
        LiveData<View> liveData = createViewModel().clickEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle; a non-null click goes back, then the value is reset to null
        // so an observer added later does not replay it.
        liveData.observe(viewLifecycleOwner, new Observer<View>() {

            @Override
            public void onChanged(View view) {
                if (view != null) {
                    RalvaTraActivity ralvaTraActivity = PaymentPurchaseNowFragment.this.activity;
                    Objects.requireNonNull(ralvaTraActivity);
                    ralvaTraActivity.onBackPressed();
                    PaymentPurchaseNowFragment.this.createViewModel().clickEvent.setValue(null);
                }
            }
        });
    }
}
