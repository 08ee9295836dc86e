/*
 * Builds a four-app catalogue whose icons all point at a built-in Android drawable and starts
 * Home_Activity against it through HomeActivityTest.startHome. It then lets the main looper run
 * for about two seconds so that background loads and layout can settle. Finally it walks the view
 * tree for the visible texts and renders the decor view into the PNG.
 */
package magic.flash.black.mega.zoom.camera.birds;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.LinkServer;

/**
 * The start: launches the app as a launcher does, through its launch intent, with the home links
 * served by the link server stand-in; prints the texts on the home screen and writes a screenshot
 * to target/home-screen.png. Run by the README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		String icon = "drawable://" + android.R.drawable.ic_menu_gallery;
		try (LinkServer server = new LinkServer("Bird Sounds, com.example.birdsounds, " + icon
				+ "\nOwl Frames, com.example.owlframes, " + icon
				+ "\nParrot Talk, com.example.parrottalk, " + icon
				+ "\nFeather Editor, com.example.feathereditor, " + icon)) {
			Home_Activity home = HomeActivityTest.startHome(server);
			// Twenty rounds of sleeping 100 ms and then idling: background work posts its results
			// to the main looper, which only runs when it is idled.
			for (int i = 0; i < 20; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View screen = home.getWindow().getDecorView();
			System.out.println("Screen: " + home.getClass().getSimpleName());
			printTexts(screen);
			// The size comes from the laid-out decor view; a view with zero width or height would
			// make createBitmap throw.
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
					Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			File file = new File("target/home-screen.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + file.getAbsolutePath());
		}
	}

	private static void printTexts(View view) {
		// Hidden views are skipped, and subclasses such as Button print too; the search does not
		// go inside a TextView.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
