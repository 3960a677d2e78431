/*
 * Shows the numord layout and loads an interstitial ad on every other visit. It tracks visits with
 * its own counter in default preferences, separate from the main screen's provider index.
 */
package info.ixdevan.tnbc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.internal.GDPR;

import info.ixdevan.tnbc.ad.AdManager;

public class NumOrd extends AppCompatActivity  {
	private static final String TAG = "NumOrd ->";
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numord);
		initAds();
	}

	private void initAds() {
		AdManager adManager = new AdManager();
		// The consent state is read only for this log line.
		Log.d("AdNumOrd", "GDPR consent: "+ GDPR.getInstance().getConsentState().getConsent().isPersonalConsent());
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		int index = sp.getInt("mAdNumOrd",0);
		Log.d("AdNumOrd", "Index: "+ index);

		// show the interstitial only on every other visit
		if(index==0)
			adManager.loadOmeletInterstitial(this);
		// A stored 0 loads an ad and stores 1; the next visit reads 1, shows no ad and stores 0.
		index = (index + 1) % 2;
		sp.edit().putInt("mAdNumOrd",index).apply();
	}
 
	}
