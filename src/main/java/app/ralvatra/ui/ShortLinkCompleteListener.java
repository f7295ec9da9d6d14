package app.ralvatra.ui;

import android.net.Uri;
import android.util.Log;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class ShortLinkCompleteListener implements e.g.a.d.l.d {
    public final RalvaTraActivity activity;

    public ShortLinkCompleteListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void a(e.g.a.d.l.i_2 task) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        m.v.g<Object>[] properties = RalvaTraActivity.delegatedProperties;
        ralvaTraActivity.hideLoader();
        if (task.r()) {
            Object result = task.n();
            m.s.c.j_2.c(result);
            Uri uri = ((e.g.c.u.d) result).B();
            Log.e("shortLink", String.valueOf(uri));
            String link = String.valueOf(uri);
            ralvaTraActivity.shareLink(link);
            Log.d("short link", "3");
            return;
        }
        Log.e("failure", String.valueOf(task.m()));
    }
}
