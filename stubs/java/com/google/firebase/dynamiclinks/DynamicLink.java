/*
 * Stand-in for Firebase Dynamic Links' DynamicLink and its builders (see FirebaseDynamicLinks).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private final Uri.Builder longLink = new Uri.Builder();
        private Uri givenLongLink;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setDomainUriPrefix(String prefix) {
            Uri uri = Uri.parse(prefix);
            longLink.scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority()).encodedPath(uri.getEncodedPath());
            return this;
        }

        public Builder setLink(Uri link) {
            longLink.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            longLink.appendQueryParameter("apn", parameters.packageName);
            longLink.appendQueryParameter("amv", String.valueOf(parameters.minimumVersion));
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            longLink.appendQueryParameter("ibi", parameters.bundleId);
            longLink.appendQueryParameter("isi", parameters.appStoreId);
            return this;
        }

        /** A long link built elsewhere, to shorten as it is. */
        public Builder setLongLink(Uri link) {
            givenLongLink = link;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            return new DynamicLink(longLink.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = links.shorten(givenLongLink != null ? givenLongLink : longLink.build());
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;

        AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int version) {
                minimumVersion = version;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String id) {
                appStoreId = id;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }
}
