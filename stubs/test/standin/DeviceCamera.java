// Stand-in for the phone's camera (a device, not rebuilt here): a Robolectric shadow, named in
// src/test/resources/robolectric.properties, over Robolectric's own camera. Its parameters report
// a few colour effects and white balances, and takePicture hands the JPEG callback a real small
// one-colour JPEG instead of an empty array. While a test marks it held by another app, open
// fails as a phone's does.
package standin;

import android.hardware.Camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

	/** Set by a test while another app holds the camera. */
	public static boolean heldByAnotherApp;

	@RealObject
	private Camera camera;

	@Implementation
	protected static Camera open() {
		if (heldByAnotherApp) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		return ShadowCamera.open();
	}

	@Implementation
	@Override
	protected Camera.Parameters getParameters() {
		Camera.Parameters parameters = super.getParameters();
		// Fills in a fixed set of choices once; a phone reports its own supported values.
		if (parameters.get("effect-values") == null) {
			parameters.set("effect-values", "none,mono,negative,sepia");
			parameters.set("effect", "none");
			parameters.set("whitebalance-values", "auto,daylight,cloudy-daylight,fluorescent");
			parameters.set("whitebalance", "auto");
		}
		return parameters;
	}

	@Implementation
	@Override
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		// Calls back at once on the caller's thread and never calls the raw callback, whereas on a
		// phone the callbacks arrive later through the looper of the thread that opened the
		// camera.
		if (shutter != null) {
			shutter.onShutter();
		}
		if (jpeg != null) {
			jpeg.onPictureTaken(jpeg(), camera);
		}
	}

	private static byte[] jpeg() {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(0x2E7D32));
		graphics.fillRect(0, 0, 64, 48);
		graphics.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "jpg", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
