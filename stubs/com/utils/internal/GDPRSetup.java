// Stand-in for the consent library com.utils.internal, which no registry serves: what the consent
// dialog names and offers, and how the user's location is checked.
package com.utils.internal;

public class GDPRSetup {
    private final GDPRDefinitions[] networks;
    private boolean allowNoConsent = true;
    private boolean forceSelection;
    private GDPRLocationCheck[] checks = {};

    public GDPRSetup(GDPRDefinitions... networks) {
        this.networks = networks;
    }

    public GDPRSetup withAllowNoConsent(boolean allowNoConsent) {
        this.allowNoConsent = allowNoConsent;
        return this;
    }

    public GDPRSetup withForceSelection(boolean forceSelection) {
        this.forceSelection = forceSelection;
        return this;
    }

    /** The checks run in this order; the first that can tell decides. With none, the user is asked. */
    public GDPRSetup withCheckRequestLocation(GDPRLocationCheck... checks) {
        this.checks = checks;
        return this;
    }

    GDPRDefinitions[] getNetworks() {
        return networks;
    }

    boolean allowNoConsent() {
        return allowNoConsent;
    }

    boolean forceSelection() {
        return forceSelection;
    }

    GDPRLocationCheck[] getChecks() {
        return checks;
    }
}
