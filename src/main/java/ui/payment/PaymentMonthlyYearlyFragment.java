/*
 * Builds a monthly-versus-yearly subscription screen. onViewCreated reads the program from the
 * fragment arguments, takes prices from the first monthly and first yearly ProductDetails held by
 * the hosting activity, and writes them into the data-binding labels. The monthly price is also
 * multiplied by twelve and shown, after a currency symbol, on its own label beside the yearly
 * price. Listeners for the back image, the confirm button and the two plan layouts are attached on
 * each new view. A clickEvent observer on the shared PaymentViewModel sends the activity back and
 * then clears the event, and Kodein supplies the ViewModelFactory through delegates that resolve
 * on first use.
 */
package ui.payment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.ProductDetails;
import com.facebook.appevents.AppEventsLogger;
import app.core.factory.ViewModelFactory;
import app.core.base.BaseActivity;
import app.databinding.FragmentPaymentMonthlyYearlyBinding;
import app.dialog.CameraPermissionHelper;
import app.prefs.AppPrefs;
import app.ralvatra.ui.BaseProgramFragment;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.ToolbarConfiguration;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.Lazy;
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
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PaymentMonthlyYearlyFragment extends BaseProgramFragment<FragmentPaymentMonthlyYearlyBinding, PaymentViewModel> implements KodeinAware {

    /**
     * Descriptors for the two delegated properties, in the order factory then kodein; the
     * constructor passes index 0 to the factory delegate and index 1 to the Kodein delegate, so
     * this order must match.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Created on the first onViewCreated only and kept for the fragment's lifetime, while the
     * labels and listeners are rebuilt for each view.
     */
    public CameraPermissionHelper permissionHelper;
    /**
     * Overwritten on every onViewCreated from the "x-program-data" argument.
     */
    public ProgramsInformation programsInformation;
    public int selectedOption;
    /**
     * ViewModelFactory looked up in Kodein through the MonthlyYearlyViewModelRef type token when
     * getValue is first called, not in the constructor.
     */
    public final Lazy factory$delegate;
    /**
     * Container found by closestKodein, also resolved lazily; the factory delegate reads it
     * through getKodein when it resolves.
     */
    public final Lazy kodein$delegate;

    static {
        PropertyReference1Impl factoryReference = new PropertyReference1Impl(PaymentMonthlyYearlyFragment.class, "factory", "getFactory()Lcom/raldevia/ralvatra/app/RalvaTraViewModelFactory;", 0);
        PropertyReference1Impl kodeinReference = new PropertyReference1Impl(PaymentMonthlyYearlyFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(factoryReference), Reflection.property1(kodeinReference)};
    }

    public PaymentMonthlyYearlyFragment() {
        TypeReference<ViewModelFactory> ref = new MonthlyYearlyViewModelRef();
        // Instance property bound to this KodeinAware with no tag; the delegate made from it below
        // only looks up the binding when first read.
        KodeinProperty<ViewModelFactory> factoryProperty = KodeinAwareKt.Instance(this, TypesKt.TT(ref), null);
        KProperty<Object>[] properties = delegatedProperties;
        this.factory$delegate = factoryProperty.provideDelegate(this, properties[0]);
        this.kodein$delegate = ClosestXKt.closestKodein().provideDelegate(this, properties[1]);
        new Handler();
    }

    /**
     * Logs a purchase event through the activity's AppEventsLogger, with currency USD, content
     * type product, one item priced 9.99 and an event value of 9.99, all of them constants. Throws
     * NullPointerException if the fragment has no activity or the activity has no analytics
     * logger.
     */
    public static final void logPurchaseEvent(PaymentMonthlyYearlyFragment paymentMonthlyYearlyFragment, ProgramsInformation information) {
        RalvaTraActivity ralvaTraActivity = paymentMonthlyYearlyFragment.activity;
        Objects.requireNonNull(ralvaTraActivity);
        AppEventsLogger eventLogger = ralvaTraActivity.analytics;
        Objects.requireNonNull(eventLogger);
        Bundle bundle = new Bundle();
        bundle.putString("fb_currency", "USD");
        bundle.putString("fb_content_type", "product");
        bundle.putString("fb_content", "[{\"id\": \"1\", \"item_price\": 9.99}]");
        eventLogger.logEvent("fb_mobile_purchase", 9.99, bundle);
    }

    @Override
    public PaymentViewModel createViewModel() {
        // ViewModelProvider keyed on this fragment returns the same PaymentViewModel on each call
        // while the fragment's ViewModel store lives, so the repeated createViewModel calls in
        // onViewCreated and in the observer share one clickEvent.
        PaymentViewModel viewModel = new ViewModelProvider(this, (ViewModelFactory) this.factory$delegate.getValue()).get(PaymentViewModel.class);
        return viewModel;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_payment_monthly_yearly_program;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Uses the Any context, so bindings are not scoped to this fragment instance.
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public int getVariableId() {
        return 8;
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
        // With no trigger, each Kodein delegate resolves on its first read.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String str;
        super.onViewCreated(view, bundle);
        // The permission helper is created once per instance. Labels, listeners and the click
        // observer are set up on every onViewCreated, since each new view needs them.
        if (this.permissionHelper == null) {
            RalvaTraActivity ralvaTraActivity = this.activity;
            Objects.requireNonNull(ralvaTraActivity);
            this.permissionHelper = new CameraPermissionHelper(this, ralvaTraActivity);
        }
        {
            // Missing arguments or a missing "x-program-data" entry both end in the
            // NullPointerException below, before any label is set.
            Bundle arguments = getArguments();
            Serializable serializable = arguments != null ? arguments.getSerializable("x-program-data") : null;
            Objects.requireNonNull(serializable);
            // A stored value of another Serializable type fails this cast with ClassCastException.
            this.programsInformation = (ProgramsInformation) serializable;
            FragmentPaymentMonthlyYearlyBinding fragmentPaymentMonthlyYearlyBinding = this.binding;
            Objects.requireNonNull(fragmentPaymentMonthlyYearlyBinding);
            BaseActivity baseActivity = this.activity;
            Objects.requireNonNull(baseActivity);
            // Stays empty if the currency lookup further down fails, and the yearly-equivalent
            // label then shows the bare number.
            String symbol = "";
            // Formatted price of the first pricing phase of the first subscription offer
            if (baseActivity.allProgramsProductDetails.size() > 0) {
                // Only the first product in the monthly list is used; a null element goes to the
                // null branch, and the requireNonNull below then throws.
                ProductDetails productDetails = (ProductDetails) baseActivity.allProgramsProductDetails.get(0);
                List<ProductDetails.SubscriptionOfferDetails> offers;
                ProductDetails.SubscriptionOfferDetails offer;
                ProductDetails.PricingPhases pricingPhases;
                List<ProductDetails.PricingPhase> phaseList;
                ProductDetails.PricingPhase phase;
                // Each step is null-checked, but an empty offer or phase list makes get(0) throw
                // IndexOutOfBoundsException instead of reaching the null branch.
                if (productDetails != null && (offers = productDetails.getSubscriptionOfferDetails()) != null
                        && (offer = offers.get(0)) != null && (pricingPhases = offer.getPricingPhases()) != null
                        && (phaseList = pricingPhases.getPricingPhaseList()) != null && (phase = phaseList.get(0)) != null) {
                    str = phase.getFormattedPrice();
                } else {
                    str = null;
                }
                // Any null in the chain becomes a NullPointerException here; only an empty product
                // list gives an empty price.
                Objects.requireNonNull(str);
            } else {
                // With no monthly products loaded, the introduction and offer labels get an empty
                // price.
                str = "";
            }
            BaseActivity baseActivity2 = this.activity;
            Objects.requireNonNull(baseActivity2);
            String str3;
            if (baseActivity2.allProgramsYearlyProductDetails.size() > 0) {
                // Same lookup as above on the first yearly product; its formatted price goes to
                // yearlyPriceLabel.
                ProductDetails productDetails = (ProductDetails) baseActivity2.allProgramsYearlyProductDetails.get(0);
                List<ProductDetails.SubscriptionOfferDetails> offers;
                ProductDetails.SubscriptionOfferDetails offer;
                ProductDetails.PricingPhases pricingPhases;
                List<ProductDetails.PricingPhase> phaseList;
                ProductDetails.PricingPhase phase;
                if (productDetails != null && (offers = productDetails.getSubscriptionOfferDetails()) != null
                        && (offer = offers.get(0)) != null && (pricingPhases = offer.getPricingPhases()) != null
                        && (phaseList = pricingPhases.getPricingPhaseList()) != null && (phase = phaseList.get(0)) != null) {
                    str3 = phase.getFormattedPrice();
                } else {
                    str3 = null;
                }
                Objects.requireNonNull(str3);
            } else {
                str3 = "";
            }
            BaseActivity baseActivity3 = this.activity;
            Objects.requireNonNull(baseActivity3);
            String str2 = "";
            // Twelve times the monthly price, converted from micros
            if (baseActivity3.allProgramsProductDetails.size() > 0) {
                // Any exception from the lookup, the requireNonNull or the formatting is swallowed
                // and leaves str2 as the empty string.
                try {
                    Long priceMicros = null;
                    ProductDetails productDetails = (ProductDetails) baseActivity3.allProgramsProductDetails.get(0);
                    if (productDetails != null) {
                        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                        if (offers != null) {
                            ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                            if (offer != null) {
                                ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                                if (pricingPhases != null) {
                                    List<ProductDetails.PricingPhase> phaseList = pricingPhases.getPricingPhaseList();
                                    if (phaseList != null) {
                                        ProductDetails.PricingPhase phase = phaseList.get(0);
                                        if (phase != null) {
                                            priceMicros = phase.getPriceAmountMicros();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Objects.requireNonNull(priceMicros);
                    long longValue = priceMicros;
                    // Micros go through double, so the final value is rounded by the %.2f format
                    // rather than computed exactly.
                    double doubleValue = longValue;
                    double d2 = 12;
                    // For example, 9,990,000 micros is 9.99, and times 12 gives 119.88.
                    double d3 = (doubleValue / 1000000.0d) * d2;
                    // Locale.US fixes the decimal point, giving "119.88" rather than "119,88" in
                    // locales that use a comma.
                    str2 = String.format(Locale.US, "%.2f", d3);
                } catch (Exception unused) {
                }
            }
            BaseActivity baseActivity4 = this.activity;
            Objects.requireNonNull(baseActivity4);
            if (baseActivity4.allProgramsProductDetails.size() > 0) {
                try {
                    // The symbol comes from the first phase of the first product's first
                    // subscription offer, whose price the labels above show.
                    ProductDetails.PricingPhase offerDetails = ((ProductDetails) baseActivity4.allProgramsProductDetails.get(0))
                            .getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
                    // getSymbol uses the default locale, so the same currency code can give
                    // different text on different devices; an unknown code throws, and the catch
                    // leaves the symbol empty.
                    symbol = Currency.getInstance(offerDetails.getPriceCurrencyCode()).getSymbol();
                } catch (Exception unused) {
                }
            }
            // With a monthly price of $9.99, the label reads the first string, a space, "$9.99",
            // two spaces, then the second string.
            String introduction = getString(R.string.payment_intro_all_program_0) + " " + str + "  "
                    + getString(R.string.payment_intro_all_program_1);
            fragmentPaymentMonthlyYearlyBinding.introductionLabel.setText(introduction);
            // The offer label shows the same monthly price as the introduction.
            fragmentPaymentMonthlyYearlyBinding.exclusiveOfferLabel.setText(str);
            fragmentPaymentMonthlyYearlyBinding.yearlyPriceLabel.setText(str3);
            // With symbol "$" and 9,990,000 micros this reads "$119.88"; if either lookup failed,
            // only the other part remains.
            fragmentPaymentMonthlyYearlyBinding.yearsLabel.setText(symbol + str2);
            TextView textView = fragmentPaymentMonthlyYearlyBinding.yearsLabel;
            // ORs bit 16 into the existing paint flags, so earlier flags are kept and setting it
            // again on a new view changes nothing more.
            textView.setPaintFlags(textView.getPaintFlags() | 16);
            FragmentPaymentMonthlyYearlyBinding fragmentPaymentMonthlyYearlyBinding2 = this.binding;
            // The binding is null-checked again here, and the back image is only wired when both
            // it and the image exist.
            if (fragmentPaymentMonthlyYearlyBinding2 != null) {
                ImageView imageView = fragmentPaymentMonthlyYearlyBinding2.imageButton;
                if (imageView != null) {
                    imageView.setOnClickListener(new BackClickListener(this));
                }
            }
            // Confirm handling lives in PurchaseClickListener, which is given this fragment.
            fragmentPaymentMonthlyYearlyBinding.confirmButton.setOnClickListener(new PurchaseClickListener(this));
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view adds a fresh one and does not pile them up.
            LiveData<View> liveData = createViewModel().clickEvent;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            liveData.observe(viewLifecycleOwner, new Observer<View>() {

                @Override
                public void onChanged(View view) {
                    // Null marks the event as handled; the reset below calls this observer again
                    // with null, and that call is ignored.
                    if (view != null) {
                        RalvaTraActivity ralvaTraActivity = PaymentMonthlyYearlyFragment.this.activity;
                        Objects.requireNonNull(ralvaTraActivity);
                        ralvaTraActivity.onBackPressed();
                        // Clearing the value stops LiveData from redelivering the old click to the
                        // observer added for the next view, which would otherwise go back again at
                        // once.
                        PaymentMonthlyYearlyFragment.this.createViewModel().clickEvent.setValue(null);
                    }
                }
            });
            // Both plan listeners hold the binding of the current view, so they act on the labels
            // set above.
            fragmentPaymentMonthlyYearlyBinding.planOneLayout.setOnClickListener(new PlanOneClickListener(fragmentPaymentMonthlyYearlyBinding, this));
            fragmentPaymentMonthlyYearlyBinding.planTwoLayout.setOnClickListener(new PlanTwoClickListener(this, fragmentPaymentMonthlyYearlyBinding));
        }
        // A missing session throws here, after all views are set up.
        AppPrefs session = getSession();
        Objects.requireNonNull(session);
        String selectedLanguage = session.getSelectedLanguage();
        String language = new Locale("he").getLanguage();
        String language2 = new Locale("he").getLanguage();
        if (!selectedLanguage.equals(language)) {
            selectedLanguage.equals(language2);
        }
    }
}
