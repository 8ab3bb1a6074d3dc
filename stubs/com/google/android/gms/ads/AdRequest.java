// Stand-in for Google Mobile Ads' AdRequest, which is not available here. A request carries no
// targeting; it only exists to be passed to loadAd.
package com.google.android.gms.ads;

/**
 * One ad request, made with a Builder.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
