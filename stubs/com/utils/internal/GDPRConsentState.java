// Stand-in for the consent library com.utils.internal, which no registry serves: the stored
// consent.
package com.utils.internal;

public class GDPRConsentState {
    private final GDPRConsent consent;

    GDPRConsentState(GDPRConsent consent) {
        this.consent = consent;
    }

    public GDPRConsent getConsent() {
        return consent;
    }
}
