/*
 * Drives the consent check through the JVM default locale and time zone, which the LOCALE and
 * TIMEZONE location checks read, then asserts the dialog, the stored answer and which ads follow.
 * The AdManager log shows whether ads waited for the answer.
 */
package info.ixdevan.tnbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.utils.internal.GDPR;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
	/**
	 * Captured per test instance, since JUnit makes a new one for each test, so restore can undo
	 * launch's changes to these process-wide defaults.
	 */
	private final Locale locale = Locale.getDefault();
	private final TimeZone timeZone = TimeZone.getDefault();

	@After
	public void restore() {
		Locale.setDefault(locale);
		TimeZone.setDefault(timeZone);
	}

	private static void launch(Locale locale, String timeZone) {
		Locale.setDefault(locale);
		TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Returns every AdManager message so far as one string; "[]" means no ad was requested.
	 */
	private static String adLog() {
		return ShadowLog.getLogsForTag("AdManager").toString();
	}

	@Test
	public void inTheEeaAForcedDialogAsksOnceAndTheAnswerStartsAds() {
		launch(Locale.GERMANY, "UTC");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message, message.contains("Start.io") && message.contains("Omelet"));
		assertFalse(shadowOf(dialog).isCancelable());
		// GONE because the neutral "No consent" button is only added when the setup allows no
		// consent.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		assertEquals("[]", adLog());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The negative button stores NON_PERSONAL_CONSENT_ONLY, which AdManager does not count as
		// personalised; idling the main looper lets queued main-thread work run before the check.
		assertTrue(adLog(), adLog().contains("Start.io interstitial, personalised: false"));

		// The next start of the app reads the stored answer and asks no more.
		((App) RuntimeEnvironment.getApplication()).onCreate();
		launch(Locale.GERMANY, "UTC");
		// The same dialog object means no new dialog was shown; Omelet follows because the main
		// screen alternates networks.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(adLog(), adLog().contains("Omelet interstitial"));
	}

	@Test
	public void outsideTheEeaConsentIsAutomatic() {
		// US is a country outside the EEA, so the locale decides before the Europe/ time zone is
		// read.
		launch(Locale.US, "Europe/Berlin");
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(GDPR.getInstance().getConsentState().getConsent().isAutomaticConsent());
		assertTrue(adLog(), adLog().contains("Start.io interstitial, personalised: true"));
	}

	@Test
	public void aLocaleWithoutCountryLeavesTheDecisionToTheTimeZone() {
		launch(new Locale("de"), "Europe/Berlin");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// The country-less locale gives no answer, so America/New_York makes the consent automatic
		// without a dialog.
		launch(new Locale("de"), "America/New_York");
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(GDPR.getInstance().getConsentState().getConsent().isAutomaticConsent());
	}
}
