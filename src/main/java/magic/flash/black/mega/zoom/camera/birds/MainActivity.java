/*
 * Main screen: each creation bumps a launch counter in preferences, starts ad loading, and on
 * resume opens the camera to fill two spinners with its supported color effects and white balance
 * modes. Each spinner choice is written as a string to the same package-named preferences. The
 * start button leads to CameraActivity, either directly or after an interstitial closes. The
 * camera is opened in onResume and released in onPause or just before leaving.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Opened in onResume only to read supported parameters; released again before CameraActivity
	 * starts or when paused.
	 */
	private Camera camera;
	private Spinner spinner1, spinner2;
	int counter;
	private SharedPreferences prefs;
	private LinearLayout Start;

	// StartApp
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();

	}

	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = this.getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE);
		// Counter under key "aa" starts at 0 when absent, so the first launch stores 1, the second
		// 2, and so on.
		int n = prefs.getInt("aa", 0);
		prefs.edit().putInt("aa", n + 1).commit();

		setContentView(R.layout.activity_main);
		// StartApp

		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();

		// /Admob //////

		AdmobLoad();

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);

		Start = (LinearLayout) findViewById(R.id.button1);

		Start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When an interstitial is ready, navigation waits for the listener's onAdClosed,
				// which repeats the release-and-launch steps below.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					if (camera != null) {
						// The legacy Camera API allows one open client at a time, so the handle is
						// freed before the next screen can open it.
						camera.release();
						camera = null;
					}
					startActivity(new Intent(getApplicationContext(),
							CameraActivity.class));
					// Finishing this activity means back from CameraActivity does not return here.
					MainActivity.this.finish();
				}

			}
		});

	}

	/**
	 * Builds the interstitial and starts its first load; the start button checks isLoaded on this
	 * instance, so it must run before the button can be clicked.
	 */
	private void AdmobLoad() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.google_full_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				if (camera != null) {
					camera.release();
					camera = null;
				}
				startActivity(new Intent(getApplicationContext(),
						CameraActivity.class));
				MainActivity.this.finish();

			}

		});
		AdRequest adRequest = new AdRequest.Builder()

		.build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onResume() {
		try {
			// If open or getParameters throws, the outer catch only calls super.onResume and both
			// spinners stay unfilled.
			camera = Camera.open();
			final List<String> colorEffects = camera.getParameters()
					.getSupportedColorEffects();
			final List<String> balance = camera.getParameters()
					.getSupportedWhiteBalance();

			try {
				if (camera == null) {
					camera = Camera.open();
				}
				spinner2.setAdapter(new ArrayAdapter<String>(this,
						R.layout.spinner_item, balance));
				spinner2.setOnItemSelectedListener(new BalanceSelectListener(
						this, balance));
				super.onResume();
			} catch (Exception e) {
				// A failure while filling the white balance spinner hides it but still lets the
				// effects spinner be filled below.
				spinner2.setVisibility(View.INVISIBLE);
			}
			spinner1.setAdapter(new ArrayAdapter<String>(this,
					R.layout.spinner_item, colorEffects));
			spinner1.setOnItemSelectedListener(new EffectSelectListener(this,
					colorEffects));
			if (camera == null) {
				camera = Camera.open();
			}
			final Camera.Parameters parameters = camera.getParameters();
			parameters.getSupportedWhiteBalance();
			super.onResume();
		} catch (Exception e) {
			super.onResume();
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	/**
	 * Saves the selected effect name under key "effects"; positions map one-to-one onto the list
	 * given to the spinner's adapter.
	 */
	class EffectSelectListener implements AdapterView.OnItemSelectedListener {

		private final List<String> effectList;

		EffectSelectListener(MainActivity launchActivity, List<String> effects) {
			effectList = effects;
		}

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
				long id) {
			prefs.edit().putString("effects", effectList.get(pos))
					.commit();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			// Nothing to do
		}
	}

	/**
	 * Same as the effect listener, but stores under key "balance" through the activity reference
	 * it keeps.
	 */
	class BalanceSelectListener implements AdapterView.OnItemSelectedListener {

		final MainActivity activity;
		private final List<String> balanceList;

		BalanceSelectListener(MainActivity launchActivity, List<String> balance) {
			activity = launchActivity;
			balanceList = balance;
		}

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
				long id) {
			activity.prefs.edit().putString("balance", balanceList.get(pos))
					.commit();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			// Nothing to do
		}
	}
}
