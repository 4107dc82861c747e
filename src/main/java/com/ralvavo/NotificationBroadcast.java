/*
 * Receives media-button key events and the player's own custom actions, and turns each into one
 * call on Controls or into a service stop or activity start. Play/pause toggling reads the shared
 * PlayerConstants.SONG_PAUSED flag, so that flag has to track the real player state for the button
 * to act correctly.
 */
package com.ralvavo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.obnetra.ralvavo.activity.MainActivity;

public class NotificationBroadcast extends BroadcastReceiver {
	/**
	 * Returns the runtime class name, so a subclass reports its own name rather than this one.
	 */
	public String ComponentName() {
		return this.getClass().getName();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
			KeyEvent event = (KeyEvent) intent.getExtras().get(
					Intent.EXTRA_KEY_EVENT);
			// Only key-down is handled, so a press that delivers both a down and an up event acts
			// once.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				switch (event.getKeyCode()) {

				case KeyEvent.KEYCODE_HEADSETHOOK:
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
					// SONG_PAUSED starts true in PlayerConstants, so the first press of either key
					// plays.
					if (!PlayerConstants.SONG_PAUSED) {
						Controls.pauseControl(context);
					} else {
						Controls.playControl(context);
					}
					break;
				case KeyEvent.KEYCODE_MEDIA_NEXT:
					Log.d("TAG", "TAG: KEYCODE_MEDIA_NEXT");
					Controls.nextControl(context);
					break;

				case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
					Log.d("TAG", "TAG: KEYCODE_MEDIA_PREVIOUS");
					Controls.previousControl(context);
					break;
				}
			}
		} else if (intent.getAction()
				.equals("com.ralvavo.play")) {
			Controls.playControl(context);
		}

		else if (intent.getAction()
				.equals("com.ralvavo.img")) {
			// open the main screen from the notification image
			Intent in=new Intent(context,MainActivity.class);
			// NEW_TASK is needed because the receiver's context is not an activity.
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
			
		} else if (intent.getAction()
				.equals("com.ralvavo.pause")) {
			Controls.pauseControl(context);
			

		} else if (intent.getAction()
				.equals("com.ralvavo.next")) {
			Controls.nextControl(context);

		}
		else if (intent.getAction()
				.equals("com.ralvavo.delete")) {
			// notification dismissed: stop the player service

			Intent i=new Intent(context, SongService.class);
			context. stopService(i);

		}
		else if (intent.getAction()
				.equals("com.ralvavo.previous")) {
			Controls.previousControl(context);

		}
	}
}
