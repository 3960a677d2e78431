/*
 * Exercises the main screen under Robolectric: the sixteen sample pads, the volume bar, the
 * recording toggle with its permission and MediaStore entry, release on destroy, and the menu. Two
 * custom shadows are swapped in per test through @Config: NumberedStreams makes SoundPool stream
 * ids traceable, and DeviceRecorder makes MediaRecorder fail the way a device can.
 */
package info.ixdevan.tnbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Pad n of the four rows of four below the volume bar and the toggle. */
	private static View pad(MainActivity activity, int n) {
		// The offset of 2 skips the bar and toggle, so pad 7 is row child 2 + 6 / 4 = 3, column 6
		// % 4 = 2.
		ViewGroup screen = (ViewGroup) activity.findViewById(R.id.seekBar1).getParent();
		return ((ViewGroup) screen.getChildAt(2 + (n - 1) / 4)).getChildAt((n - 1) % 4);
	}

	/** Gives each sample its own stream id and records which streams are stopped and whether it is released. */
	@Implements(SoundPool.class)
	public static class NumberedStreams extends ShadowSoundPool {
		/**
		 * Static so tests can read it without extracting the shadow; a test clears it before use
		 * so earlier runs leave nothing in it.
		 */
		static final List<Integer> stopped = new ArrayList<>();
		boolean released;

		@Override
		protected int _play(int soundId, float left, float right, int priority, int loop, float rate) {
			// Calling super keeps the playback record that getResourcePlaybacks reads; the id 100
			// + soundId, e.g. 103 for sound 3, differs per sample and is never zero, which
			// SoundPool uses for a failed play.
			super._play(soundId, left, right, priority, loop, rate);
			return 100 + soundId;
		}

		@Implementation
		protected void stop(int streamId) {
			// Records without calling super, so the test sees exactly the ids the activity stops.
			stopped.add(streamId);
		}

		@Implementation
		protected void release() {
			released = true;
		}
	}

	/**
	 * Keeps a device's recorder rules: it is set up only from its initial state, prepare can fail,
	 * and stop fails, leaving an error state, when no data came in, as nothing records here.
	 */
	@Implements(MediaRecorder.class)
	public static class DeviceRecorder {
		static boolean prepareFails;
		boolean initial = true;
		boolean recording;

		@Implementation
		protected void setAudioSource(int source) {
			if (!initial) throw new IllegalStateException("setAudioSource called out of the initial state");
			initial = false;
		}

		@Implementation
		protected void prepare() throws IOException {
			if (prepareFails) throw new IOException("prepare failed");
		}

		@Implementation
		protected void start() {
			recording = true;
		}

		@Implementation
		protected void stop() {
			recording = false;
			// The flag is cleared before throwing, so the recorder counts as stopped even though
			// stop failed.
			throw new RuntimeException("stop failed: no data");
		}

		@Implementation
		protected void reset() {
			initial = true;
			recording = false;
		}
	}

	@Test
	@Config(shadows = NumberedStreams.class)
	public void eachPadPlaysItsOwnSampleAndStopsItsPreviousStream() {
		NumberedStreams.stopped.clear();
		MainActivity activity = launch();
		for (int n = 1; n <= 16; n++) {
			// Samples are the raw resources dub1 to dub16, looked up by name, e.g. pad 7 plays
			// dub7.
			int sample = activity.getResources().getIdentifier("dub" + n, "raw", activity.getPackageName());
			pad(activity, n).performClick();
			assertEquals("pad " + n, 1, shadowOf(activity.sp).getResourcePlaybacks(sample).size());
		}
		assertEquals(List.of(), NumberedStreams.stopped);

		pad(activity, 7).performClick();
		// A second press of pad 7 stops only the stream its first press started, which the
		// activity keeps in mStreamId7.
		assertEquals(List.of(activity.mStreamId7), NumberedStreams.stopped);
	}

	@Test
	public void volumeBarFollowsAndSetsTheMusicStream() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Set before launch, so the bar's starting position must come from the music stream.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		SeekBar bar = launch().findViewById(R.id.seekBar1);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(7, bar.getProgress());

		// setProgress from code still reaches the bar's listener, so the stream volume follows it.
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void toggleRecordsIntoMediaStoreOnlyWithPermission() {
		MainActivity activity = launch();
		ToggleButton toggle = activity.findViewById(R.id.tb1);
		// Without RECORD_AUDIO the click leaves the toggle unchecked and asks for the permission
		// instead.
		toggle.performClick();
		assertFalse(toggle.isChecked());
		assertEquals(Manifest.permission.RECORD_AUDIO,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		toggle.performClick();
		assertTrue(toggle.isChecked());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.recorder).getState());
		String name;
		// Reads back the entry the app inserted into the shared audio collection: its display name
		// and relative path.
		try (Cursor row = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
			assertTrue(row.moveToFirst());
			// The provider adds .3ga: it files .3gp under video/3gpp, the entry's type is audio/3gpp.
			name = row.getString(0).replace(".3gp.3ga", ".3gp");
			assertTrue(name, name.matches("Touch and Beat\\d+\\.3gp"));
			assertTrue(row.getString(1).startsWith("Music/Touch and Beat"));
		}

		// Stopping puts the recorder back in its initial state and hands the file's path to the
		// media scanner.
		toggle.performClick();
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, shadowOf(activity.recorder).getState());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("Music/Touch and Beat/" + name));
	}

	@Test
	@Config(shadows = DeviceRecorder.class)
	public void recorderFailuresUncheckTheToggleAndLeaveItReadyToRecordAgain() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		MainActivity activity = launch();
		ToggleButton toggle = activity.findViewById(R.id.tb1);
		DeviceRecorder recorder = Shadow.extract(activity.recorder);
		// Only the first click's prepare fails.
		DeviceRecorder.prepareFails = true;
		toggle.performClick();
		DeviceRecorder.prepareFails = false;
		assertFalse(toggle.isChecked());
		// The failed start leaves no entry in MediaStore.
		try (Cursor rows = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
			assertEquals(0, rows.getCount());
		}

		toggle.performClick();
		assertTrue(recorder.recording);
		// This stop throws in DeviceRecorder, yet the toggle unchecks; the next click records
		// again, so the failed stop did not leave the recorder stuck out of its initial state.
		toggle.performClick();
		assertFalse(toggle.isChecked());
		toggle.performClick();
		assertTrue(recorder.recording);
	}

	@Test
	@Config(shadows = NumberedStreams.class)
	public void destroyReleasesTheSamplesAndTheRecorder() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// A recording is running at destroy, so both the SoundPool and the running MediaRecorder
		// must be released.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		activity.<ToggleButton>findViewById(R.id.tb1).performClick();
		controller.pause().stop().destroy();
		assertTrue(((NumberedStreams) Shadow.extract(activity.sp)).released);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.recorder).getState());
	}

	@Test
	public void menuOpensTheNumberOrderScreen() {
		MainActivity activity = launch();
		// The menu item starts an intent with the action info.ixdevan.tnbc.NUM, which the manifest
		// resolves to NumOrd; launched with it, NumOrd stays open.
		shadowOf(activity).clickMenuItem(R.id.numord);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("info.ixdevan.tnbc.NUM", intent.getAction());
		assertEquals(NumOrd.class.getName(),
				activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		assertFalse(Robolectric.buildActivity(NumOrd.class, intent).setup().get().isFinishing());
	}
}
