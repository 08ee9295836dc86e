/*
 * Full-screen viewer for one saved photo whose path arrives in the "imgPath" extra. The file is
 * decoded to a bitmap shown in an ImageView, and three buttons share it, delete it after a
 * confirmation dialog, or go home. The bitmap is held until onDestroy, where it is recycled.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;

public class MyCreationView extends Activity {
	private Bitmap mywork_bitmap;
	private ImageView imageView_myworkview, btn_Share_myworkview,
			btn_Delete_myworkview, btn_Home_myworkview;
	private String mywork_selectimagePath;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mywork_view);
		// StartApp
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		FindId();
	}

	private void FindId() {

		imageView_myworkview = (ImageView) findViewById(R.id.imageView_myworkview);
		btn_Share_myworkview = (ImageView) findViewById(R.id.btn_Share_myworkview);
		btn_Delete_myworkview = (ImageView) findViewById(R.id.btn_Delete_myworkview);
		btn_Home_myworkview = (ImageView) findViewById(R.id.btn_Home_myworkview);
		mywork_selectimagePath = getIntent().getStringExtra("imgPath");
		// decodeFile yields null for a missing or unreadable path, which leaves the ImageView
		// empty.
		mywork_bitmap = BitmapFactory.decodeFile(mywork_selectimagePath);
		imageView_myworkview.setImageBitmap(mywork_bitmap);
		imageView_myworkview.invalidate();
		btn_Share_myworkview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent share = new Intent(Intent.ACTION_SEND);
					// The MIME type is image/png even for .jpg files; the stream is a file URI to
					// the same path.
					share.setType("image/png");
					share.putExtra(
							Intent.EXTRA_STREAM,
							Uri.fromFile(new File(mywork_selectimagePath)));
					startActivity(Intent.createChooser(share, "My Photo"));
				} catch (Exception e) {
				}
			}
		});
		btn_Delete_myworkview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(MyCreationView.this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("Delete File ?")
						.setMessage(
								"Are you sure you want to delete Your Creation?. You will lose it permanently.")
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										File filedelete = new File(
												mywork_selectimagePath);
										// Toast appears only when deletion succeeds, but the
										// viewer closes either way, returning to the gallery that
										// rescans its folder.
										if (filedelete.delete()) {
											Toast.makeText(MyCreationView.this,
													"Creation deleted.", Toast.LENGTH_SHORT)
													.show();
										}
										finish();

									}

								}).setNegativeButton("No", null).show();

			}
		});
		btn_Home_myworkview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the gallery through its static reference keeps it from staying under
				// Home_Activity in the back stack.
				if (MyCreation.mycreation != null) {
					MyCreation.mycreation.finish();
				}

				Intent intent = new Intent(MyCreationView.this,
						Home_Activity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (mywork_bitmap != null) {
			// Recycling frees the bitmap's pixel memory; the field is nulled so it can't be drawn
			// again.
			mywork_bitmap.recycle();
			mywork_bitmap = null;
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		finish();
	}

}
