/*
 * Drives MainActivity, CameraActivity and MyCreation under Robolectric, with the DeviceCamera
 * shadow answering for the camera. The settings screen saves its spinner choices into the
 * package-named preferences, the camera screen applies them, and a capture writes a real JPEG that
 * the gallery then lists. prefs and photoFolder rebuild the same preferences file and picture
 * folder that the app uses, so the tests can write to and read from them directly. The capture
 * test expects exactly one file, so it relies on the folder starting empty in each test.
 */
package magic.flash.black.mega.zoom.camera.birds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.DeviceCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	/**
	 * Also the name of the preferences file, since the app names that file after getPackageName().
	 */
	static final String PACKAGE = "magic.flash.black.mega.zoom.camera.birds";

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE,
				Context.MODE_PRIVATE);
	}

	static File photoFolder() {
		// Has to match MyCreation.photoFolder, which the app places at Pictures/<app_name>; here
		// that name is spelled out.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Birds Camera");
	}

	@Test
	public void settingsListCameraChoicesSaveThemAndStartOpensCamera() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Spinner effects = (Spinner) main.findViewById(R.id.spinner1);
		Spinner balances = (Spinner) main.findViewById(R.id.spinner2);
		// The spinners show DeviceCamera's lists: effects none, mono, negative and sepia, so index
		// 3 is sepia; balances auto, daylight and so on, so index 1 is daylight.
		assertEquals(4, effects.getAdapter().getCount());
		assertEquals("sepia", effects.getAdapter().getItem(3));
		assertEquals("daylight", balances.getAdapter().getItem(1));

		effects.setSelection(3);
		balances.setSelection(1);
		// The spinners report a selection through the main looper, so it has to be idled before
		// the saved values can be read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("sepia", prefs().getString("effects", null));
		assertEquals("daylight", prefs().getString("balance", null));

		main.findViewById(R.id.button1).performClick();
		assertEquals(CameraActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void settingsOpenWhileAnotherAppHoldsTheCamera() {
		// A static flag; the finally block clears it so that a failure here cannot make the camera
		// open fail in later tests.
		DeviceCamera.heldByAnotherApp = true;
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(R.id.button1).performClick();
			assertEquals(CameraActivity.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			// setup runs onResume, where the open throws and is caught; the capture tap then has
			// to pass with a null camera. There is no assert, because the test passes by not
			// throwing.
			Robolectric.buildActivity(CameraActivity.class).setup().get()
					.findViewById(R.id.btn_capture).performClick();
		} finally {
			DeviceCamera.heldByAnotherApp = false;
		}
	}

	@Test
	public void cameraAppliesTheSavedEffectAndBalance() {
		// Both values are taken from DeviceCamera's lists and differ from its defaults, none and
		// auto.
		prefs().edit().putString("effects", "negative").putString("balance", "fluorescent").commit();
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
		// Reads the activity's package-visible camera field, which holds what onResume wrote.
		Camera.Parameters parameters = camera.camera.getParameters();
		assertEquals("negative", parameters.getColorEffect());
		assertEquals("fluorescent", parameters.getWhiteBalance());
	}

	@Test
	public void captureWritesAJpegThatTheGalleryLists() throws Exception {
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
		// DeviceCamera calls the JPEG callback within the click, so the file already exists when
		// performClick returns.
		camera.findViewById(R.id.btn_capture).performClick();

		File[] photos = photoFolder().listFiles();
		assertEquals(1, photos.length);
		assertTrue(photos[0].getName().endsWith(".jpg"));
		byte[] jpeg = Files.readAllBytes(photos[0].toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker, which shows the callback's bytes were
		// written unchanged.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());

		MyCreation gallery = Robolectric.buildActivity(MyCreation.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.mywork_gridView);
		assertEquals(photos[0].getAbsolutePath(),
				((ImageItem) grid.getAdapter().getItem(0)).getImagePath());
	}
}
