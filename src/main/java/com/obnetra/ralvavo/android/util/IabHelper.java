package com.obnetra.ralvavo.android.util;

import android.content.Intent;

/**
 * In-app billing helper. It handles only the result of a purchase request that it started
 * itself; this app starts none.
 */
public class IabHelper {

	// The request code of the purchase flow in progress; none while no purchase was started.
	private Integer mRequestCode;

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return mRequestCode != null && requestCode == mRequestCode;
	}
}
