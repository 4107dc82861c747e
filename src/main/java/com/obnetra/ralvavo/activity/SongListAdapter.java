package com.obnetra.ralvavo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obnetra.ralvavo.R;
import com.obnetra.ralvavo.playerActivity;
import com.ralvavo.MediaItem;
import com.ralvavo.PlayerConstants;
import com.ralvavo.SongService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists songs, title and artist a row. A tap plays the song in SongService and opens the player
 * screen.
 */
public class SongListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private final Context context;
	private final List<? extends MediaItem> songs;
	private final String whichList;

	SongListAdapter(Context context, List<? extends MediaItem> songs, String whichList) {
		this.context = context;
		this.songs = songs;
		this.whichList = whichList;
	}

	/**
	 * The UtilFunctions fetchers return their list before their task fills it. AsyncTask runs
	 * tasks one after another, so this task ends after the fetch, and then the list is shown.
	 */
	static void showWhenFetched(final ListView listView, final List<? extends MediaItem> songs, final String whichList) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				SongListAdapter adapter = new SongListAdapter(listView.getContext(), songs, whichList);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(adapter);
			}
		}.execute();
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_song, parent, false);
		}
		((TextView) convertView.findViewById(R.id.song_title)).setText(songs.get(position).getTitle());
		((TextView) convertView.findViewById(R.id.song_artist)).setText(songs.get(position).getArtist());
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlayerConstants.whichLIST = whichList;
		if ("ListOne".equals(whichList)) {
			// a category screen left below a newer one plays its own songs
			PlayerConstants.SONGS_LIST = (ArrayList<MediaItem>) songs;
		}
		PlayerConstants.SONG_NUMBER = position;
		playerActivity.selectSongID = songs.get(position).getid();
		// A running service plays the new song on this start too.
		context.startService(new Intent(context, SongService.class));
		context.startActivity(new Intent(context, playerActivity.class));
	}
}
