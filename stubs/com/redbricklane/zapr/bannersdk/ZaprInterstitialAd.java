package com.redbricklane.zapr.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Zapr ad SDK's interstitial (ad services are not rebuilt here; no ad network).
 * Like the SDK it reports on the main looper, after the call: a load reports loaded a second
 * later, as an ad network's answer would come; a show reports shown, then closed. With no
 * listener set it reports nothing.
 */
public class ZaprInterstitialAd {

	static final long LOAD_MS = 1000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ZaprInterstitialAdEventListener listener;

	public ZaprInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setInterstitialAdEventListener(ZaprInterstitialAdEventListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports loaded and never calls onFailedToLoadInterstitialAd, unlike the SDK, which
	 * reports a failed load through that callback.
	 */
	public void loadInterstitialAd() {
		handler.postDelayed(() -> {
			if (listener != null) {
				listener.onInterstitialAdLoaded();
			}
		}, LOAD_MS);
	}

	public void showInterstitialAd() {
		handler.post(() -> {
			if (listener != null) {
				listener.onInterstitialAdShown();
				listener.onInterstitialAdClosed();
			}
		});
	}
}
