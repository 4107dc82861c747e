package com.obnetra.ralvavo;

public class Constant {

	// Set: the next home screen shows one interstitial (Home_screen clears it).
	public static boolean interstialAdFlag = true;
}
