package com.obnetra.ralvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obnetra.ralvavo.activity.MainActivity;
import com.ralvavo.Controls;
import com.ralvavo.NotificationBroadcast;
import com.ralvavo.PlayerConstants;
import com.ralvavo.SongService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class PlaybackTest extends RobolectricHost {

	private View home;

	/** The home screen, then "Morning River", the second song of the first category, playing. */
	private void playSecondSong() throws Exception {
		home = launchHome().getView();
		assertEquals(View.GONE, home.findViewById(R.id.linearLayoutPlayingSong).getVisibility());
		category("Morning Songs", "1").performItemClick(null, 1, 1);
		startRequestedService();
	}

	/** The title of the song that the player was given, checking that it plays unless paused. */
	private String playing() {
		MediaPlayer player = ReflectionHelpers.getField(songService.get(), "mp");
		assertEquals(player.isPlaying(), !PlayerConstants.SONG_PAUSED);
		assertEquals(DataSource.toDataSource(Controls.currentSong().getPath()), shadowOf(player).getDataSource());
		return Controls.currentSong().getTitle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void controlsMoveThroughTheListAndPauseAndPlay() throws Exception {
		playSecondSong();
		assertEquals("Morning River", playing());
		Controls.nextControl(app);
		Controls.nextControl(app);
		idle();
		assertEquals(0, PlayerConstants.SONG_NUMBER);
		assertEquals("Sunrise", playing());
		Controls.previousControl(app);
		idle();
		assertEquals("First Light", playing());
		Controls.pauseControl(app);
		idle();
		assertTrue(PlayerConstants.SONG_PAUSED);
		playing();
		Controls.playControl(app);
		idle();
		assertFalse(PlayerConstants.SONG_PAUSED);
		playing();
	}

	@Test
	public void notificationAndMediaButtonsDriveThePlayer() throws Exception {
		playSecondSong();
		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Morning River", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(PlayerConstants.notificationTitle, shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Pause", shown.actions[1].title.toString());

		shown.actions[2].actionIntent.send();
		idle();
		assertEquals(2, PlayerConstants.SONG_NUMBER);
		shown.actions[1].actionIntent.send();
		idle();
		assertTrue(PlayerConstants.SONG_PAUSED);
		NotificationBroadcast receiver = new NotificationBroadcast();
		receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
		idle();
		assertFalse(PlayerConstants.SONG_PAUSED);

		shown.contentIntent.send();
		idle();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		shown.deleteIntent.send();
		idle();
		assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void nowPlayingBarFollowsTheServiceAndItsProgress() throws Exception {
		playSecondSong();
		assertEquals(View.VISIBLE, home.findViewById(R.id.linearLayoutPlayingSong).getVisibility());
		assertEquals("Morning River", ((TextView) home.findViewById(R.id.textNowPlaying)).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.btnPlay).getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("03:00", ((TextView) home.findViewById(R.id.textDuration)).getText().toString());
		assertEquals("00:02", ((TextView) home.findViewById(R.id.textBufferDuration)).getText().toString());

		home.findViewById(R.id.btnPause).performClick();
		idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.btnPlay).getVisibility());
		home.findViewById(R.id.btnStop).performClick();
		assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(View.GONE, home.findViewById(R.id.linearLayoutPlayingSong).getVisibility());
	}

	@Test
	public void playerScreenShowsTheSongAndFollowsNext() throws Exception {
		playSecondSong();
		Activity player = Robolectric.buildActivity(playerActivity.class).setup().get();
		TextView title = player.findViewById(R.id.player_title);
		assertEquals("Morning River", title.getText().toString());
		assertEquals("Ravi Kumar", ((TextView) player.findViewById(R.id.player_artist)).getText().toString());
		assertEquals("Pause", ((TextView) player.findViewById(R.id.player_play_pause)).getText().toString());

		player.findViewById(R.id.player_next).performClick();
		idle();
		assertEquals("First Light", title.getText().toString());
	}
}
