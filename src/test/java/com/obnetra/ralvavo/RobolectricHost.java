/*
 * Base for the app's Robolectric tests: before each test it makes sure the web-service stub
 * answers at the app's webservice_url, gives every MediaPlayer source a fixed length, and sets
 * static player, list and ad fields back so one test's state can't reach the next. launchHome and
 * listFromButton pause AsyncTask's queue, set up the screen, release the queue, then idle the main
 * looper until an adapter appears. startRequestedService turns the app's last startService intent
 * into a running SongService.
 */
package com.obnetra.ralvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.obnetra.ralvavo.activity.FragmentRecommandationActivity;
import com.obnetra.ralvavo.activity.MainActivity;
import com.ralvavo.PlayerConstants;
import com.ralvavo.SongService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import server.WebServiceStub;

/**
 * Does the host's part that Robolectric leaves out (the web service stand-in, the media, starting
 * the service the app asks for) and resets the app's static state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricHost {

	/**
	 * Three minutes in milliseconds; the media info provider below reports this length for every
	 * data source.
	 */
	static final int SONG_MS = 180000;
	/**
	 * Static so it survives between tests that share this loaded class: it is started once and
	 * never stopped, since a second server on the same port could not bind.
	 */
	static HttpServer server;
	Application app;
	/**
	 * Created by the first startRequestedService of a test and reused by later calls, which only
	 * send another start command.
	 */
	ServiceController<SongService> songService;

	@Before
	public void setUpHost() throws Exception {
		app = RuntimeEnvironment.getApplication();
		if (server == null) {
			// Listens at the URL the app itself is given, so the screens' requests reach the stub.
			server = WebServiceStub.start(app.getString(R.string.webservice_url));
		}
		// the user allowed the playback notification
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		// Every source prepares at once (delay 0) and reports SONG_MS, whatever its path.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
		// MainActivity sets it from the app's setting
		PlayerConstants.webservice = null;
		// Statics outlive a test, so each is set back here; a test that needs another value sets
		// it after this method has run.
		PlayerConstants.StAtUs = "free";
		PlayerConstants.adsHome = 0;
		PlayerConstants.AdURLbanner = PlayerConstants.AdImagebanner = null;
		Home_screen.bannerAdURL = Home_screen.bannerAdImage = null;
		Constant.interstialAdFlag = true;
		PlayerConstants.whichLIST = null;
		PlayerConstants.SONG_NUMBER = 0;
		PlayerConstants.SONG_PAUSED = true;
		PlayerConstants.PLAY_PAUSE_HANDLER = PlayerConstants.SONG_CHANGE_HANDLER = null;
		PlayerConstants.SONGS_LIST.clear();
		PlayerConstants.SONGS_LIST2.clear();
		PlayerConstants.SONGS_LISTfav.clear();
	}

	void setUser(String userId) {
		// Saved with commit, which writes before returning, so a screen launched next finds this
		// UserId.
		app.getSharedPreferences(Home_screen.MY_PREFS_NAME, Context.MODE_PRIVATE).edit().putString("UserId", userId).commit();
	}

	/** Runs the main looper until the condition holds; background tasks and HTTP go on meanwhile. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before any idling, so one already true returns at once;
		// otherwise each round idles the looper and sleeps 10 ms for background threads, up to 10
		// s in all.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lets the ad network's answers come: the interstitial stand-in answers a load a second later. */
	static void adNetwork() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * Holds AsyncTask's queue, which runs tasks one after another, until the latch is counted
	 * down: the home screen's category load then ends after the screen is set up, as it does on a
	 * device, where the network is slower than the screen.
	 */
	static CountDownLatch holdTasks() {
		CountDownLatch latch = new CountDownLatch(1);
		// The blocking runnable takes AsyncTask's serial queue, so every task queued after it
		// waits until countDown.
		AsyncTask.execute(() -> {
			try {
				latch.await();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
		return latch;
	}

	/** MainActivity with its home screen, once the category grid is loaded. */
	Home_screen launchHome() throws InterruptedException {
		CountDownLatch held = holdTasks();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		held.countDown();
		Home_screen home = (Home_screen) activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
		GridView grid = home.getView().findViewById(R.id.gv_home);
		// Waiting for the grid's adapter is how the category load is known to be done.
		waitFor(() -> grid.getAdapter() != null);
		return home;
	}

	/** The song list of a category screen opened with this intent, once loaded. */
	static ListView categorySongs(Intent intent) throws InterruptedException {
		Activity category = Robolectric.buildActivity(FragmentRecommandationActivity.class, intent).setup().get();
		ListView songs = category.findViewById(R.id.song_list);
		waitFor(() -> songs.getAdapter() != null);
		return songs;
	}

	static ListView category(String name, String id) throws InterruptedException {
		return categorySongs(new Intent().putExtra("categoryName", name).putExtra("categoryId", id));
	}

	/** The list that a list button of the home screen shows, tapped again while the first list loads. */
	ListView listFromButton(String userId, int button) throws InterruptedException {
		setUser(userId);
		Home_screen home = launchHome();
		Activity main = home.getActivity();
		CountDownLatch loading = holdTasks();
		// Both taps happen while the queue is held, so the first list's load can't end before the
		// second tap.
		home.getView().findViewById(button).performClick();
		home.getView().findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		loading.countDown();
		ListView songs = main.findViewById(R.id.song_list);
		waitFor(() -> songs.getAdapter() != null);
		return songs;
	}

	/** Starts SongService as the system would for the app's last startService, and lists it as running. */
	void startRequestedService() {
		// Takes the next recorded start request off Robolectric's list; with none recorded it is
		// null and the next line throws.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(SongService.class.getName(), intent.getComponent().getClassName());
		if (songService == null) {
			songService = Robolectric.buildService(SongService.class, intent).create();
		}
		songService.withIntent(intent).startCommand(0, 1);
		// Robolectric does not list started services as running, so the service is entered by hand
		// for code that asks ActivityManager for running services.
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, SongService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
