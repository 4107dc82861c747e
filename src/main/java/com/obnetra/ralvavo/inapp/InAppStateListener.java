package com.obnetra.ralvavo.inapp;

/**
 * What the in-app purchase flow reports to its screen.
 */
public interface InAppStateListener {

	void onInAppInitialiseError();

	void onInAppInitialiseSuccess();

	void onQueryInventryCompleted();

	void onQueryInventryError(String message);

	void onAlreadyPurchased(String inappItemID);

	void onItemNotPurchased(String inappItemID);

	void onPurchaseSuccessfull(String inappItemID);

	void onPurchaseError(String inappItemID, String message);
}
