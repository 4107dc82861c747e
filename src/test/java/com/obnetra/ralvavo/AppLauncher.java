package com.obnetra.ralvavo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnetra.ralvavo.activity.MainActivity;
import com.ralvavo.MediaItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

/**
 * Starts the app as its users do, under Robolectric, and prints what the home screen shows:
 * mvn -B test -Dtest=AppLauncher (surefire's default pattern leaves it out of the tests).
 */
public class AppLauncher extends RobolectricHost {

	private static void show(Activity main) {
		System.out.println("Home screen:");
		GridView grid = main.findViewById(R.id.gv_home);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			HashMap<?, ?> tile = (HashMap<?, ?>) grid.getAdapter().getItem(i);
			System.out.println("  tile " + (i + 1) + ": " + tile.get("TAG_cat_name") + " (" + tile.get("TAG_picturePath") + ")");
		}
		boolean banner = main.findViewById(R.id.localads).isShown();
		System.out.println("  banner: " + (banner ? "the server's banner" : "Zapr ad"));
		if (main.findViewById(R.id.linearLayoutPlayingSong).isShown()) {
			String button = main.findViewById(R.id.btnPause).isShown() ? "Pause" : "Play";
			System.out.println("  now playing: " + ((TextView) main.findViewById(R.id.textNowPlaying)).getText() + " [" + button + "]");
		} else {
			System.out.println("  now-playing bar: hidden");
		}
	}

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		GridView grid = main.findViewById(R.id.gv_home);
		waitFor(() -> grid.getAdapter() != null);
		adNetwork();
		show(main);

		System.out.println("Tapping tile 2 and its first song:");
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.image).performClick();
		ListView songs = categorySongs(shadowOf(app).getNextStartedActivity());
		for (int i = 0; i < songs.getAdapter().getCount(); i++) {
			System.out.println("  song " + (i + 1) + ": " + ((MediaItem) songs.getAdapter().getItem(i)).getTitle());
		}
		songs.performItemClick(null, 0, 0);
		startRequestedService();
		show(main);
	}
}
