/*
 * Holds app-wide mutable state as public statics: song lists, the current index and pause flags,
 * UI handlers, and request settings that UtilFunctions and the notification receiver read and
 * write directly. Values live only in the process, so they return to these defaults whenever it
 * restarts.
 */
package com.ralvavo;

import android.os.Handler;

import java.util.ArrayList;

public class PlayerConstants {

	// SONGS
	public static ArrayList<MediaItem>SONGS_LIST = new ArrayList<MediaItem>();
	// SONGS
	public static ArrayList<MediaItem2>SONGS_LIST2 = new ArrayList<MediaItem2>();
	public static ArrayList<MediaItemfav>SONGS_LISTfav = new ArrayList<MediaItemfav>();
	public static ArrayList<MediaItemRecent>SONGS_LISTRecent = new ArrayList<MediaItemRecent>();

	public static String imagePath;
	public static String catID;
	public static String AdImagebanner;
	public static String AdURLbanner;
	
	// CURRENT SONG NUMBER
	public static int SONG_NUMBER = 0;

	// CHECK WHETHER SONG IS PAUSED OR NOT
	public static boolean SONG_PAUSED = true;
	public static boolean SONG_CHANGED = false;

	// HANDLERS
	// used to update the UI when song is playing
	public static Handler PLAY_PAUSE_HANDLER;
	/**
	 * These handlers stay null until other code assigns them, so a caller has to check before
	 * posting to one.
	 */
	public static Handler SONG_CHANGE_HANDLER;
	public static Handler PROGRESSBAR_HANDLER;
public static String StAtUs="free";
/**
 * Sent as userId in every categorywiseSongs request, whatever userid argument the caller passes.
 */
public static String userId="1";
public static String offline="no";
/**
 * Sent as appDevId in the recommendation, favourite and category requests.
 */
public static String AppId="64";
public static String InApp_Id="chhathpuja_june";
public static int servicecall=1;
public static String SongURL;
public static int fav;
public static String webservice;
public static String AppLink="https://play.google.com/store/apps/details?id=com.examplemedia.ralvavo";
public static String shareSentance="More than 150 songs of Chhath Puja in Hindi with regional accents.. Install & Enjoy...";
public static String notificationTitle="Chhath Puja Songs Powered by Examplemedia  ";
public static String looping;
public static String whichLIST;
public static String currentclass;
public static String className;
public static  String ringtoneclass;
public static String PROJECT_NUMBER="YOUR_GCM_SENDER_ID";
public static int adsHome=0;





public static String songName;
public static String  songSelectedID;



}
