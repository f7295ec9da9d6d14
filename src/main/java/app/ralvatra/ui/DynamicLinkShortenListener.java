package app.ralvatra.ui;

import android.net.Uri;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class DynamicLinkShortenListener implements e.g.a.d.l.e_2 {
    public final Uri dynamicLinkUri;
    public final RalvaTraActivity activity;

    public DynamicLinkShortenListener(Uri uri, RalvaTraActivity ralvaTraActivity) {
        this.dynamicLinkUri = uri;
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void b(Exception exc) {
        Uri uri = this.dynamicLinkUri;
        RalvaTraActivity ralvaTraActivity = this.activity;
        m.v.g<Object>[] properties = RalvaTraActivity.delegatedProperties;
        e.g.c.u.a linkBuilder = e.g.c.u.b.c().a();
        linkBuilder.b(Uri.parse(uri.toString()));
        linkBuilder.a().c(new ShortLinkListener(ralvaTraActivity));
    }
}
