/*
 * Checks ExitActivity's two buttons and its grid, filling VideoExitAllData's static list directly
 * through setLinkData instead of fetching it from a server.
 */
package magic.flash.black.mega.zoom.camera.birds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import magic.flash.black.mega.zoom.camera.birds.VideoExitItem.VideoExitAllData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	/**
	 * Only the name and package are set; the icon is left unset.
	 */
	static VideoExitAllData app(String name, String pkg) {
		VideoExitAllData app = new VideoExitAllData();
		app.setAppName(name);
		app.setPkgName(pkg);
		return app;
	}

	@Test
	public void yesClosesAndNoReturnsHome() {
		// Each button finishes its screen, so each is tried on a separate activity.
		ExitActivity yes = Robolectric.buildActivity(ExitActivity.class).setup().get();
		yes.findViewById(R.id.btn_exit_yes).performClick();
		assertTrue(yes.isFinishing());

		ExitActivity no = Robolectric.buildActivity(ExitActivity.class).setup().get();
		no.findViewById(R.id.btn_exit_no).performClick();
		assertEquals(Home_Activity.class.getName(),
				shadowOf(no).getNextStartedActivity().getComponent().getClassName());
		assertTrue(no.isFinishing());
	}

	@Test
	public void gridListsFetchedAppsAndTapOpensMarket() {
		ArrayList<VideoExitAllData> apps = new ArrayList<VideoExitAllData>();
		apps.add(app("Owl Frames", "com.example.owlframes"));
		apps.add(app("Parrot Talk", "com.example.parrottalk"));
		// ExitActivity reads this static list in onCreate, so it has to be set before the activity
		// is built.
		VideoExitAllData.setLinkData(apps);

		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		GridView grid = (GridView) exit.findViewById(R.id.exit_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		// A null convertView makes the adapter inflate a new row, here for position 1.
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals("Parrot Talk", ((TextView) row.findViewById(R.id.bottom_name)).getText().toString());

		// Position 1 is the second entry, whose package the market intent has to carry;
		// marketPackage also checks the action and the market scheme.
		grid.performItemClick(row, 1, 1);
		assertEquals("com.example.parrottalk",
				HomeLinksTest.marketPackage(shadowOf(exit).getNextStartedActivity()));
	}
}
