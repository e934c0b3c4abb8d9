// Stand-in for the crash-report SDK's Fabric (a crash-report service, not rebuilt here): the app's
// start calls it, and it reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Kits are never started, unlike Fabric.
     */
    public static void with(Context context, Object... kits) {
    }
}
