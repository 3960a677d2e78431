package info.ixdevan.tnbc.ad;

import android.app.Activity;
import android.util.Log;

import com.omelet.ads.OmeletInterstitial;
import com.startio.ads.StartIoInterstitial;
import com.utils.internal.GDPRConsent;
import com.utils.internal.GDPRConsentState;

/**
 * Loads an interstitial from one of the two ad networks and shows it once it has loaded.
 */
public class AdManager {
	private static final String TAG = "AdManager";

	/**
	 * Hands the consent on to Start.io: personalised ads when the consent is personal or
	 * automatic, else non-personalised.
	 */
	public void loadStartAppInterstitial(Activity activity, GDPRConsentState consentState) {
		GDPRConsent consent = consentState.getConsent();
		boolean personalised = consent.isPersonalConsent() || consent.isAutomaticConsent();
		Log.d(TAG, "Start.io interstitial, personalised: " + personalised);
		StartIoInterstitial ad = new StartIoInterstitial(activity, personalised);
		ad.load(ad::show);
	}

	public void loadOmeletInterstitial(Activity activity) {
		Log.d(TAG, "Omelet interstitial");
		OmeletInterstitial ad = new OmeletInterstitial(activity);
		ad.load(ad::show);
	}
}
