package com.obnetra.ralvavo.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnetra.ralvavo.R;
import com.ralvavo.PlayerConstants;

/**
 * The recommended songs (PlayerConstants.fav 0) or the user's favourites (fav 1).
 */
public class Fragment_User_Favourite_Songs extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.song_list, container, false);
		TextView title = (TextView) rootView.findViewById(R.id.list_title);
		ListView list = (ListView) rootView.findViewById(R.id.song_list);
		if (PlayerConstants.fav == 1) {
			title.setText(R.string.favourites);
			SongListAdapter.showWhenFetched(list, PlayerConstants.SONGS_LISTfav, "ListFav");
		} else {
			title.setText(R.string.recommended);
			SongListAdapter.showWhenFetched(list, PlayerConstants.SONGS_LIST2, "ListTwo");
		}
		return rootView;
	}
}
