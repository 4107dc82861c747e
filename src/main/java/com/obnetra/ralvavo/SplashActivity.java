package com.obnetra.ralvavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obnetra.ralvavo.activity.MainActivity;

/**
 * The launcher: it opens MainActivity. It also serves the app's analytics, which record each
 * event in the log.
 */
public class SplashActivity extends Activity {

	static final String TAG = "Analytics";
	private static SplashActivity mInstance;

	public static synchronized SplashActivity getInstance() {
		if (mInstance == null) {
			mInstance = new SplashActivity();
		}
		return mInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	public void trackScreenView(String screen) {
		Log.i(TAG, "screen: " + screen);
	}

	public void trackEvent(String category, String action, String label) {
		Log.i(TAG, "event: " + category + ", " + action + ", " + label);
	}
}
