/*
 * Grid adapter for the gallery: each cell shows an ImageItem's title and loads its file
 * asynchronously through the shared Universal Image Loader singleton, with a gallery icon as
 * placeholder. Rows are reused through a ViewHolder stored as the view tag, and each row is forced
 * to one third of the screen height.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.ArrayList;

public class MyCreation_Adapter extends ArrayAdapter<ImageItem> {
	private int layoutResourceId;
	private Context context;
	private ArrayList<ImageItem> data = new ArrayList<ImageItem>();
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	ImageLoader loader;

	public MyCreation_Adapter(Context context, int layoutResourceId,
			ArrayList<ImageItem> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		// The loader is a process-wide singleton, configured here with defaults and the options
		// built below.
		imageLoader = ImageLoader.getInstance();

		options = new DisplayImageOptions.Builder()
				.showStubImage(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();

		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;
		// New rows are inflated and their child views looked up once; recycled rows get them back
		// from the tag.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.imageTitle = (TextView) row.findViewById(R.id.text);
			holder.image = (ImageView) row.findViewById(R.id.mywork_grid_image);

			holder.relativeLayout = (RelativeLayout) row
					.findViewById(R.id.layout_grid_item);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		ImageItem item = data.get(position);
		holder.imageTitle.setText(item.getTitle());

		try {
			String filePath = "file://" + item.getImagePath();

			imageLoader.displayImage(filePath, holder.image,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {

						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});

			int height = context.getResources().getDisplayMetrics().heightPixels;
			// Integer division: a 1920-pixel-tall screen gives rows 640 pixels high, so about
			// three rows fit.
			int height2 = height / 3;
			row.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, height2));

		} catch (Exception e) {
			// The catch sets the same height, so a row keeps its size even when loading setup
			// throws.
			int height = context.getResources().getDisplayMetrics().heightPixels;
			int height2 = height / 3;
			row.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, height2));
		}
		return row;
	}

	/**
	 * Caches a row's child views; relativeLayout is looked up but never read in getView.
	 */
	static class ViewHolder {
		TextView imageTitle;
		ImageView image;
		RelativeLayout relativeLayout;
	}
}
