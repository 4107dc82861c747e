package com.redbricklane.zapr.bannersdk;

/**
 * Stand-in for the Zapr ad SDK's interstitial listener: the callbacks the app implements.
 */
public interface ZaprInterstitialAdEventListener {

	void onInterstitialAdLoaded();

	void onInterstitialAdShown();

	void onInterstitialAdClicked();

	void onInterstitialAdClosed();

	void onFailedToLoadInterstitialAd(int errorCode, String message);
}
