/*
 * Static helpers for the player: a check for a running service, four fetchers that call a named
 * web method and turn its JSON "Result" array into song items, album-art loading, millisecond
 * formatting, and API-level checks. Each fetcher replaces its public static list, starts an
 * AsyncTask that holds that same list, builds a request string, calls webservice.invokeWebMethod
 * and parses the reply into a private list in the background, then copies that into the held list
 * in onPostExecute. Any failure in the call or the parse is swallowed, so the list simply stays
 * empty or short.
 */
package com.ralvavo;

import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.obnetra.ralvavo.Home_screen;
import com.obnetra.ralvavo.R;
import com.obnetra.ralvavo.webservice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each fetcher starts an AsyncTask and returns a new list at once, empty; the task fills it on the
 * main thread when the fetch ends, so show it after that.
 */
public class UtilFunctions {

	static String LOG_CLASS = "UtilFunctions";
	/**
	 * The list of the latest call: each call gets a new one.
	 */
	public static  ArrayList<MediaItem2>recommendedList=new ArrayList<MediaItem2>();
	public static  ArrayList<MediaItemRecent>recentList=new ArrayList<MediaItemRecent>();
	public static  ArrayList<MediaItemfav>favList=new ArrayList<MediaItemfav>();
	/*
	 * * This method used to check whether service is running or not in android
	 */
	public static boolean isServiceRunning(String serviceClassName,
			Context context) {
		// getRunningServices with Integer.MAX_VALUE asks for every running service, so no match is
		// missed because of a cap.
		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RunningServiceInfo> services = activityManager
				.getRunningServices(Integer.MAX_VALUE);

		boolean isServiceFound = false;

		for (int i = 0; i < services.size(); i++) {
			// Matches on the fully qualified class name, so callers must pass the same form
			// getClassName returns, such as a Class.getName() value.
			if (serviceClassName.equals(services.get(i).service.getClassName())) {
				isServiceFound = true;
				break;
			}
		}

		return isServiceFound;
	}

