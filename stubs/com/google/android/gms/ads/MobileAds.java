package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Play Services ads (play-services-ads, not served by the registry). There is
 * no ad network here, so initialising does nothing.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Does nothing; the stand-in needs no setup and makes no network requests. */
    public static void initialize(Context context, String applicationId) {
    }
}
