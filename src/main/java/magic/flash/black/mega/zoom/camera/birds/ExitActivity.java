/*
 * Fills a grid with the apps held in VideoExitAllData's static list, loading their icons with
 * Universal Image Loader. A tap on an app opens its store page through the market: scheme and
 * falls back to the web page when no app handles that scheme. Yes finishes this screen; No starts
 * Home_Activity again and then finishes this one.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import magic.flash.black.mega.zoom.camera.birds.VideoExitItem.VideoExitAllData;

/**
 * Asks before the app closes and shows the studio's apps that Home_Activity fetched.
 */
public class ExitActivity extends Activity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		// Sets up the shared loader with defaults before any displayImage call in the adapter
		// below.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// Read once; the adapter and the click handler both index this same list, so a position
		// always maps to the row that was shown.
		final ArrayList<VideoExitAllData> data = VideoExitAllData.getLinkData();
		GridView exit_grid = (GridView) findViewById(R.id.exit_gridview);
		exit_grid.setAdapter(new ArrayAdapter<VideoExitAllData>(this,
				R.layout.video_front_listitem, data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the row the grid recycles when there is one; otherwise it inflates the
				// same layout the adapter was built with.
				View row = convertView != null ? convertView : getLayoutInflater()
						.inflate(R.layout.video_front_listitem, parent, false);
				VideoExitAllData app = getItem(position);
				imageLoader.displayImage(app.getAppIcon(),
						(ImageView) row.findViewById(R.id.bottom_icon));
				((TextView) row.findViewById(R.id.bottom_name)).setText(app
						.getAppName());
				return row;
			}
		});
		exit_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				String pkg = data.get(position).getPkgName();
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + pkg)));
				} catch (ActivityNotFoundException anfe) {
					// Reached when no installed app handles market: links; the same package goes
					// into the web address instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id="
									+ pkg)));
				}
			}
		});

		findViewById(R.id.btn_exit_yes).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		findViewById(R.id.btn_exit_no).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A new Home_Activity is started because the home screen finishes itself
						// when it opens this screen, as HomeActivityTest's back test shows.
						startActivity(new Intent(ExitActivity.this,
								Home_Activity.class));
						finish();
					}
				});
	}
}
