/*
 * A beat-pad screen: sixteen handlers each replay one preloaded sample from a shared SoundPool, a
 * seekbar sets the music-stream volume, and a toggle records the microphone to a 3GPP file.
 * Recording writes through MediaStore on Android Q and later, and to a folder on external storage
 * before that. Both paths share one MediaRecorder and the mFileName/mFilePath pair, which are set
 * when recording starts and read when it stops. At startup the consent check runs first, and ads
 * load only from its callback once the consent state is known.
 */
package info.ixdevan.tnbc;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.utils.internal.GDPR;
import com.utils.internal.GDPRConsentState;
import com.utils.internal.GDPRDefinitions;
import com.utils.internal.GDPRLocationCheck;
import com.utils.internal.GDPRSetup;
import com.utils.internal.helper.GDPRPreperationData;

import info.ixdevan.tnbc.ad.AdManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

 public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
	 /**
	  * Sent with every permission request made in checkPermissions.
	  */
	 public static final int REQUEST_CODE = 111;
	 /**
	  * Built in onCreate and released in onDestroy; every dubstep handler plays through this one
	  * pool.
	  */
	 SoundPool sp;
	 /**
	  * Each stream id starts at 0, which means that pad has nothing to stop yet; play also returns
	  * 0 when it fails, so a failed play leaves nothing to stop on the next tap.
	  */
	 int mStreamId = 0;
	 int mSoundId;
	 int mStreamId2 = 0;
	 int mSoundId2;
	 int mStreamId3 = 0;
	 int mSoundId3;
	 int mStreamId4 = 0;
	 int mSoundId4;
	 int mStreamId5 = 0;
	 int mSoundId5;
	 int mStreamId6 = 0;
	 int mSoundId6;
	 int mStreamId7 = 0;
	 int mSoundId7;
	 int mStreamId8 = 0;
	 int mSoundId8;
	 int mStreamId9 = 0;
	 int mSoundId9;
	 int mStreamId10 = 0;
	 int mSoundId10;
	 int mStreamId11 = 0;
	 int mSoundId11;
	 int mStreamId12 = 0;
	 int mSoundId12;
	 int mStreamId13 = 0;
	 int mSoundId13;
	 int mStreamId14 = 0;
	 int mSoundId14;
	 int mStreamId15 = 0;
	 int mSoundId15;
	 int mStreamId16 = 0;
	 int mSoundId16;
	 /**
	  * mFileName is rebuilt on each recording start. mFilePath holds a full file path before Q,
	  * but only a Music-relative path on Q and later.
	  */
	 private String mFileName;
	 private String mFilePath;
	 private SeekBar volumeSeekbar = null;
	 private AudioManager audioManager = null;
	 /**
	  * One recorder is reused for every recording. After stop, or a reset on failure, it returns to
	  * its initial state, so it can be configured again.
	  */
	 MediaRecorder recorder = new MediaRecorder();
	 
	/**
	 * Only the stored index chooses the provider; isConsent is logged and nothing else.
	 */
	private void initAds(GDPRConsentState consentState) {
		 boolean isConsent = consentState.getConsent().isAutomaticConsent() || consentState.getConsent().isPersonalConsent();
		AdManager adManager = new AdManager();
		Log.d("AdIndex", "GDPR consent: "+ isConsent);
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			int index = sp.getInt("mAdProviderIndex",0);
			Log.d("AdIndex", "Index: "+ index);

			// alternate between the two ad providers on each launch
			switch (index) {
				case 0:
					adManager.loadStartAppInterstitial(this,consentState);
					break;
				case 1:
					Log.d("Omelet", "request");
					adManager.loadOmeletInterstitial(this);
					break;
			}
			// Flips the stored index for the next launch: 0 loads the first provider and stores 1,
			// then 1 loads the second and stores 0. An unexpected stored 5 matches no case and
			// stores 0.
			index = (index + 1) % 2;
			sp.edit().putInt("mAdProviderIndex",index).apply();
	 }

     @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_main);
		 // Consent is requested before anything else; initAds runs later, from the consent
		 // callback.
		 setupGdpr();
		 // Lets the hardware volume keys change the same stream the seekbar controls.
		 setVolumeControlStream(AudioManager.STREAM_MUSIC);
		 initControls();
		 // At most five samples sound at once; beyond that the pool stops a stream to make room.
		 // Loading is asynchronous, so a tap before a sample finishes loading may return stream id
		 // 0.
		 sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		 mSoundId = sp.load(this, R.raw.dub1,1);
		 mSoundId2 = sp.load(this, R.raw.dub2,1);
		 mSoundId3 = sp.load(this, R.raw.dub3,1);
		 mSoundId4 = sp.load(this, R.raw.dub4,1);
		 mSoundId5 = sp.load(this, R.raw.dub5,1);
		 mSoundId6 = sp.load(this, R.raw.dub6,1);
		 mSoundId7 = sp.load(this, R.raw.dub7,1);
		 mSoundId8 = sp.load(this, R.raw.dub8,1);
		 mSoundId9 = sp.load(this, R.raw.dub9,1);
		 mSoundId10 = sp.load(this, R.raw.dub10,1);
		 mSoundId11 = sp.load(this, R.raw.dub11,1);
		 mSoundId12 = sp.load(this, R.raw.dub12,1);
		 mSoundId13 = sp.load(this, R.raw.dub13,1);
		 mSoundId14 = sp.load(this, R.raw.dub14,1);
		 mSoundId15 = sp.load(this, R.raw.dub15,1);
		 mSoundId16 = sp.load(this, R.raw.dub16,1);
	 }
	 
	 private void initControls() {
		 // Any failure here, such as a missing seekbar, is only logged, and the volume control
		 // stays unwired.
		 try{
			//----------Set seekbar object----------
            volumeSeekbar = findViewById(R.id.seekBar1);
            //----------Initialise Audio Manager. Audio service to get and set stream
			// volumes.-----------------------------
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            //----------use Audio Manager to set maximum seekbar value to max value of
			// current played stream----------
            volumeSeekbar.setMax(audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            //----------set progress of seekbar to current volume----------
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //----------Nothing happens when tracking starts----------
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }
            //----------Nothing happens when tracking stops----------
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
             //----------Method called when seekbar changes----------
            @Override
             public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                  // The seekbar's maximum equals the stream's maximum, so progress is used
                  // directly as the volume index; flag 0 shows no system volume UI.
                  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
      });
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
	 }

	 /**
	  * Stops this pad's previous stream first, so repeated taps restart the sample rather than
	  * layering copies. The play arguments are full left and right volume, priority 1, no looping
	  * (0) and normal rate (1).
	  */
	 public void dubstep1(View view){
		 if(mStreamId!=0)
		 {
			 sp.stop(mStreamId);
		 }
		 mStreamId = sp.play(mSoundId,1,1,1,0,1);
	 }

	/**
	 * Same stop-then-replay pattern as dubstep1, for the second sample; each pad below keeps its
	 * own stream id.
	 */
	public void dubstep2(View view) {
		 if(mStreamId2!=0)
		 {
			 sp.stop(mStreamId2);
		 }
		 mStreamId2 = sp.play(mSoundId2,1,1,1,0,1);
	 }
	 
	public void dubstep3(View view) {
		 if(mStreamId3!=0)
		 {
			 sp.stop(mStreamId3);
		 }
		 mStreamId3 = sp.play(mSoundId3,1,1,1,0,1);
	 }

 public void dubstep4(View view) {
		 if(mStreamId4 !=0)
		 {
			 sp.stop(mStreamId4);
		 }
		 mStreamId4 = sp.play(mSoundId4,1,1,1,0,1);
	 }

 public void dubstep5(View view) {
		 if(mStreamId5!=0)
		 {
			 sp.stop(mStreamId5);
		 }
		 mStreamId5 = sp.play(mSoundId5,1,1,1,0,1);
	 }

	 public void dubstep6(View view) {
		 if(mStreamId6!=0)
		 {
			 sp.stop(mStreamId6);
		 }
		 mStreamId6 = sp.play(mSoundId6,1,1,1,0,1);
	 }

 public void dubstep7(View view) {
		 if(mStreamId7!=0)
		 {
			 sp.stop(mStreamId7);
		 }
		 mStreamId7 = sp.play(mSoundId7,1,1,1,0,1);
	 }

   public void dubstep8(View view) {
		 if(mStreamId8!=0)
		 {
			 sp.stop(mStreamId8);
		 }
		 mStreamId8 = sp.play(mSoundId8,1,1,1,0,1);
	 }

 public void dubstep9(View view) {
		 if(mStreamId9!=0)
		 {
			 sp.stop(mStreamId9);
		 }
		 mStreamId9 = sp.play(mSoundId9,1,1,1,0,1);
	 }

 public void dubstep10(View view) {
		 if(mStreamId10!=0)
		 {
			 sp.stop(mStreamId10);
		 }
		 mStreamId10 = sp.play(mSoundId10,1,1,1,0,1);
	 }

   public void dubstep11(View view) {
		 if(mStreamId11!=0)
		 {
			 sp.stop(mStreamId11);
		 }
		 mStreamId11 = sp.play(mSoundId11,1,1,1,0,1);
	 }

	public void dubstep12(View view) {
		 if(mStreamId12!=0)
		 {
			 sp.stop(mStreamId12);
		 }
		 mStreamId12 = sp.play(mSoundId12,1,1,1,0,1);
	 }

 public void dubstep13(View view) {
		 if(mStreamId13!=0)
		 {
			 sp.stop(mStreamId13);
		 }
		 mStreamId13 = sp.play(mSoundId13,1,1,1,0,1);
	 }

	public void dubstep14(View view) {
		 if(mStreamId14!=0)
		 {
			 sp.stop(mStreamId14);
		 }
		 mStreamId14 = sp.play(mSoundId14,1,1,1,0,1);
	 }

  public void dubstep15(View view) {
		 if(mStreamId15!=0)
		 {
			 sp.stop(mStreamId15);
		 }
		 mStreamId15 = sp.play(mSoundId15,1,1,1,0,1);
	 }

 /**
  * Last pad; it follows the same pattern with its own stream id.
  */
 public void dubstep16(View view) {
		 if(mStreamId16!=0)
		 {
			 sp.stop(mStreamId16);
		 }
		 mStreamId16 = sp.play(mSoundId16,1,1,1,0,1);
	 }

	/**
	 * The toggle state drives the action: checked starts a recording and unchecked stops it. The
	 * view argument is unused, so callers may pass null.
	 */
	public void numbers(View view){
		ToggleButton button = findViewById(R.id.tb1);
		// Missing permissions are requested and the toggle is unchecked, so recording does not
		// start on this tap.
		if(!checkPermissions()) {
			button.setChecked(false);
			return;
		}
		if(button.isChecked()){
			// For example, 1234 ms gives "Touch and Beat1234.3gp".
			mFileName = "Touch and Beat"+System.currentTimeMillis()+".3gp";
			// On Q and later the MediaStore path does all the work; unchecking on failure keeps
			// the toggle in step with the recorder.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				if(!saveUsingMediaApi())
					button.setChecked(false);
				return;
			}
			File file = new File(Environment.getExternalStorageDirectory()+"/Touch and Beat");
			if(!file.exists()){
				file.mkdir();
				
				}
			Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
			// MediaRecorder requires this order: source, then format, then encoder and output
			// file, then prepare, then start.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mFilePath = file+"/"+mFileName;
			recorder.setOutputFile(mFilePath);
			try {
				recorder.prepare();
				recorder.start();
			} catch (IOException e) {
				e.printStackTrace();
				// Reset returns the recorder to its initial state, so the next tap can configure
				// it again.
				recorder.reset();
				button.setChecked(false);
			}
			
		} else {
			if(recorder!=null) {
				try {
					// Throws IllegalStateException if start never ran, and RuntimeException if no data
					// came in, as when it stops right after start. The scan is then skipped and the
					// recorder reset.
					recorder.stop();
					scanFS();
				} catch (RuntimeException e) {
					e.printStackTrace();
					recorder.reset();
				}
			}
		}
	}

	/**
	 * Asks the media scanner to index the finished file as audio/3gpp. The completion callback may
	 * arrive off the main thread, so the toast showing the path is posted to the UI thread.
	 */
	private void scanFS() {
		String[] filePaths = {mFilePath};
		String[] mime = {"audio/3gpp"};
			MediaScannerConnection.scanFile(MainActivity.this, filePaths, mime, new MediaScannerConnection.OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String s, Uri uri) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(MainActivity.this, mFilePath, Toast.LENGTH_LONG).show();
						}
					});
				}
			});

	}

	/**
	 * Creates a MediaStore audio entry under Music/Touch and Beat, opens it for writing and
	 * records into that descriptor. It returns true only once recording has started.
	 */
	private boolean saveUsingMediaApi() {
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/3gpp");
		values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + "Touch and Beat");
		Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		// The source, format and encoder are already set, so the recorder is reset before giving
		// up.
		if(uri == null) {
			recorder.reset();
			Toast.makeText(MainActivity.this, "failed to start recording", Toast.LENGTH_LONG).show();
			return false;
		}
		// Kept only as a readable location for the later scan and toast; the actual output goes to
		// the content URI.
		mFilePath = Environment.DIRECTORY_MUSIC + File.separator + "Touch and Beat" + File.separator + mFileName;
		// try-with-resources closes the descriptor when the block exits, on success or failure.
		try (ParcelFileDescriptor fd = getContentResolver().openFileDescriptor(uri, "w")) {
			recorder.setOutputFile(fd.getFileDescriptor());
			recorder.prepare();
			recorder.start();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			recorder.reset();
			// Removes the entry inserted above, so a failed start leaves no empty entry behind.
			getContentResolver().delete(uri, null, null);
		}
		return false;
	}

	/**
	 * Storage permission is requested only below Q, because later versions write through
	 * MediaStore. Returns true only when nothing is missing; otherwise it fires a request and
	 * returns false.
	 */
	private boolean checkPermissions() {
		List<String> perms = new ArrayList<>();
		if(ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			perms.add(Manifest.permission.RECORD_AUDIO);
		}
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if(!perms.isEmpty()) {
			ActivityCompat.requestPermissions(this,perms.toArray(new String[0]), REQUEST_CODE);
		}
		return perms.isEmpty();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checks again and, if everything is granted, re-enters numbers with a null view; numbers
		// reads the toggle itself.
		if(checkPermissions()) {
			numbers(null);
		}
	}

	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.cool_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.numord)
		{
			startActivity(new Intent("info.ixdevan.tnbc.NUM"));
		}
		// Returns false for every item, including the one that opens the other screen.
		return false;
	}

     @Override
	public void onPause() {
		super.onPause();
	 }
	 @Override
	 public void onResume() {
		super.onResume();
	 }
	 @Override
	public void onDestroy() {
		super.onDestroy();
		// After onDestroy, neither the pool nor the recorder can be used again.
		sp.release();
		recorder.release();
	 }

	private void setupGdpr() {
		// Both ad providers are listed; proceeding without consent is disallowed and a choice is
		// forced. The user's location is checked by internet, locale and timezone.
		GDPRSetup gdprSetup = new GDPRSetup(GDPRDefinitions.STARTIO, GDPRDefinitions.OMELET).withAllowNoConsent(false).withForceSelection(true).withCheckRequestLocation(GDPRLocationCheck.INTERNET, GDPRLocationCheck.LOCALE, GDPRLocationCheck.TIMEZONE);
		GDPR.getInstance().checkIfNeedsToBeShown(this, new GDPR.IGDPRCallback() {

			@Override
			public void onConsentNeedsToBeRequested(GDPRPreperationData preperationData) {
				// Shown only when the library reports that consent must be asked; the result later
				// arrives through onConsentInfoUpdate.
				GDPR.getInstance().showDialog(MainActivity.this, gdprSetup, preperationData.getLocation());
			}

			@Override
			public void onConsentInfoUpdate(GDPRConsentState gdprConsentState, boolean wasRequested) {
				initAds(gdprConsentState);
			}
		}, gdprSetup);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns false, so touches are never consumed and normal view handling continues.
		return false;
	}

}
