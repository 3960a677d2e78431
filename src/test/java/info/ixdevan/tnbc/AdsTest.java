/*
 * Launches screens under Robolectric and reads back, in order, the messages AdManager logs under
 * its tag, so each test can assert which ad network a launch asked for, if any. Within one test,
 * launches share the default shared preferences, where the main screen keeps its network slot
 * under mAdProviderIndex.
 */
package info.ixdevan.tnbc;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Launches run with the default locale, outside the EEA, so the consent is there at once. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Clearing first leaves only this launch's messages; setup drives the activity through create,
	 * start and resume.
	 */
	private static List<String> adsRequested(Class<? extends android.app.Activity> screen) {
		ShadowLog.clear();
		Robolectric.buildActivity(screen).setup();
		return ShadowLog.getLogsForTag("AdManager").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void mainScreenAlternatesBetweenTheTwoNetworks() {
		assertEquals(List.of("Start.io interstitial, personalised: true"), adsRequested(MainActivity.class));
		assertEquals(List.of("Omelet interstitial"), adsRequested(MainActivity.class));
		assertEquals(List.of("Start.io interstitial, personalised: true"), adsRequested(MainActivity.class));
	}

	@Test
	public void aStoredSlotOutsideTheTwoLoadsNothingAndIsFoldedBack() {
		// Slot 5 names neither network: the first launch requests nothing, and the next one starts
		// again from Start.io.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("mAdProviderIndex", 5).commit();
		assertEquals(List.of(), adsRequested(MainActivity.class));
		assertEquals(List.of("Start.io interstitial, personalised: true"), adsRequested(MainActivity.class));
	}

	@Test
	public void numberOrderScreenShowsOmeletOnEveryOtherVisit() {
		assertEquals(List.of("Omelet interstitial"), adsRequested(NumOrd.class));
		assertEquals(List.of(), adsRequested(NumOrd.class));
		assertEquals(List.of("Omelet interstitial"), adsRequested(NumOrd.class));
	}
}
