package com.ralvavo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obnetra.ralvavo.Home_screen;
import com.obnetra.ralvavo.R;
import com.obnetra.ralvavo.playerActivity;

/**
 * Plays the song that whichLIST and SONG_NUMBER name, takes play, pause and song changes through
 * PlayerConstants' handlers, reports progress about once a second and shows the notification
 * with the player's actions.
 */
public class SongService extends Service implements MediaPlayer.OnPreparedListener {

	static final String CHANNEL_ID = "playback";
	static final int NOTIFICATION_ID = 1;
	private MediaPlayer mp;
	private NotificationManager notificationManager;
	private final Handler progressHandler = new Handler(Looper.getMainLooper());

	// Sends {position ms, duration ms, percent} while a song plays.
	private final Runnable progress = new Runnable() {
		@Override
		public void run() {
			if (mp.isPlaying() && PlayerConstants.PROGRESSBAR_HANDLER != null) {
				int position = mp.getCurrentPosition(), duration = mp.getDuration();
				Integer[] values = {position, duration, duration > 0 ? position * 100 / duration : 0};
				PlayerConstants.PROGRESSBAR_HANDLER.obtainMessage(0, values).sendToTarget();
			}
			progressHandler.postDelayed(this, 1000);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mp = new MediaPlayer();
		mp.setOnPreparedListener(this);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));

		PlayerConstants.PLAY_PAUSE_HANDLER = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if ("play".equals(msg.obj)) {
					mp.start();
					PlayerConstants.SONG_PAUSED = false;
				} else {
					mp.pause();
					PlayerConstants.SONG_PAUSED = true;
				}
				changed();
			}
		};
		PlayerConstants.SONG_CHANGE_HANDLER = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				playSong();
			}
		};
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		playSong();
		return START_NOT_STICKY;
	}

	private void playSong() {
		try {
			mp.reset();
			mp.setDataSource(Controls.currentSong().getPath());
			mp.prepareAsync();
		} catch (Exception e) {
			Log.e("SongService", "cannot play song " + PlayerConstants.SONG_NUMBER, e);
		}
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();
		PlayerConstants.SONG_PAUSED = false;
		changed();
		progressHandler.removeCallbacks(progress);
		progressHandler.post(progress);
	}

	// After each change: the notification, the home screen's now-playing bar and the player screen.
	private void changed() {
		notificationManager.notify(NOTIFICATION_ID, notification());
		Home_screen.changeUI();
		playerActivity.refresh();
	}

	private Notification notification() {
		Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.drawable.app_icon)
				.setLargeIcon(UtilFunctions.getDefaultAlbumArt(this))
				.setContentTitle(Controls.currentSong().getTitle())
				.setContentText(PlayerConstants.notificationTitle)
				.setContentIntent(broadcast("com.ralvavo.img"))
				.setDeleteIntent(broadcast("com.ralvavo.delete"));
		if (UtilFunctions.currentVersionSupportBigNotification()) {
			builder.addAction(android.R.drawable.ic_media_previous, getString(R.string.previous), broadcast("com.ralvavo.previous"));
			if (PlayerConstants.SONG_PAUSED) {
				builder.addAction(android.R.drawable.ic_media_play, getString(R.string.play), broadcast("com.ralvavo.play"));
			} else {
				builder.addAction(android.R.drawable.ic_media_pause, getString(R.string.pause), broadcast("com.ralvavo.pause"));
			}
			builder.addAction(android.R.drawable.ic_media_next, getString(R.string.next), broadcast("com.ralvavo.next"));
		}
		return builder.build();
	}

	private PendingIntent broadcast(String action) {
		Intent intent = new Intent(action).setClass(this, NotificationBroadcast.class);
		return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onDestroy() {
		progressHandler.removeCallbacks(progress);
		PlayerConstants.PLAY_PAUSE_HANDLER = null;
		PlayerConstants.SONG_CHANGE_HANDLER = null;
		PlayerConstants.SONG_PAUSED = true;
		mp.release();
		notificationManager.cancel(NOTIFICATION_ID);
		super.onDestroy();
	}
}