	// recomended list
		public static ArrayList<MediaItem2> recommendedSongs(final String categoryId,
				final String userid
				) {

		
			// Replacing rather than clearing means a list already handed to a caller keeps only
			// its own call's results.
			recommendedList = new ArrayList<MediaItem2>();
			new AsyncTask<String, Void, Bitmap>() {
				// Copied when the task is created, so a later change to Home_screen.setFlage does
				// not affect this request.
				private String setFlage = Home_screen.setFlage;
				// fetched keeps a reference to this call's list even if a later call reassigns
				// recommendedList before this task finishes; songs is filled off the main thread
				// and only handed over in onPostExecute.
				private final ArrayList<MediaItem2> fetched = recommendedList, songs = new ArrayList<MediaItem2>();
				private String serachresult;


				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Bitmap doInBackground(String... url) {
					
					
					try {
						// Built by concatenation with unquoted keys and values, e.g. appDevId 64,
						// user 7 and setFlage 1 give {appDevId:64,userId:7,bitRate:1}.
						final String jsonformatorder = "{appDevId:"
								+PlayerConstants.AppId+",userId:"
								 + userid +",bitRate:"+setFlage+		"}";
						
						// If this call throws, the exception is dropped and serachresult stays
						// null.
						serachresult = webservice.invokeWebMethod(jsonformatorder,"wsAppRecommendationList","json");

					
					} catch (final Exception e) {
					}

						try
						{
							// A null serachresult makes toString throw here, which the catch below
							// absorbs, so the list ends up empty.
							JSONObject nextValue = new JSONObject(serachresult.toString());
							JSONArray dataArray=	nextValue.getJSONArray("Result");

							for (int i = 0; i < dataArray.length(); i++) {

								MediaItem2 songData = new MediaItem2();

								JSONObject c = dataArray.getJSONObject(i);
								// getString throws if a key is missing; the loop then stops, but
								// items already added to songs are kept, so a bad entry truncates
								// the list at that point.
								String title = c.getString("songName");
								String id = c.getString("songId");
								String ringtonePath = c.getString("ringtonePath");
								// songPath fills both the download path and the play path.
								String downloadpath = c.getString("songPath");
								String Artist = c.getString("artistName");
								// Album, duration and album id are fixed for every item rather
								// than read from the reply.
								String Album = "examplemedia";
								long duration = 5666;
								String Path = c.getString("songPath");
								long AlbumId = 11;
								// Composer repeats the artist name.
								String Composer =c.getString("artistName") ;
								String Imagpath = c.getString("picturePath");

						

								songData.setid(id);
								songData.setRingtonePath(ringtonePath);
								songData.setDownloadpath(downloadpath);
								songData.setTitle(title);
								songData.setAlbum(Album);
								songData.setArtist(Artist);
								songData.setDuration(duration);
								songData.setPath(Path);
								songData.setAlbumId(AlbumId);
								songData.setComposer(Composer);
								songData.setImagpath(Imagpath);

								
								songs.add(songData);

								
							}
						}
							
							catch (Exception ex) {
							}
					// The Bitmap result is not used; onPostExecute ignores its argument.
					return null;
				}

				
				@Override
				protected void onPostExecute(Bitmap msg1) {
					// Runs on the main thread, so the shared list only changes there; before this
					// point it stays empty.
					fetched.addAll(songs);
					
					
				}
			}.execute(null, null, null);

	 // Returns before the task runs; read the list only after the task completes.
	 return recommendedList;

	}
	
		
		public static ArrayList<MediaItemRecent> Recent(final String categoryId,
				final String userid
				) {

		
			recentList = new ArrayList<MediaItemRecent>();
			new AsyncTask<String, Void, Bitmap>() {
				private String setFlage = Home_screen.setFlage;
				private final ArrayList<MediaItemRecent> fetched = recentList, songs = new ArrayList<MediaItemRecent>();
				private String serachresult;


				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Bitmap doInBackground(String... url) {
					
					
					try {
						// Unlike the other fetchers, this request carries no appDevId, only the
						// user id and setFlage.
						final String jsonformatorder = "{userId:"
								 + userid +",bitRate:"+setFlage+		"}";
						
						serachresult = webservice.invokeWebMethod(jsonformatorder,"wsUserRecentHistory","json");

					
					} catch (final Exception e) {
					}

					try {
						
						
					
							// Same parse as recommendedSongs: a null reply or a missing key ends
							// parsing, keeping whatever was already added.
							JSONObject nextValue = new JSONObject(serachresult.toString());
							JSONArray dataArray=	nextValue.getJSONArray("Result");

							for (int i = 0; i < dataArray.length(); i++) {

								MediaItemRecent songData = new MediaItemRecent();

								JSONObject c = dataArray.getJSONObject(i);
								String title = c.getString("songName");
								String id = c.getString("songId");
								String ringtonePath = c.getString("ringtonePath");
								String downloadpath = c.getString("songPath");
								String Artist = c.getString("artistName");
								String Album = "examplemedia";
								long duration = 5666;
								String Path = c.getString("songPath");
								long AlbumId = 11;
								String Composer =c.getString("artistName") ;
								String Imagpath = c.getString("picturePath");

							

								songData.setid(id);
								songData.setRingtonePath(ringtonePath);
								songData.setDownloadpath(downloadpath);
								songData.setTitle(title);
								songData.setAlbum(Album);
								songData.setArtist(Artist);
								songData.setDuration(duration);
								songData.setPath(Path);
								songData.setAlbumId(AlbumId);
								songData.setComposer(Composer);
								songData.setImagpath(Imagpath);

								songs.add(songData);
							
								
							}
						
							
						} catch (Exception ex) {
						}
					
					
					return null;
				}

				
				@Override
				protected void onPostExecute(Bitmap msg1) {
					// Fills the list captured when this call began, not whatever recentList holds
					// now.
					fetched.addAll(songs);
					
				
				}
			}.execute(null, null, null);

			return recentList;

	}
		public static ArrayList<MediaItemfav> fav(final String categoryId,
				final String userid
				) {
		
			favList = new ArrayList<MediaItemfav>();
			new AsyncTask<String, Void, Bitmap>() {
				private String setFlage;
				private final ArrayList<MediaItemfav> fetched = favList, songs = new ArrayList<MediaItemfav>();
				private String serachresult;


				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Bitmap doInBackground(String... url) {
					
					
					try {
						// Here appDevId is quoted while userId is not, and bitRate is the char '0'
						// appended, e.g. user 7 gives {appDevId:"64",userId:7,bitRate:0}.
						final String jsonformatorder = "{appDevId:\""
								+PlayerConstants.AppId+"\",userId:"
								 + userid +",bitRate:"+'0'+		"}";
						
						serachresult = webservice.invokeWebMethod(jsonformatorder,"wsUserFavouriteList","json");

					
					} catch (final Exception e) {
					}

					try {
						
						
					
							// As in the other fetchers, any failure leaves favList empty or cut
							// short.
							JSONObject nextValue = new JSONObject(serachresult.toString());
							JSONArray dataArray=	nextValue.getJSONArray("Result");

							for (int i = 0; i < dataArray.length(); i++) {

								MediaItemfav songData = new MediaItemfav();

								JSONObject c = dataArray.getJSONObject(i);
								String title = c.getString("songName");
								String id = c.getString("songId");
								String ringtonePath = c.getString("ringtonePath");
								String downloadpath = c.getString("songPath");
								String Artist = c.getString("artistName");
								String Album = "examplemedia";
								long duration = 5666;
								String Path = c.getString("songPath");
								long AlbumId = 11;
								String Composer =c.getString("artistName") ;
								String Imagpath = c.getString("picturePath");

							

								songData.setid(id);
								songData.setRingtonePath(ringtonePath);
								songData.setDownloadpath(downloadpath);
								songData.setTitle(title);
								songData.setAlbum(Album);
								songData.setArtist(Artist);
								songData.setDuration(duration);
								songData.setPath(Path);
								songData.setAlbumId(AlbumId);
								songData.setComposer(Composer);
								songData.setImagpath(Imagpath);

								songs.add(songData);
							
								
							}
						
							
						} catch (Exception ex) {
						}
					
					
					return null;
				}

				
				@Override
				protected void onPostExecute(Bitmap msg1) {
					fetched.addAll(songs);
					
				
				}
			}.execute(null, null, null);

			 return favList;

	}
		
		

