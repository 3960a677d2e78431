// Stand-in for the consent library com.utils.internal, which no registry serves: the user's answer.
package com.utils.internal;

public enum GDPRConsent {
    UNKNOWN,
    NO_CONSENT,
    NON_PERSONAL_CONSENT_ONLY,
    PERSONAL_CONSENT,
    /** Consent that needed no asking: the user is outside the EEA. */
    AUTOMATIC_PERSONAL_CONSENT;

    public boolean isPersonalConsent() {
        return this == PERSONAL_CONSENT;
    }

    public boolean isAutomaticConsent() {
        return this == AUTOMATIC_PERSONAL_CONSENT;
    }
}
