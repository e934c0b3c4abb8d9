// Stand-in for the ad SDK's MobileAds (an ad service, not rebuilt here): the app's start calls it,
// and it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Ignores applicationId, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
