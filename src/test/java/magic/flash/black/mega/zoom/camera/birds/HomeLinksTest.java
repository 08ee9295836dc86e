/*
 * Serves a four-app catalogue from a LinkServer at both the front and gift addresses and checks
 * how Home_Activity shows it. The grid leaves out this app's own package, the pair of gift icons
 * appears only when enough other apps are listed, and taps open market pages. A fresh server
 * starts before each test and stops after it; tests that need another catalogue open their own
 * server.
 */
package magic.flash.black.mega.zoom.camera.birds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import magic.flash.black.mega.zoom.camera.birds.VideoExitItem.VideoExitAllData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LinkServer;

@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {

	/**
	 * Icons are left blank: LinkServer splits each line into at most three fields, so "Bird
	 * Sounds, com.example.birdsounds, " gives an empty icon. The second entry is this app's own
	 * package.
	 */
	static final String CATALOGUE = "Bird Sounds, com.example.birdsounds, \n"
			+ "Birds Camera, magic.flash.black.mega.zoom.camera.birds, \n"
			+ "Owl Frames, com.example.owlframes, \n"
			+ "Parrot Talk, com.example.parrottalk, \n";

	LinkServer server;

	@Before
	public void startServer() throws Exception {
		server = new LinkServer(CATALOGUE);
	}

	@After
	public void stopServer() {
		server.close();
	}

	static String marketPackage(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market", intent.getData().getScheme());
		return intent.getData().getQueryParameter("id");
	}

	@Test
	public void gridShowsThreeOtherAppsAndBothGiftIcons() throws Exception {
		Home_Activity home = HomeActivityTest.startHome(server);
		assertEquals(View.VISIBLE, home.findViewById(R.id.video_link_layout).getVisibility());
		GridView grid = (GridView) home.findViewById(R.id.bottom_gridview);
		ListAdapter adapter = grid.getAdapter();
		// Four apps are served and this app's own entry is left out, which leaves 3.
		assertEquals(3, adapter.getCount());
		// The names are compared as a set, so the test does not depend on the order of the rows.
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 3; i++) {
			View row = adapter.getView(i, null, grid);
			names.add(((TextView) row.findViewById(R.id.bottom_name)).getText().toString());
		}
		assertEquals(Set.of("Bird Sounds", "Owl Frames", "Parrot Talk"), names);
		assertEquals(View.VISIBLE, home.findViewById(R.id.top_lay).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.top_lay_left).getVisibility());
	}

	@Test
	public void tapsOnGridAppAndGiftIconOpenTheirMarketPages() throws Exception {
		Home_Activity home = HomeActivityTest.startHome(server);
		GridView grid = (GridView) home.findViewById(R.id.bottom_gridview);
		// The expected package is read from the adapter's item at the same position, so the test
		// does not fix which app lands at index 1.
		grid.performItemClick(null, 1, 1);
		assertEquals(((VideoExitAllData) grid.getAdapter().getItem(1)).getPkgName(),
				marketPackage(shadowOf(home).getNextStartedActivity()));

		home.findViewById(R.id.top_lay_left).performClick();
		String gift = marketPackage(shadowOf(home).getNextStartedActivity());
		// The left gift icon is checked against the entry at index 1 of Home_Activity's gift list,
		// which is not this app's own package.
		assertEquals(home.gift_link_final_arrary_data.get(1).getPkgName(), gift);
		assertNotEquals("magic.flash.black.mega.zoom.camera.birds", gift);
	}

	@Test
	public void withOneOtherAppTheGiftPairStaysHidden() throws Exception {
		// After this app's own entry is left out, one other app remains: the grid shows 1, and
		// that is too few for the gift pair.
		try (LinkServer one = new LinkServer("Bird Sounds, com.example.birdsounds, \n"
				+ "Birds Camera, magic.flash.black.mega.zoom.camera.birds, \n")) {
			Home_Activity home = HomeActivityTest.startHome(one);
			assertEquals(1, ((GridView) home.findViewById(R.id.bottom_gridview)).getAdapter().getCount());
			assertEquals(View.GONE, home.findViewById(R.id.top_lay).getVisibility());
			assertEquals(View.GONE, home.findViewById(R.id.top_lay_left).getVisibility());
		}
	}

	@Test
	public void withNoServerTheLinkViewsStayHidden() throws Exception {
		// Both fetches fail, so the link layout and both gift icons stay gone.
		Home_Activity home = HomeActivityTest.startHomeWithoutServer();
		assertEquals(View.GONE, home.findViewById(R.id.video_link_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.top_lay).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.top_lay_left).getVisibility());
	}
}
