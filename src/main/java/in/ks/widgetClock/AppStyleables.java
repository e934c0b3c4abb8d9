package in.ks.widgetClock;

import in.ks.worldclock.R;

/**
 * Attribute sets that custom preferences read from their XML.
 */
public final class AppStyleables {

    public static final class PreferenceStyleables {
        /**
         * Index 0 is the mail address, 1 the subject.
         */
        public static final int[] MailPreference = R.styleable.MailPreference;
    }
}
