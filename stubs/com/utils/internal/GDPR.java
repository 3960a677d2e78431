// Stand-in for the consent library com.utils.internal, which no registry serves: finds out whether
// the user must be asked for consent to ads, asks in a dialog and keeps the answer.
package com.utils.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.utils.internal.helper.GDPRPreperationData;

public class GDPR {
    private static final GDPR INSTANCE = new GDPR();
    private static final String PREFERENCE_CONSENT = "consent";

    public interface IGDPRCallback {
        void onConsentNeedsToBeRequested(GDPRPreperationData preperationData);

        void onConsentInfoUpdate(GDPRConsentState gdprConsentState, boolean wasRequested);
    }

    private SharedPreferences preferences;
    private GDPRConsentState consentState = new GDPRConsentState(GDPRConsent.UNKNOWN);
    private IGDPRCallback callback;

    public static GDPR getInstance() {
        return INSTANCE;
    }

    /** Loads the stored answer. */
    public GDPR init(Context context) {
        preferences = context.getSharedPreferences("gdpr", Context.MODE_PRIVATE);
        consentState = new GDPRConsentState(GDPRConsent.valueOf(
                preferences.getString(PREFERENCE_CONSENT, GDPRConsent.UNKNOWN.name())));
        return this;
    }

    /** The stored answer; UNKNOWN while there is none. */
    public GDPRConsentState getConsentState() {
        return consentState;
    }

    /**
     * Delivers a stored answer at once. With none, the setup's location checks run in their order
     * and the first that can tell decides: outside the EEA the consent is automatic; in the EEA, or
     * when no check could tell, the consent must be requested.
     */
    public void checkIfNeedsToBeShown(Activity activity, IGDPRCallback callback, GDPRSetup setup) {
        this.callback = callback;
        if (consentState.getConsent() != GDPRConsent.UNKNOWN) {
            callback.onConsentInfoUpdate(consentState, false);
            return;
        }
        GDPRLocation location = GDPRLocation.UNDEFINED;
        for (GDPRLocationCheck check : setup.getChecks()) {
            location = check.check();
            if (location != GDPRLocation.UNDEFINED) {
                break;
            }
        }
        if (location == GDPRLocation.NOT_IN_EEA) {
            store(GDPRConsent.AUTOMATIC_PERSONAL_CONSENT);
            callback.onConsentInfoUpdate(consentState, false);
        } else {
            callback.onConsentNeedsToBeRequested(new GDPRPreperationData(location));
        }
    }

    /**
     * Asks for consent to the setup's networks. The answer is stored and delivered to the callback
     * of the last checkIfNeedsToBeShown. The dialog is the same wherever the user is.
     */
    public void showDialog(Activity activity, GDPRSetup setup, GDPRLocation location) {
        StringBuilder networks = new StringBuilder();
        for (GDPRDefinitions network : setup.getNetworks()) {
            networks.append(networks.length() == 0 ? "" : ", ").append(network.getName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads from " + networks
                        + ". May they use your data to show you personalised ads?")
                .setCancelable(!setup.forceSelection())
                .setPositiveButton("Personalised ads", (dialog, which) -> answer(GDPRConsent.PERSONAL_CONSENT))
                .setNegativeButton("Non-personalised ads", (dialog, which) -> answer(GDPRConsent.NON_PERSONAL_CONSENT_ONLY));
        if (setup.allowNoConsent()) {
            builder.setNeutralButton("No consent", (dialog, which) -> answer(GDPRConsent.NO_CONSENT));
        }
        builder.show();
    }

    private void answer(GDPRConsent consent) {
        store(consent);
        callback.onConsentInfoUpdate(consentState, true);
    }

    private void store(GDPRConsent consent) {
        consentState = new GDPRConsentState(consent);
        preferences.edit().putString(PREFERENCE_CONSENT, consent.name()).apply();
    }
}
