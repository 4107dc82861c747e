package com.obnetra.ralvavo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obnetra.ralvavo.R;
import com.ralvavo.PlayerConstants;
import com.ralvavo.UtilFunctions;

/**
 * The songs of the category that the home screen's tile names (extras categoryName, categoryId).
 */
public class FragmentRecommandationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song_list);
		((TextView) findViewById(R.id.list_title)).setText(getIntent().getStringExtra("categoryName"));
		PlayerConstants.SONGS_LIST = UtilFunctions.categorywiseSongs(getIntent().getStringExtra("categoryId"), PlayerConstants.userId);
		SongListAdapter.showWhenFetched((ListView) findViewById(R.id.song_list), PlayerConstants.SONGS_LIST, "ListOne");
	}
}
