package com.obnetra.ralvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnetra.ralvavo.activity.FragmentRecommandationActivity;
import com.obnetra.ralvavo.activity.Fragment_User_Favourite_Songs;
import com.obnetra.ralvavo.activity.MainActivity;
import com.ralvavo.PlayerConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

public class HomeScreenTest extends RobolectricHost {

	@Test
	public void splashOpensMainActivityShowingHomeAndTracksTheScreen() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof Home_screen);
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("screen: Home Activity")));
	}

	@Test
	public void categoryGridShowsOneTileACategoryAfterTheSpinner() throws Exception {
		CountDownLatch busy = holdTasks();
		FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View spinner = main.findViewById(R.id.progressBar1);
		GridView grid = main.findViewById(R.id.gv_home);
		assertEquals(View.VISIBLE, spinner.getVisibility());
		busy.countDown();

		waitFor(() -> grid.getAdapter() != null);
		assertEquals(View.INVISIBLE, spinner.getVisibility());
		assertEquals(3, grid.getAdapter().getCount());
		ImageView tile = grid.getAdapter().getView(2, null, grid).findViewById(R.id.image);
		waitFor(() -> tile.getDrawable() != null);
	}

	@Test
	public void adSlotTileOpensItsCategoryOnlyAfterTheInterstitialCloses() throws Exception {
		Home_screen home = launchHome();
		GridView grid = home.getView().findViewById(R.id.gv_home);

		adNetwork();
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.image).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		adNetwork();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(FragmentRecommandationActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Morning Songs", opened.getStringExtra("categoryName"));
		assertEquals("1", opened.getStringExtra("categoryId"));
		assertEquals(0, opened.getIntExtra("Position", -1));

		ListView songs = categorySongs(opened);
		assertEquals("Morning Songs", ((TextView) ((Activity) songs.getContext()).findViewById(R.id.list_title)).getText().toString());
		assertEquals(3, songs.getAdapter().getCount());

		grid.getAdapter().getView(1, null, grid).findViewById(R.id.image).performClick();
		assertEquals("Evening Songs", shadowOf(app).getNextStartedActivity().getStringExtra("categoryName"));
	}

	@Test
	public void recommendedButtonShowsRecommendationsAndTracksTheClick() throws Exception {
		ListView songs = listFromButton("7", R.id.btn_recommandationlist);
		FragmentActivity main = (FragmentActivity) songs.getContext();
		Fragment_User_Favourite_Songs shown = (Fragment_User_Favourite_Songs) main.getSupportFragmentManager().findFragmentById(R.id.container_body);
		assertEquals(songs, shown.getView().findViewById(R.id.song_list));
		assertEquals(0, PlayerConstants.fav);
		assertEquals(3, songs.getAdapter().getCount());
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("event: Recommendation Button")));
	}

	@Test
	public void serverBannerReplacesTheZaprBannerAfterTheFirstInterstitialAndOpensItsUrl() throws Exception {
		View home = launchHome().getView();
		View zaprAd = home.findViewById(R.id.zaprAdView), localAd = home.findViewById(R.id.localads);
		assertEquals(View.VISIBLE, zaprAd.getVisibility());
		assertEquals(View.GONE, localAd.getVisibility());

		adNetwork();
		assertEquals(View.GONE, zaprAd.getVisibility());
		assertEquals(View.VISIBLE, localAd.getVisibility());
		localAd.performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/offer", opened.getDataString());
	}

	@Test
	public void interstitialShowsOnceAFlagAndOnlyToFreeUsers() throws Exception {
		PlayerConstants.StAtUs = "paid";
		Home_screen paid = launchHome();
		adNetwork();
		assertEquals(0, PlayerConstants.adsHome);
		assertNull(paid.getView().findViewById(R.id.zaprAdView));

		PlayerConstants.StAtUs = "free";
		Constant.interstialAdFlag = true;
		launchHome();
		adNetwork();
		assertEquals(1, PlayerConstants.adsHome);
		assertFalse(Constant.interstialAdFlag);
		launchHome();
		adNetwork();
		// a second interstitial's close would open a category
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void shareSendsTheSentenceAndAppLink() throws Exception {
		launchHome().shareApp();
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(PlayerConstants.shareSentance + "\n " + PlayerConstants.AppLink, sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void inAppErrorIsToldByToast() throws Exception {
		launchHome().onQueryInventryError("no inventory");
		assertEquals("Querying Items Error.", ShadowToast.getTextOfLatestToast());
	}
}
