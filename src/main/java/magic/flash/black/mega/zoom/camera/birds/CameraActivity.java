/*
 * Opens the camera in onResume, applies the saved colour effect and white balance to it, and ties
 * its preview to the SurfaceView's holder; onPause stops and releases it again. The camera field
 * is therefore non-null only between a successful open and the next pause, and every other entry
 * point checks it. startPreview runs from both onResume and surfaceCreated, so the preview starts
 * whether the surface is ready before or after the camera opens. A tap on the capture button
 * reaches jpegCallback, which writes the picture and restarts the preview.
 */
package magic.flash.black.mega.zoom.camera.birds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview with the color effect and white balance saved by MainActivity; the capture
 * button saves a JPEG into the folder that MyCreation lists.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Read directly by CameraTest; null before onResume, after onPause, and when the open failed.
	 */
	Camera camera;
	private SurfaceHolder holder;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		// The same preferences file, named after the package, into which MainActivity saves the
		// "effects" and "balance" keys.
		prefs = this.getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE);
		holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
		holder.addCallback(this);

		findViewById(R.id.btn_capture).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// With no camera held, for example when the open failed, the tap does
						// nothing.
						if (camera != null) {
							camera.takePicture(null, null, jpegCallback);
						}
					}
				});
	}

	// MainActivity released the camera before starting this screen, so it is opened here and
	// released again in onPause. While another app holds it, the screen stays without a preview.
	@Override
	protected void onResume() {
		super.onResume();
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			// Leaves camera null, so onPause, surfaceCreated and the capture button all skip it.
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		// A key that was never saved leaves the camera's current setting as it is.
		String effect = prefs.getString("effects", null);
		if (effect != null) {
			parameters.setColorEffect(effect);
		}
		String balance = prefs.getString("balance", null);
		if (balance != null) {
			parameters.setWhiteBalance(balance);
		}
		// Parameters is a copy, so none of the changes above take effect until it is written back
		// here.
		camera.setParameters(parameters);
		startPreview();
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// The preview is stopped before release, and the field is cleared so that a later
			// pause or tap does not touch a released camera.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	/**
	 * An IOException is swallowed, so a surface that is not ready leaves the preview off until
	 * surfaceCreated calls this again.
	 */
	private void startPreview() {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
			int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}

	// Writes the JPEG under Pictures/<app_name>/ with a new name each time, then lets the
	// preview go on.
	private final Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera cam) {
			// The folder comes from MyCreation.photoFolder, so the gallery lists what is written
			// here; mkdirs creates it for the first photo, and its result is not checked.
			File folder = MyCreation.photoFolder(CameraActivity.this);
			folder.mkdirs();
			// The name comes from the clock in milliseconds, for example IMG_1700000000000.jpg.
			File photo = new File(folder, "IMG_" + System.currentTimeMillis()
					+ ".jpg");
			try (FileOutputStream out = new FileOutputStream(photo)) {
				out.write(data);
				Toast.makeText(CameraActivity.this, "Photo saved", Toast.LENGTH_SHORT)
						.show();
			} catch (IOException e) {
				Toast.makeText(CameraActivity.this, "Photo not saved",
						Toast.LENGTH_SHORT).show();
			}
			// The camera stops its preview when it takes a picture, so the preview is restarted
			// here whether or not the save succeeded.
			cam.startPreview();
		}
	};
}
