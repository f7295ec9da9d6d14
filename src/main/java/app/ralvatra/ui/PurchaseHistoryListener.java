package app.ralvatra.ui;

import com.android.billingclient.api.Purchase;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Iterator;
import java.util.List;

public final class PurchaseHistoryListener implements e.c.a.a.l_2 {
    public final RalvaTraActivity activity;

    public PurchaseHistoryListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void a(e.c.a.a.g billingResult, List list) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        m.v.g<Object>[] properties = RalvaTraActivity.delegatedProperties;
        e.c.a.a.g lastResult = ralvaTraActivity.billingResult;
        if (lastResult != null && lastResult.a_4 == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                String originalJson = purchase.a;
                String purchaseToken = purchase.a();
                e.c.a.a.a params = new e.c.a.a.a();
                params.a = purchaseToken;
                e.c.a.a.c billingClient = ralvaTraActivity.billingClient;
                m.s.c.j_2.c(billingClient);
                billingClient.a(params, new BillingSetupListener(ralvaTraActivity));
            }
        } else {
            ralvaTraActivity.runOnUiThread(new PurchaseCancelledHideLoaderTask(ralvaTraActivity));
        }
    }
}
