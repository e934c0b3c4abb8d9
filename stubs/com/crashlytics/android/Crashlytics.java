// Stand-in for the crash-report SDK's Crashlytics kit (a crash-report service, not rebuilt here).
package com.crashlytics.android;

/**
 * Empty, unlike the SDK's kit.
 */
public class Crashlytics {
}