	// category wise songs
	
	public static  ArrayList<MediaItem>listOfSongs=new ArrayList<MediaItem>();
	public static ArrayList<MediaItem> categorywiseSongs(final String categoryId,
			final String userid
			) {

	
		listOfSongs = new ArrayList<MediaItem>();
		new AsyncTask<String, Void, Bitmap>() {
			private String setFlage = Home_screen.setFlage;
			private final ArrayList<MediaItem> fetched = listOfSongs, songs = new ArrayList<MediaItem>();
			private String serachresult;


			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Bitmap doInBackground(String... url) {
				
				
				try {
					// The user id comes from PlayerConstants.userId; categoryId goes in
					// unquoted.
					final String jsonformatorder = "{categoryId:"
							+categoryId +",bitRate:"+setFlage+",userId:"+PlayerConstants.userId+",appDevId:"+PlayerConstants.AppId+		"}";
					
					// With category 5, setFlage 1 and the PlayerConstants defaults the request is
					// {categoryId:5,bitRate:1,userId:1,appDevId:64}.
					serachresult = webservice.invokeWebMethod(jsonformatorder,"wsAppCategoryWiseSongListNew","json");

				
				} catch (final Exception e) {
				}

					try
					{
						JSONObject nextValue = new JSONObject(serachresult.toString());
						JSONArray dataArray=	nextValue.getJSONArray("Result");

						for (int i = 0; i < dataArray.length(); i++) {

							MediaItem songData = new MediaItem();

							JSONObject c = dataArray.getJSONObject(i);
							String title = c.getString("songName");
							String id = c.getString("songId");
							String ringtonePath = c.getString("ringtonePath");
							String downloadpath = c.getString("songPath");
							String Artist = c.getString("artistName");
							String Album = "examplemedia";
							long duration = 5666;
							String Path = c.getString("songPath");
							long AlbumId = 11;
							String Composer =c.getString("artistName") ;
							String Imagpath = c.getString("picturePath");

						

							songData.setid(id);
							songData.setRingtonePath(ringtonePath);
							songData.setDownloadpath(downloadpath);
							songData.setTitle(title);
							songData.setAlbum(Album);
							songData.setArtist(Artist);
							songData.setDuration(duration);
							songData.setPath(Path);
							songData.setAlbumId(AlbumId);
							songData.setComposer(Composer);
							songData.setImagpath(Imagpath);

							
							songs.add(songData);

							
						}
					}
						
						catch (Exception ex) {
						}
				return null;
			}

			
			@Override
			protected void onPostExecute(Bitmap msg1) {
				// Items reach listOfSongs only here, so a caller that reads it right after
				// categorywiseSongs returns sees zero items.
				fetched.addAll(songs);
				
				
			}
		}.execute(null, null, null);

        return listOfSongs;

}
	
	

