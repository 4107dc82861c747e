package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (ad services are not rebuilt here): the builder only.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
