package app.ralvatra.reset;

import android.os.Bundle;
import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.core.base.AccessType;
import app.prefs.AppPrefs;
import ui.payment.PaymentMonthlyYearlyFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProgramStartClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    @Override
    public final void onClick(View view) {
        HomeFragment pagerFragment = owner;
        AppPrefs currentSession = pagerFragment.getSession();
        ProgramsInformation programData = null;
        if (currentSession != null) {
            programData = currentSession.getRalveLor();
        }
        Intrinsics.checkNotNull(programData);
        String paymentType = programData.getPaymentType();
        // Users in Israel with English or Hebrew skip the paywall check
        do {
            if (StringsKt.equals(pagerFragment.createViewModel().getNetworkCountry(), "IL", true)) {
                AppPrefs session = pagerFragment.getSession();
                if (StringsKt.equals(session != null ? session.getSelectedLanguage() : null, "en", true)) {
                    break;
                }
                session = pagerFragment.getSession();
                if (StringsKt.equals(session != null ? session.getSelectedLanguage() : null, "iw", true)) {
                    break;
                }
            }

            if (!Intrinsics.areEqual(paymentType, AccessType.PAID.toString())
                    && !Intrinsics.areEqual(paymentType, AccessType.SUBSCRIPTION.toString())
                    && !(Intrinsics.areEqual(paymentType, AccessType.UNIVERSAL.toString())
                            && pagerFragment.cachedFlag != null
                            && Intrinsics.areEqual(pagerFragment.cachedFlag, Boolean.FALSE))
                    && !Intrinsics.areEqual(paymentType, AccessType.PROGRAM_PURCHASED.toString())
                    && !Intrinsics.areEqual(paymentType, AccessType.RESEARCH_ID_ENABLED.toString())
                    && !pagerFragment.hasCompanyKey) {
                Boolean counter = pagerFragment.cachedFlag;
                if (counter == null || !Intrinsics.areEqual(counter, Boolean.TRUE)) {
                    Bundle programInformation = new Bundle();
                    programInformation.putSerializable("x-program-data", programData);
                    PaymentMonthlyYearlyFragment fragment2 = new PaymentMonthlyYearlyFragment();
                    pagerFragment.showFragment(pagerFragment.attachFragment(fragment2, programInformation), true, true);
                    return;
                }
                Integer count = pagerFragment.cachedCount;
                Intrinsics.checkNotNull(count);
                if (3 - count.intValue() <= 0) {
                    Bundle programInformation = new Bundle();
                    programInformation.putSerializable("x-program-data", programData);
                    PaymentMonthlyYearlyFragment fragment2 = new PaymentMonthlyYearlyFragment();
                    pagerFragment.showFragment(pagerFragment.attachFragment(fragment2, programInformation), true, true);
                    return;
                }
            }
        } while (false);

        AppPrefs session = pagerFragment.getSession();
        Intrinsics.checkNotNull(session);
        ProgramsInformation ralveLor = session.getRalveLor();
        Intrinsics.checkNotNull(ralveLor);
        pagerFragment.handleProgramClick(ralveLor);
    }

    public ProgramStartClickListener(HomeFragment self) {
        owner = self;
    }
}
