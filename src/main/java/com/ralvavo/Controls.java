package com.ralvavo;

import android.content.Context;
import android.os.Handler;

import java.util.List;

/**
 * Drives SongService through PlayerConstants' handlers; a handler is null while the service is
 * not running, and then the call does nothing.
 */
public class Controls {

	public static void playControl(Context context) {
		sendPlayPause("play");
	}

	public static void pauseControl(Context context) {
		sendPlayPause("pause");
	}

	// After the last song of the list comes the first.
	public static void nextControl(Context context) {
		changeSong(1);
	}

	// Before the first song of the list comes the last.
	public static void previousControl(Context context) {
		changeSong(-1);
	}

	private static void sendPlayPause(String message) {
		Handler handler = PlayerConstants.PLAY_PAUSE_HANDLER;
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(0, message));
		}
	}

	private static void changeSong(int step) {
		Handler handler = PlayerConstants.SONG_CHANGE_HANDLER;
		int size = currentList().size();
		if (handler != null && size > 0) {
			PlayerConstants.SONG_NUMBER = (PlayerConstants.SONG_NUMBER + step + size) % size;
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * The list that whichLIST names; any other value names SONGS_LIST, as Home_screen.updateUI
	 * reads it.
	 */
	public static List<? extends MediaItem> currentList() {
		if ("ListTwo".equals(PlayerConstants.whichLIST)) {
			return PlayerConstants.SONGS_LIST2;
		} else if ("ListFav".equals(PlayerConstants.whichLIST)) {
			return PlayerConstants.SONGS_LISTfav;
		} else if ("ListRecent".equals(PlayerConstants.whichLIST)) {
			return PlayerConstants.SONGS_LISTRecent;
		}
		return PlayerConstants.SONGS_LIST;
	}

	public static MediaItem currentSong() {
		return currentList().get(PlayerConstants.SONG_NUMBER);
	}
}
