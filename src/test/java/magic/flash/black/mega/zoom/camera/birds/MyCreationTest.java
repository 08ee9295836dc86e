/*
 * Exercises the MyCreation gallery and the MyCreationView viewer on files written straight into
 * the folder that CameraTest.photoFolder names. photo writes a three-byte file, which is enough
 * here because no check in these tests decodes it. viewer starts the viewer as the gallery does,
 * with the path in the imgPath extra. The tests cover which files are listed and how they are
 * titled, the empty state, opening a photo, deleting after a confirm dialog, sharing, and going
 * home.
 */
package magic.flash.black.mega.zoom.camera.birds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

	static File photo(String name) throws Exception {
		File folder = CameraTest.photoFolder();
		folder.mkdirs();
		File file = new File(folder, name);
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		return file;
	}

	static MyCreationView viewer(File file) {
		// This is the extra name that the gallery's tap sends, as tapOpensTheViewerWithThatPhoto
		// checks.
		Intent intent = new Intent().putExtra("imgPath", file.getAbsolutePath());
		return Robolectric.buildActivity(MyCreationView.class, intent).setup().get();
	}

	@Test
	public void galleryListsOnlyPngAndJpgTitledWithTheirDates() throws Exception {
		File png = photo("one.png");
		// An upper-case extension still counts, and notes.txt has to be left out: three files, two
		// listed.
		File jpg = photo("two.JPG");
		photo("notes.txt");
		// One file gets a fixed time so that its title is a known value; the other keeps the time
		// it was written.
		png.setLastModified(1700000000000L);
		MyCreation gallery = Robolectric.buildActivity(MyCreation.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.mywork_gridView);
		assertEquals(2, grid.getAdapter().getCount());
		Set<String> paths = new HashSet<String>();
		for (int i = 0; i < 2; i++) {
			ImageItem item = (ImageItem) grid.getAdapter().getItem(i);
			paths.add(item.getImagePath());
			// The expected title is built with the same pattern from each file's modified time, in
			// the default locale and time zone, so the check holds wherever the test runs.
			assertEquals(new SimpleDateFormat("MMM dd hh:mm aaa").format(
					new Date(new File(item.getImagePath()).lastModified())), item.getTitle());
		}
		assertEquals(Set.of(png.getAbsolutePath(), jpg.getAbsolutePath()), paths);
		assertEquals(View.GONE, gallery.findViewById(R.id.mywork_noimage).getVisibility());
	}

	@Test
	public void emptyGalleryShowsTheNoPhotosText() {
		MyCreation gallery = Robolectric.buildActivity(MyCreation.class).setup().get();
		// With no photos the grid is gone and the text shows; this relies on the folder starting
		// empty.
		assertEquals(View.GONE, gallery.findViewById(R.id.mywork_gridView).getVisibility());
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.mywork_noimage).getVisibility());
	}

	@Test
	public void tapOpensTheViewerWithThatPhoto() throws Exception {
		File file = photo("one.jpg");
		MyCreation gallery = Robolectric.buildActivity(MyCreation.class).setup().get();
		((GridView) gallery.findViewById(R.id.mywork_gridView)).performItemClick(null, 0, 0);
		Intent opened = shadowOf(gallery).getNextStartedActivity();
		assertEquals(MyCreationView.class.getName(), opened.getComponent().getClassName());
		assertEquals(file.getAbsolutePath(), opened.getStringExtra("imgPath"));
	}

	@Test
	public void deleteAsksFirstNoKeepsAndYesDeletes() throws Exception {
		File file = photo("one.jpg");
		// The controller is kept so that the gallery can be paused and resumed after the delete.
		ActivityController<MyCreation> gallery = Robolectric.buildActivity(MyCreation.class).setup();
		MyCreationView view = viewer(file);

		// The first pass answers No: the file stays, and the viewer stays open.
		view.findViewById(R.id.btn_Delete_myworkview).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the dialog's dismissal and any work it posted run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(file.exists());
		assertFalse(view.isFinishing());

		view.findViewById(R.id.btn_Delete_myworkview).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(file.exists());
		assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
		assertTrue(view.isFinishing());

		// Resuming makes the gallery read the folder again; with its only photo gone, it shows the
		// no-photos text.
		gallery.pause().resume();
		assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.mywork_noimage).getVisibility());
	}

	@Test
	public void shareOffersThePhotoAsAPng() throws Exception {
		File file = photo("one.jpg");
		MyCreationView view = viewer(file);
		view.findViewById(R.id.btn_Share_myworkview).performClick();
		Intent chooser = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The type sent is image/png whatever the file's extension; here the file is one.jpg, and
		// the stream is its file: URI.
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void homeClosesTheGalleryAndOpensHome() throws Exception {
		MyCreation gallery = Robolectric.buildActivity(MyCreation.class).setup().get();
		MyCreationView view = viewer(photo("one.jpg"));
		view.findViewById(R.id.btn_Home_myworkview).performClick();
		// The viewer's Home button finishes the gallery opened earlier in this test as well as
		// itself, and it starts a new Home_Activity.
		assertTrue(gallery.isFinishing());
		assertTrue(view.isFinishing());
		assertEquals(Home_Activity.class.getName(),
				shadowOf(view).getNextStartedActivity().getComponent().getClassName());
	}
}
