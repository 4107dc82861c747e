/*
 * Tests the app's song lists against the stub web service: the favourites button for a known and
 * an unknown user, tapping a category song, the recent history fetch, and UtilFunctions helpers.
 * Expected titles, ids and counts come from the stub's catalog, and every test starts from the
 * static values RobolectricHost resets.
 */
package com.obnetra.ralvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvavo.Controls;
import com.ralvavo.MediaItem;
import com.ralvavo.MediaItemRecent;
import com.ralvavo.PlayerConstants;
import com.ralvavo.SongService;
import com.ralvavo.UtilFunctions;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SongListsTest extends RobolectricHost {

	private ListView favourites(String userId) throws Exception {
		ListView songs = listFromButton(userId, R.id.btn_favourites);
		// Also checks that showing the favourites list sets PlayerConstants.fav to 1.
		assertEquals(1, PlayerConstants.fav);
		return songs;
	}

	@Test
	public void favouritesButtonListsTheUsersFavourites() throws Exception {
		ListView songs = favourites("7");
		assertEquals(2, songs.getAdapter().getCount());
		assertEquals("Morning River", ((MediaItem) songs.getAdapter().getItem(0)).getTitle());
		// Row 1 is read from the rendered view, not the item, so the adapter's binding of
		// song_title is tested too.
		assertEquals("Evening Lamp", ((TextView) songs.getAdapter().getView(1, null, songs).findViewById(R.id.song_title)).getText().toString());
	}

	@Test
	public void unknownUserGetsAnEmptyList() throws Exception {
		// User 99 has no favourites entry, so the stub answers an empty Result.
		assertEquals(0, favourites("99").getAdapter().getCount());
	}

	@Test
	public void tappingASongPlaysItInSongServiceAndOpensThePlayer() throws Exception {
		// These screens are built without MainActivity, so the service URL is set here.
		PlayerConstants.webservice = app.getString(R.string.webservice_url);
		// a category screen left open below another
		ListView morning = category("Morning Songs", "1");
		ListView songs = category("Evening Songs", "2");
		assertEquals(2, songs.getAdapter().getCount());

		// Taps position 1 with id 1, the second song; no row view is passed.
		songs.performItemClick(null, 1, 1);
		assertEquals(1, PlayerConstants.SONG_NUMBER);
		assertEquals("ListOne", PlayerConstants.whichLIST);
		assertEquals("22", playerActivity.selectSongID);
		// Both the service start and the player activity were requested by the tap.
		assertEquals(SongService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(playerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		assertEquals(3, morning.getAdapter().getCount());
		morning.performItemClick(null, 0, 0);
		// Tapping the screen below after the top one makes its song current, so playback follows
		// the screen tapped last.
		assertEquals("Sunrise", Controls.currentSong().getTitle());
	}

	@Test
	public void recentHistoryFillsItsList() throws Exception {
		PlayerConstants.webservice = app.getString(R.string.webservice_url);
		List<MediaItemRecent> recent = UtilFunctions.Recent("", "7");
		// Recent returns its list at once and fills it later, so the test polls until both entries
		// arrive.
		waitFor(() -> recent.size() == 2);
		assertEquals("Sunrise", recent.get(0).getTitle());
		assertTrue(recent.get(1).getPath().endsWith("/files/song.wav"));

		List<MediaItemRecent> again = UtilFunctions.Recent("", "7");
		CountDownLatch fetched = new CountDownLatch(1);
		// AsyncTask runs tasks one after another, so this one runs after the fetch
		AsyncTask.execute(fetched::countDown);
		// Once the marker task runs, the fetch's background part is done; idling then delivers its
		// main-thread result, and the count stays 2.
		fetched.await();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, again.size());
	}

	@Test
	public void utilFunctionsHelpers() {
		// 65000 ms is 1 min 5 s, shown as 01:05; 3725000 ms is 1 h 2 min 5 s, so an hour field is
		// added.
		assertEquals("01:05", UtilFunctions.getDuration(65000));
		assertEquals("1:02:05", UtilFunctions.getDuration(3725000));
		assertNotNull(UtilFunctions.getDefaultAlbumArt(app));
		assertNull(UtilFunctions.getAlbumart(app, 11L));
		assertTrue(UtilFunctions.currentVersionSupportBigNotification());
		assertTrue(UtilFunctions.currentVersionSupportLockScreenControls());
		assertFalse(UtilFunctions.isServiceRunning(SongService.class.getName(), app));
		app.startService(new Intent(app, SongService.class));
		// startService alone only records the intent; the service counts as running once
		// startRequestedService has listed it.
		startRequestedService();
		assertTrue(UtilFunctions.isServiceRunning(SongService.class.getName(), app));
	}
}
