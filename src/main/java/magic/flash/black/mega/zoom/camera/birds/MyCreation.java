/*
 * Photo gallery screen: on each resume it rescans the app's folder under public Pictures for .png
 * and .jpg files, builds an ImageItem per file with its modified time formatted as its title, and
 * shows them in a grid, or a no-image label when none exist. Tapping a cell records its position
 * in pos, then either shows a loaded interstitial or opens MyCreationView directly with the file
 * path in the "imgPath" extra. When an interstitial closes, the listener reads pos to open the
 * same viewer and requests a fresh ad. A static reference to the live instance lets MyCreationView
 * finish this screen.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
public class MyCreation extends Activity {

	// Set in onCreate and read by MyCreationView's home button to close this gallery.
	static MyCreation mycreation;

	private StartAppAd startAppAd = new StartAppAd(this);
	private MyCreation_Adapter mywork_imagegridadapter;
	private GridView mywork_gridView;
	TextView mywork_noimage;
	private ArrayList<ImageItem> mywork_imageitem = new ArrayList<ImageItem>();
	// Pattern gives abbreviated month, two-digit day, 12-hour time and an AM/PM marker, used as
	// each grid title.
	private static final SimpleDateFormat mywork_currentdatephoto = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	// Position of the last tapped cell, written before the interstitial shows so onAdClosed can
	// open the matching file.
	int pos;

	// The folder named after app_name under the public Pictures directory, where CameraActivity
	// saves photos and the gallery lists them.
	static File photoFolder(Context context) {
		return new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
						.getAbsolutePath()
						+ File.separator
						+ context.getString(R.string.app_name) + File.separator);
	}

	// Rebuilds the list from photoFolder.
	// Only .png and .jpg files are kept, case-insensitively, in listFiles order with no sorting.
	// If the folder is missing, the list stays empty.
	private void getData() {
		mywork_imageitem = new ArrayList<ImageItem>();
		File finalFile = photoFolder(this);

		if (finalFile.exists()) {
			File[] arrayOffinalFile = finalFile.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (name.toLowerCase().endsWith(".png")
							|| name.toLowerCase().endsWith(".jpg")) {
						return true;
					}
					return false;
				}
			});
			for (int i = 0; i < arrayOffinalFile.length; i++) {
				String date = mywork_currentdatephoto.format(new Date(
						arrayOffinalFile[i].lastModified()));

				mywork_imageitem.add(new ImageItem(date, arrayOffinalFile[i]
						.getAbsolutePath()));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywork);
		// /Admob //////
		AdmobLoad();
		// /StartApp ///////
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		mycreation = this;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();

	}

	// Loads the banner and first interstitial; findViewById works here because setContentView runs
	// before this call in onCreate.
	private void AdmobLoad() {

		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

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

				Intent intentimg = new Intent(MyCreation.this,
						MyCreationView.class);
				intentimg.putExtra("imgPath", mywork_imageitem.get(pos)
						.getImagePath());
				MyCreation.this.startActivity(intentimg);
				// An interstitial is shown only once, so another load is requested so a later tap
				// can show an ad again.
				MyCreation.this.requestIntrestal();

			}

		});
		AdRequest adIntrestalRequest = new AdRequest.Builder()

		.build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adIntrestalRequest);
	}

	protected void requestIntrestal() {
		AdRequest adIntrestalRequest = new AdRequest.Builder()

		.build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adIntrestalRequest);

	}

	InterstitialAd mInterstitialAd;

	@Override
	public void onResume() {
		super.onResume();
		// Rescanning on every resume drops files deleted in MyCreationView when the user comes
		// back.
		getData();
		mywork_gridView = (GridView) findViewById(R.id.mywork_gridView);
		mywork_noimage = (TextView) findViewById(R.id.mywork_noimage);
		if (mywork_imageitem.size() > 0) {
			mywork_noimage.setVisibility(View.GONE);
			mywork_gridView.setVisibility(View.VISIBLE);
			// A new adapter over the freshly built list replaces any earlier one.
			mywork_imagegridadapter = new MyCreation_Adapter(MyCreation.this,
					R.layout.mywork_grid_item, mywork_imageitem);

			mywork_gridView.setAdapter(mywork_imagegridadapter);
			mywork_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					pos = position;
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {

						Intent intentimg = new Intent(MyCreation.this,
								MyCreationView.class);
						intentimg
								.putExtra(
										"imgPath",
										mywork_imageitem.get(pos).getImagePath());
						MyCreation.this.startActivity(intentimg);

					}

				}
			});
		} else {
			// Empty list: grid hidden and the label shown instead, so no click listener is
			// attached.
			mywork_gridView.setVisibility(View.GONE);
			mywork_noimage.setVisibility(View.VISIBLE);
		}
	}
}
