/*
 * Home screen that sends taps on three buttons to other screens, showing an interstitial ad first
 * when one has loaded, and fills two promotion areas with app entries fetched from two endpoints.
 * onCreate loads the banner and both interstitials, wires the buttons and sets up the shared
 * ImageLoader. Only when a network is up does it start two AsyncTasks. Each task POSTs this app's
 * package name, parses the JSON "data" array into VideoExitAllData lists, draws random distinct
 * entries and sends a message to front_page_link_Handler, which builds the views on the main
 * thread.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import magic.flash.black.mega.zoom.camera.birds.VideoExitItem.VideoExitAllData;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_Activity extends Activity {

	Button btnselectvideo, btnmyalbum, btnmoreapps;
	Cursor videocursor;
	// for admob
	InterstitialAd mInterstitialAd, mInterstitialAd1;
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	static Home_Activity homeactivity;

	// Screen Title
	TextView header;

	/**
	 * Endpoint POSTed by getFrontLinkData; its entries feed the grid that watchfrontLink builds.
	 */
	String link = "http://www.sample-studio.example/AppLinks/Front/front.php";

	/**
	 * Endpoint POSTed by getGiftLinkData; its entries feed the two gift tiles that giftLink
	 * builds.
	 */
	String gift_link = "http://www.sample-studio.example/AppLinks/Static/static.php";

	/**
	 * Raw response body, written by both fetch methods just before each one parses it.
	 */
	@SuppressLint("NewApi")
	String serverResponse;
	String App_pakage_name;

	DisplayImageOptions display_image_options;

	Context mContext;
	RecordHolder RecordHolder;

	GridView bottom_grid;
	/**
	 * The "first" lists collect every entry kept from a response; the "final" lists hold the
	 * random subset the handler renders (up to three front entries, exactly two gift entries).
	 */
	ArrayList<VideoExitAllData> front_page_link_first_arrary_data = new ArrayList<VideoExitAllData>();
	ArrayList<VideoExitAllData> front_page_link_final_arrary_data = new ArrayList<VideoExitAllData>();
	ArrayList<VideoExitAllData> gift_link_first_arrary_data = new ArrayList<VideoExitAllData>();
	ArrayList<VideoExitAllData> gift_link_final_arrary_data = new ArrayList<VideoExitAllData>();

	/**
	 * Indices already drawn, used to keep picks distinct; each task replaces it with a new list
	 * before drawing.
	 */
	ArrayList<Integer> randomnumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		homeactivity = this;

		// for admob
		AdmobLoad();
		try {
			btnselectvideo = ((Button) findViewById(R.id.btnselect));
			btnmyalbum = ((Button) findViewById(R.id.btnmyalbum));
			btnmoreapps = ((Button) findViewById(R.id.btnmore));
			header = ((TextView) findViewById(R.id.headername));
		} catch (NullPointerException e) {
		}

		// If the interstitial is ready, only the ad is shown and MainActivity opens from its
		// onAdClosed; otherwise MainActivity opens at once.
		btnselectvideo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						Intent ptintent = new Intent(getApplicationContext(),
								MainActivity.class);
						// CLEAR_TOP reuses a MainActivity already in the task, finishing the
						// activities above it, instead of stacking a second copy.
						ptintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ptintent);

					}
				} catch (Exception e) {
				}
			}
		});
		// Same ad-first pattern as the select button, using the second interstitial and
		// MyCreation.
		btnmyalbum.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (mInterstitialAd1.isLoaded()) {
						mInterstitialAd1.show();
					} else {
						Intent mtintent = new Intent(getApplicationContext(),
								MyCreation.class);
						mtintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(mtintent);
					}
				} catch (Exception e) {
				}
			}
		});

		btnmoreapps.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {
					// Opens the store app's publisher search; the web URL is used when no app
					// handles the market scheme.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
				}
			}
		});
		mContext = this;
		// The loader is a process-wide singleton and must be initialised before any displayImage
		// call; those calls only happen after a fetch task has posted its message.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// One placeholder covers loading, empty URI and failure; RGB_565 uses 2 bytes per pixel
		// instead of 4, halving bitmap memory.
		display_image_options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.exit_sample_loading)
				.showImageForEmptyUri(R.drawable.exit_sample_loading)
				.showImageOnFail(R.drawable.exit_sample_loading)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Without a connection neither task runs, so neither promotion area is filled during this
		// creation.
		if (isOnline()) {
			new GiftLinkDataFetch().execute();
			new FrontLinkDataFetch().execute();
		}

	}

	/**
	 * Both interstitials use the same ad unit id and start loading at once; their onAdClosed
	 * callbacks carry out the navigation the buttons skipped.
	 */
	private void AdmobLoad() {
		// Google AdMob-banner Ads
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Google AdMob-Intrestitial Ads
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
				Intent ptintent = new Intent(getApplicationContext(),
						MainActivity.class);
				ptintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(ptintent);
				// An interstitial can be shown only once per load, so both are reloaded after
				// either one closes.
				requestIntrestal();
			}

		});
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestInterstitial);

		mInterstitialAd1 = new InterstitialAd(this);
		mInterstitialAd1.setAdUnitId(getString(R.string.google_full_id));

		mInterstitialAd1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {

				Intent mtintent = new Intent(getApplicationContext(),
						MyCreation.class);
				mtintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mtintent);
				requestIntrestal();

			}

		});

		AdRequest adRequestInterstitial1 = new AdRequest.Builder().build();
		mInterstitialAd1.loadAd(adRequestInterstitial1);
	}

	/**
	 * Starts a new load on both interstitials; its only caller is onAdClosed.
	 */
	protected void requestIntrestal() {
		// Google AdMob-Intrestitial Ads
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestInterstitial);
		AdRequest adRequestInterstitial1 = new AdRequest.Builder().build();
		mInterstitialAd1.loadAd(adRequestInterstitial1);
	}

	/**
	 * Returns true only when an active network exists and reports connected-or-connecting,
	 * available and connected; with no active network the null check gives false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Makes the two gift tiles visible, pulses them and binds data.get(0) to the main tile and
	 * data.get(1) to the left tile. It needs at least two entries, which GiftLinkDataFetch
	 * produces by drawing exactly two.
	 */
	private void giftLink(final ArrayList<VideoExitAllData> data) {

		final RelativeLayout top_lay = (RelativeLayout) findViewById(R.id.top_lay);
		top_lay.setVisibility(View.VISIBLE);
		final ImageView top_gift = (ImageView) findViewById(R.id.top_gift);

		RelativeLayout top_lay_left = (RelativeLayout) findViewById(R.id.top_lay_left);
		top_lay_left.setVisibility(View.VISIBLE);
		ImageView top_gift_left = (ImageView) findViewById(R.id.top_gift_left);

		// Scales from 100% to 90% around the view centre; with REVERSE and INFINITE repeat, each
		// 600 ms pass shrinks and the next grows, giving a 1.2 s pulse. One instance drives both
		// tiles, so they pulse in step.
		ScaleAnimation anim = new ScaleAnimation(1, 0.9f, 1, 0.9f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

		top_lay.startAnimation(anim);
		top_lay_left.startAnimation(anim);

		anim.setDuration(600);

		anim.setInterpolator(new LinearInterpolator());

		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);

		final VideoExitAllData videoData = data.get(0);

		imageLoader.displayImage(videoData.getAppIcon(), top_gift, display_image_options);

		// Opens the store page for the tile's package and falls back to the web page when no app
		// handles the market scheme.
		top_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ data.get(0).getPkgName())));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ data.get(0).getPkgName())));
				}
			}
		});

		final VideoExitAllData videoData_left = data.get(1);

		imageLoader.displayImage(videoData_left.getAppIcon(), top_gift_left, display_image_options);
		top_lay_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ data.get(1).getPkgName())));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ data.get(1).getPkgName())));
				}
			}
		});
	}

	/**
	 * Inflates the grid layout into video_link_layout and binds data to it; each call adds another
	 * inflated copy, and it runs once per completed front fetch.
	 */
	private void watchfrontLink(final ArrayList<VideoExitAllData> data) {

		RelativeLayout top_lay = (RelativeLayout) findViewById(R.id.video_link_layout);
		top_lay.setVisibility(View.VISIBLE);

		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent, the layout_ attributes on the inflated root are not applied until
		// addView gives it parameters.
		View listLayout = li.inflate(R.layout.video_front_link_layout, null);

		top_lay.addView(listLayout);

		GridView bottom_grid = (GridView) listLayout
				.findViewById(R.id.bottom_gridview);

		BottomLinkListAdapter bottomlinkadapter = new BottomLinkListAdapter(
				mContext, R.layout.video_front_listitem, data);

		bottom_grid.setAdapter(bottomlinkadapter);

		// The position indexes data directly because the adapter is backed by this same list.
		bottom_grid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ data.get(position).getPkgName())));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ data.get(position).getPkgName())));

				}

			}
		});
	}

	/**
	 * Binds each entry to a row showing its icon and name, and recycles rows through the
	 * RecordHolder stored in each row's tag.
	 */
	private class BottomLinkListAdapter extends ArrayAdapter<VideoExitAllData> {

		Context context;
		int layoutId;
		/**
		 * Replaced with the list passed to super, so temp_data.get(position) and getItem(position)
		 * refer to the same entry.
		 */
		ArrayList<VideoExitAllData> temp_data = new ArrayList<VideoExitAllData>();

		public BottomLinkListAdapter(Context context, int layoutId,
				ArrayList<VideoExitAllData> data) {
			super(context, layoutId, data);
			this.layoutId = layoutId;
			this.context = context;

			temp_data = data;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View row = convertView;

			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutId, parent, false);

				// The activity's RecordHolder field serves as scratch for the row being bound; its
				// value only means something during this getView call.
				RecordHolder = new RecordHolder();

				RecordHolder.bottom_icon = (ImageView) row
						.findViewById(R.id.bottom_icon);
				RecordHolder.bottom_name = (TextView) row
						.findViewById(R.id.bottom_name);

				row.setTag(RecordHolder);
			} else {

				RecordHolder = (RecordHolder) row.getTag();

			}
			final VideoExitAllData videodata = temp_data.get(position);

			imageLoader.displayImage(videodata.getAppIcon(),
					RecordHolder.bottom_icon, display_image_options);
			RecordHolder.bottom_name.setText(videodata.getAppName());
			// Starts the rotate animation again on every bind, including recycled rows.
			RecordHolder.bottom_icon.startAnimation(AnimationUtils
					.loadAnimation(Home_Activity.this,
							R.anim.rotate_indefinitely));

			return row;
		}
	}

	/**
	 * Caches a row's icon and name views so recycled rows skip findViewById.
	 */
	static class RecordHolder {
		ImageView bottom_icon;
		TextView bottom_name;

	}

	/**
	 * Runs on a background thread. It POSTs the packagename form field and appends to
	 * front_page_link_first_arrary_data every entry whose PkgName differs from this app's package.
	 * A JSON or encoding exception ends parsing and keeps the entries appended so far.
	 */
	private void getFrontLinkData() {

		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(link);
		try {

			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);

			nameValuePair.add(new BasicNameValuePair("packagename", mContext
					.getPackageName()));

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePair);
			try {
				httpPost.setEntity(entity);
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity entitys = response.getEntity();
				serverResponse = EntityUtils.toString(entitys);
			} catch (Exception e) {
				e.toString();
			}
			Log.i("Response : ", serverResponse);

			JSONObject obj = new JSONObject(serverResponse);

			JSONArray dataArray = obj.getJSONArray("data");

			for (int iData = 0; iData < dataArray.length(); iData++) {
				JSONObject dataObj = dataArray.getJSONObject(iData);
				String AppName = dataObj.getString("AppName");
				String PkgName = dataObj.getString("PkgName");
				String AppIcon = dataObj.getString("AppIcon");

				App_pakage_name = getApplicationContext().getPackageName()
						.trim();

				// Leaves this app out, so a response listing 5 apps that include this one yields 4
				// entries.
				if (!PkgName.equals(App_pakage_name)) {

					VideoExitAllData subcatemodel = new VideoExitAllData();

					subcatemodel.setAppName(AppName);
					subcatemodel.setPkgName(PkgName);
					subcatemodel.setAppIcon(AppIcon);

					front_page_link_first_arrary_data.add(subcatemodel);

					// Called after every append with the same growing list, so the last call sees
					// every kept entry.
					VideoExitAllData.setLinkData(front_page_link_first_arrary_data);
				}
			}

		} catch (JSONException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Same request and parsing as getFrontLinkData, but against gift_link, filling
	 * gift_link_first_arrary_data.
	 */
	private void getGiftLinkData() {

		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(gift_link);
		try {

			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);

			nameValuePair.add(new BasicNameValuePair("packagename", mContext
					.getPackageName()));

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePair);
			try {
				httpPost.setEntity(entity);
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity entitys = response.getEntity();
				serverResponse = EntityUtils.toString(entitys);
			} catch (Exception e) {
				e.toString();
			}
			Log.i("Response : ", serverResponse);

			JSONObject obj = new JSONObject(serverResponse);

			JSONArray dataArray = obj.getJSONArray("data");

			for (int iData = 0; iData < dataArray.length(); iData++) {
				JSONObject dataObj = dataArray.getJSONObject(iData);
				String AppName = dataObj.getString("AppName");
				String PkgName = dataObj.getString("PkgName");
				String AppIcon = dataObj.getString("AppIcon");

				App_pakage_name = getApplicationContext().getPackageName()
						.trim();

				if (!PkgName.equals(App_pakage_name)) {

					VideoExitAllData subcatemodel = new VideoExitAllData();

					subcatemodel.setAppName(AppName);
					subcatemodel.setPkgName(PkgName);
					subcatemodel.setAppIcon(AppIcon);

					gift_link_first_arrary_data.add(subcatemodel);
					VideoExitAllData.setLinkData(gift_link_first_arrary_data);

				}
			}

		} catch (JSONException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Fetches the front entries, then copies min(3, size) distinct random entries into a new final
	 * list before telling the handler.
	 */
	private class FrontLinkDataFetch extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... param) {
			try {
				getFrontLinkData(); // Get Data From Url or Server
				// Pick distinct random entries
				if (front_page_link_first_arrary_data.size() > 0) {

					Random rand = new Random();

					front_page_link_final_arrary_data = new ArrayList<VideoExitAllData>(3);
					randomnumber = new ArrayList<Integer>(3);

					int i = 0;
					// Stopping at the list size ends the loop even when fewer than three entries
					// exist. Example with 5 entries: draws 4, 4 (rejected as a repeat), 1, 0 keep
					// indices 4, 1 and 0. With 2 entries, it stops after two distinct draws.
					while (i < 3 && i < front_page_link_first_arrary_data.size()) {
						int randomNum = rand.nextInt(front_page_link_first_arrary_data
								.size());

						if (!randomnumber.contains(randomNum)) {
							randomnumber.add(randomNum);

							VideoExitAllData data = front_page_link_first_arrary_data
									.get(randomNum);
							front_page_link_final_arrary_data.add(data);
							i++;
						}
					}
				}
				// Message 0 is sent even when nothing was parsed; the handler then sees an empty
				// final list and renders nothing.
				front_page_link_Handler.sendMessage(front_page_link_Handler
						.obtainMessage(0));
			} catch (Exception e) {
				// The handler has no case for 99, so a failure only means nothing is drawn.
				front_page_link_Handler.sendMessage(front_page_link_Handler
						.obtainMessage(99));
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/**
	 * Fetches the gift entries, then copies exactly two distinct random entries into a new final
	 * list before telling the handler.
	 */
	private class GiftLinkDataFetch extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... param) {
			try {
				getGiftLinkData(); // Get Data From Url or Server
				// Pick distinct random entries
				if (gift_link_first_arrary_data.size() > 1) {

					Random rand = new Random();

					gift_link_final_arrary_data = new ArrayList<VideoExitAllData>(2);
					randomnumber = new ArrayList<Integer>(2);

					int i = 0;
					while (i < 2) {
						int randomNum = rand.nextInt(gift_link_first_arrary_data
								.size());

						if (!randomnumber.contains(randomNum)) {
							randomnumber.add(randomNum);
							VideoExitAllData data = gift_link_first_arrary_data
									.get(randomNum);
							gift_link_final_arrary_data.add(data);
							i++;
						}
					}
				}

				// Message 1 goes through the same handler as the front task and selects the gift
				// rendering branch.
				front_page_link_Handler.sendMessage(front_page_link_Handler
						.obtainMessage(1));
			} catch (Exception e) {
				front_page_link_Handler.sendMessage(front_page_link_Handler
						.obtainMessage(99));
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/**
	 * Created while the activity is being constructed on the main thread, so handleMessage runs on
	 * the UI thread where views may be changed. Message 0 renders the front grid, 1 renders the
	 * gift tiles, and any other value is ignored.
	 */
	private Handler front_page_link_Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (front_page_link_final_arrary_data.size() > 0) {
					watchfrontLink(front_page_link_final_arrary_data);
				}
				break;
			case 1:
				if (gift_link_final_arrary_data.size() > 0) {
					giftLink(gift_link_final_arrary_data);
				}
				break;

			}
		}

	};

	/**
	 * Opens ExitActivity and finishes this screen, so Back does not return here.
	 */
	@Override
	public void onBackPressed() {
		Intent exitactivity = new Intent(getApplicationContext(),
				ExitActivity.class);
		startActivity(exitactivity);
		finish();
	}
}
