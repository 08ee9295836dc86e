/*
 * Starts Home_Activity through the app's own launch intent, with its two link fields pointed at a
 * local LinkServer, and checks the three buttons, the screens they open and the back path to
 * ExitActivity. startHome and startHomeWithoutServer are shared with HomeLinksTest and AppStart.
 * The link fields are set between buildActivity and setup, because setup runs the lifecycle that
 * starts the fetches.
 */
package magic.flash.black.mega.zoom.camera.birds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.LinkServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** The app's launch intent, as a launcher asks the package manager for it. */
	static Intent launchIntent() {
		// Returns null if the manifest declares no launcher activity, and the test would then fail
		// at getComponent.
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("magic.flash.black.mega.zoom.camera.birds");
	}

	/**
	 * Starts Home_Activity with its links pointed at a stand-in server (no server answers when it
	 * is closed), then waits until both link fetches have posted their results.
	 */
	static Home_Activity startHome(LinkServer server) throws InterruptedException {
		ActivityController<Home_Activity> controller = Robolectric.buildActivity(
				Home_Activity.class, launchIntent());
		controller.get().link = server.url(LinkServer.FRONT);
		controller.get().gift_link = server.url(LinkServer.GIFT);
		controller.setup();
		// Both fetches run on AsyncTask's serial executor: a task queued after them runs last.
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// A false result means the fetches had not finished within 20 seconds.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		// Runs the results the tasks posted back to the main looper, which update the views.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	static Home_Activity startHomeWithoutServer() throws Exception {
		// The port is chosen when the server is created, so after close the addresses still name
		// it but nothing answers there.
		LinkServer closed = new LinkServer("");
		closed.close();
		return startHome(closed);
	}

	@Test
	public void launchIntentOpensHomeWithItsThreeButtons() throws Exception {
		assertEquals(Home_Activity.class.getName(), launchIntent().getComponent().getClassName());
		Home_Activity home = startHomeWithoutServer();
		assertEquals("Camera", ((Button) home.findViewById(R.id.btnselect)).getText().toString());
		assertEquals("My Album", ((Button) home.findViewById(R.id.btnmyalbum)).getText().toString());
		assertEquals("More Apps", ((Button) home.findViewById(R.id.btnmore)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.btnselect).getVisibility());
	}

	@Test
	public void buttonsOpenCameraSettingsAlbumAndStorePage() throws Exception {
		Home_Activity home = startHomeWithoutServer();
		home.findViewById(R.id.btnselect).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btnmyalbum).performClick();
		assertEquals(MyCreation.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btnmore).performClick();
		// More Apps opens a store search by publisher rather than the page of a single package.
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Sample+Studio",
				store.getDataString());
	}

	@Test
	public void backOpensExitScreenAndClosesHome() throws Exception {
		Home_Activity home = startHomeWithoutServer();
		// Back opens ExitActivity and finishes home, which is why ExitActivity's No button has to
		// start a new Home_Activity.
		home.onBackPressed();
		assertEquals(ExitActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