	/*
	 * get album art of the song if it exists, else null
	 */
	public static Bitmap getAlbumart(Context context, Long album_id) {

		// Stays null when there is no art or anything fails, so callers need a fallback such as
		// getDefaultAlbumArt.
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();

		try {
			final Uri sArtworkUri = Uri
					.parse("content://media/external/audio/albumart");

			final Uri uri = ContentUris.withAppendedId(sArtworkUri, album_id);

			final ParcelFileDescriptor pfd = context.getContentResolver()
					.openFileDescriptor(uri, "r");

			// openFileDescriptor can return null, so decoding happens only when a descriptor
			// exists.
			if (pfd != null) {
				bm = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(),
						null, options);
				// The descriptor is closed after decoding so the file handle is released.
				pfd.close();
			}

		} catch (Error | Exception e) {

		}

		return bm;
	}

	/* fetch default album art image from resources */

	public static Bitmap getDefaultAlbumArt(Context context) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {

			// Catching Error as well means an out-of-memory failure while decoding also yields
			// null instead of crashing.
			bm = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.app_icon, options);

		} catch (Error | Exception e) {
		}
		return bm;
	}

	// convert millis to time formate
	
	public static String getDuration(long milliseconds) {
		// Each unit comes from the total milliseconds; modulo keeps seconds and minutes below 60
		// while hours keep growing without a cap.
		long sec = (milliseconds / 1000) % 60;
		long min = (milliseconds / (60 * 1000)) % 60;
		long hour = milliseconds / (60 * 60 * 1000);

		String s = (sec < 10) ? "0" + sec : sec + "";
		String m = (min < 10) ? "0" + min : min + "";
		String h = hour + "";

		String time = "";
		// Hours appear only when nonzero, and only minutes and seconds get zero padding: 3725000
		// ms gives 1:02:05, 65000 ms gives 01:05.
		if (hour > 0) {
			time = h + ":" + m + ":" + s;
		} else {
			time = m + ":" + s;
		}

		return time;

	}


	/* use this function to check whether current API supports big notification */

	public static boolean currentVersionSupportBigNotification() {

		// Big notification style needs API 16 (Jelly Bean) or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			return true;
		}
		return false;
	}

	/* use this function to check whether current API supports lock screen */

	public static boolean currentVersionSupportLockScreenControls() {
		// Lock-screen media controls need API 14 (Ice Cream Sandwich) or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return true;
		}
		return false;
	}

	
}
