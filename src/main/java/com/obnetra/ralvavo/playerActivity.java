package com.obnetra.ralvavo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvavo.Controls;
import com.ralvavo.MediaItem;
import com.ralvavo.PlayerConstants;
import com.ralvavo.UtilFunctions;
import com.squareup.picasso.Picasso;

/**
 * The player screen: the current song, its progress and the player's buttons. SongService
 * refreshes it after each change while it is shown.
 */
public class playerActivity extends Activity implements View.OnClickListener {

	public static String selectSongID;
	private static playerActivity shown;
	private ImageView art;
	private TextView title, artist, elapsed, total, playPause;
	private ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		art = (ImageView) findViewById(R.id.player_art);
		title = (TextView) findViewById(R.id.player_title);
		artist = (TextView) findViewById(R.id.player_artist);
		elapsed = (TextView) findViewById(R.id.player_elapsed);
		total = (TextView) findViewById(R.id.player_total);
		progress = (ProgressBar) findViewById(R.id.player_progress);
		playPause = (TextView) findViewById(R.id.player_play_pause);
		playPause.setOnClickListener(this);
		findViewById(R.id.player_previous).setOnClickListener(this);
		findViewById(R.id.player_next).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		shown = this;
		refresh();
		// Receives {position, duration, progress} from the player, as Home_screen does
		PlayerConstants.PROGRESSBAR_HANDLER = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Integer i[] = (Integer[]) msg.obj;
				elapsed.setText(UtilFunctions.getDuration(i[0]));
				total.setText(UtilFunctions.getDuration(i[1]));
				progress.setProgress(i[2]);
			}
		};
	}

	@Override
	protected void onPause() {
		shown = null;
		super.onPause();
	}

	public static void refresh() {
		if (shown != null) {
			MediaItem song = Controls.currentSong();
			shown.title.setText(song.getTitle());
			shown.artist.setText(song.getArtist());
			Picasso.with(shown).load(song.getImagpath()).into(shown.art);
			shown.playPause.setText(PlayerConstants.SONG_PAUSED ? R.string.play : R.string.pause);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.player_previous:
				Controls.previousControl(this);
				break;
			case R.id.player_next:
				Controls.nextControl(this);
				break;
			default:
				if (PlayerConstants.SONG_PAUSED) {
					Controls.playControl(this);
				} else {
					Controls.pauseControl(this);
				}
				break;
		}
	}
}
