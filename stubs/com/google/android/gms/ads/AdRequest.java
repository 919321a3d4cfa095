package com.google.android.gms.ads;

/**
 * Stand-in for Google Play Services ads (play-services-ads, not served by the registry): an empty
 * ad request. Nothing is ever sent; it only exists so the app can build one and hand it to
 * {@link AdView#loadAd(AdRequest)}.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Unlike the library's Builder, this one takes no options.
     */
    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
