// Stand-in for the consent library com.utils.internal, which no registry serves: the ways to tell
// whether the user is in the EEA. Each check answers UNDEFINED when it cannot tell.
package com.utils.internal;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public enum GDPRLocationCheck {
    /** Would ask Google's EEA service, an ad service that is not rebuilt here: gives no answer. */
    INTERNET {
        @Override
        GDPRLocation check() {
            return GDPRLocation.UNDEFINED;
        }
    },
    /** The default locale's country; a locale without a country gives no answer. */
    LOCALE {
        @Override
        GDPRLocation check() {
            String country = Locale.getDefault().getCountry();
            if (country.isEmpty()) {
                return GDPRLocation.UNDEFINED;
            }
            return EEA_COUNTRIES.contains(country) ? GDPRLocation.IN_EEA : GDPRLocation.NOT_IN_EEA;
        }
    },
    /** The default time zone: Europe/... counts as the EEA. */
    TIMEZONE {
        @Override
        GDPRLocation check() {
            return TimeZone.getDefault().getID().startsWith("Europe/") ? GDPRLocation.IN_EEA : GDPRLocation.NOT_IN_EEA;
        }
    };

    private static final List<String> EEA_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    abstract GDPRLocation check();
}
