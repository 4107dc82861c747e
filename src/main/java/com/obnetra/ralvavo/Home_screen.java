/*
 * Shows the home screen: a grid of categories loaded from a web service in the background, a
 * banner area, two buttons that swap in the favourites or recommendation list, and a now-playing
 * bar. Tapping a category either opens FragmentRecommandationActivity directly or, for free users
 * at some positions, first loads an interstitial, and the ad's close or fail callback opens the
 * category from fields the tap saved. The same interstitial callbacks also handle the one-shot
 * startup ad, and PlayerConstants.adsHome tells the two cases apart. The now-playing views are
 * static, so static updateUI, changeButton and changeUI can refresh whichever view was created
 * last. Most state is shared with other screens through PlayerConstants statics.
 */
package com.obnetra.ralvavo;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavo.Controls;
import com.ralvavo.MediaItem;
import com.ralvavo.MediaItem2;
import com.ralvavo.MediaItemRecent;
import com.ralvavo.MediaItemfav;
import com.ralvavo.PlayerConstants;
import com.ralvavo.SongService;
import com.ralvavo.UtilFunctions;
import com.koushikdutta.ion.Ion;
import com.redbricklane.zapr.bannersdk.ZaprBannerAd;
import com.redbricklane.zapr.bannersdk.ZaprInterstitialAd;
import com.redbricklane.zapr.bannersdk.ZaprInterstitialAdEventListener;
import com.obnetra.ralvavo.activity.FragmentRecommandationActivity;
import com.obnetra.ralvavo.activity.Fragment_Setting;
import com.obnetra.ralvavo.activity.Fragment_User_Favourite_Songs;
import com.obnetra.ralvavo.android.util.IabHelper;
import com.obnetra.ralvavo.inapp.InAppPurchase;
import com.obnetra.ralvavo.inapp.InAppStateListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance is the listener for both buttons, the grid, in-app billing events and every
 * interstitial it creates, so ad callbacks must work out from shared state which ad just finished.
 */
@SuppressLint("ResourceAsColor")
public class Home_screen extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, InAppStateListener,ZaprInterstitialAdEventListener {


	private Button btn_recommandationlist,btn_favourites;
	private ListView lv, mediaListView;
	private LinearLayout mediaLayout;
	public static String setFlage;
	private ProgressBar progressBar;

	/**
	 * Set to the hosting activity in each onCreateView; the static refresh methods and the grid
	 * adapter's Picasso calls depend on it, so nothing here works before the first onCreateView.
	 */
	public static Context context;
	/**
	 * These views are static so the static updateUI and changeButton can reach them; each
	 * onCreateView points them at the newest layout.
	 */
	private static TextView playingSong;
	private static Button btnPause, btnPlay;
	private static LinearLayout linearLayoutPlayingSong;
	private String UserId;
	public static final String MY_PREFS_NAME = "MyPrefsFile";
	private Button  btnPlayer;
	private TextView textDuration, textBufferDuration;
	private String serachresult, categoryName, ringtoneName, SONGPATH;
	public static String SongID;
	ProgressBar pg, pg1;
	GridView gv;
	public static String categoryid;
	private static int SELECTED_POSITION = -1;
	public static ImageView imageViewAlbumArt;
	private IabHelper inappBillingHelper;
	private ZaprInterstitialAd mInterstitialAd;
	private Uri RingtonePath, Download_Uri;
	/**
	 * Grid index of the last tapped category, saved with categoryName and categoryid so an
	 * interstitial callback can rebuild the same intent later.
	 */
	private int Position;
	private boolean isPause = false;

	private DownloadManager downloadManager;
	/**
	 * Overwritten for every row the category task parses, so after a load they hold the last row's
	 * values; the interstitial callbacks copy them into PlayerConstants.
	 */
	public static String bannerAdImage, bannerAdURL;
	public static ImageView localads;
	RelativeLayout rl_moreapp2, favourite_layout;
	static final String TAG = "INAPPTESTING";
	JSONObject jsonobject;
	private Button btnNext;

	private Button btnPrevious;
	private Button btnStop;
	private categoryGridViewAdapter adapter;
	/**
	 * URL_APP_LINK is taken from PlayerConstants.AppLink and appended to the share text in
	 * shareApp.
	 */
	protected static final String URL_mareapp = "https://play.google.com/store/search?q=examplepublisher&c=apps", URL_APP_LINK = PlayerConstants.AppLink;

	/**
	 * Replaced in onCreateView by playerActivity.selectSongID.
	 */
	private String selectsongID = "sample";
	ArrayList<HashMap<String, String>> categoryList;
	String[] mStrings = null;

	Button btn;
	IabHelper mHelper;
	InAppPurchase inapp;
	ZaprBannerAd mAdView;
	View zaprAdView;
	LinearLayout adscontainer;
	TextView tvimp;

	/**
	 * Finds the views, starts the category load, wires the now-playing bar, picks a banner, and
	 * may start the startup interstitial; the steps depend on each other's order, as noted below.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_home_screen, container, false);


		btn_recommandationlist = (Button) rootView.findViewById(R.id.btn_recommandationlist);
		lv = (ListView) rootView.findViewById(R.id.list_user_favourites_songs);
		btn_favourites = (Button) rootView.findViewById(R.id.btn_favourites);

		// Both buttons start in their not-clicked look.
		btn_favourites.setBackgroundResource(R.drawable.buttonsecond_ntclicked);
		btn_recommandationlist.setBackgroundResource(R.drawable.buttonfirst_ntclicked);


		gv = (GridView) rootView.findViewById(R.id.gv_home);
		pg = (ProgressBar) rootView.findViewById(R.id.progressBar1);
		pg1 = (ProgressBar) rootView.findViewById(R.id.progressBar1);


		setFlage = Fragment_Setting.flag;
		btn_recommandationlist.setOnClickListener(this);
		btn_favourites.setOnClickListener(this);
		gv.setOnItemClickListener(this);

		// context must be set before categoryGridView, whose onPostExecute builds the adapter with
		// it.
		context = getActivity();
		selectsongID = playerActivity.selectSongID;
		// UserId must be read before the task starts because doInBackground puts it into the
		// request; if it was never stored it is null and the request text contains "userId:null".
		UserId = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).getString("UserId", null);
		categoryGridView("");

		// Now-playing bar views
		playingSong = (TextView) rootView.findViewById(R.id.textNowPlaying);
		btnPlayer = (Button) rootView.findViewById(R.id.btnMusicPlayer);
		mediaLayout = (LinearLayout) rootView.findViewById(R.id.linearLayoutMusicList);
		btnPause = (Button) rootView.findViewById(R.id.btnPause);
		btnPlay = (Button) rootView.findViewById(R.id.btnPlay);
		linearLayoutPlayingSong = (LinearLayout) rootView.findViewById(R.id.linearLayoutPlayingSong);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		btnStop = (Button) rootView.findViewById(R.id.btnStop);
		textBufferDuration = (TextView) rootView.findViewById(R.id.textBufferDuration);
		textDuration = (TextView) rootView.findViewById(R.id.textDuration);
		imageViewAlbumArt = (ImageView) rootView.findViewById(R.id.imageViewAlbumArt);
		btnNext = (Button) rootView.findViewById(R.id.btnNext);
		btnPrevious = (Button) rootView.findViewById(R.id.btnPrevious);
		localads = (ImageView) rootView.findViewById(R.id.localads);

		// Must run after every now-playing view above is found, since each listener is attached to
		// one of them.
		setListeners();

		progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
		context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).getString("status", "free");

		try {
			// The category task runs asynchronously, so this check sees AdURLbanner as left by an
			// earlier load or other code, not by the request just started; a usable URL shows the
			// local image ad loaded with Ion and hides the Zapr banner.
			if (!PlayerConstants.AdURLbanner.equals("") && !PlayerConstants.AdURLbanner.equals("null") && PlayerConstants.AdURLbanner != null && PlayerConstants.AdURLbanner.length() != 0) {
				mAdView = (ZaprBannerAd) rootView.findViewById(R.id.zaprAdView);
				localads.setVisibility(View.VISIBLE);
				mAdView.setVisibility(View.GONE);
				Ion.with(localads).load(PlayerConstants.AdImagebanner);
			} else {
				mAdView = (ZaprBannerAd) rootView.findViewById(R.id.zaprAdView);
				mAdView.setVisibility(View.VISIBLE);
				localads.setVisibility(View.GONE);
				// With no local ad, free users get the Zapr banner with a refresh time of 15; any
				// other status removes the banner view from its container.
				if (PlayerConstants.StAtUs.equals("free")) {

					// This local refers to the same view as the field mAdView.
					ZaprBannerAd mAdView = (ZaprBannerAd) rootView.findViewById(R.id.zaprAdView);
					mAdView.setAdRefreshTime(15);
					mAdView.loadAd();

				} else {
					LinearLayout adscontainer = (LinearLayout) rootView.findViewById(
							R.id.adsContainer);
					View zaprAdView = rootView.findViewById(
							R.id.zaprAdView);
					adscontainer.removeView(zaprAdView);
				}
			}
		} catch (Exception e) {
			// On any exception in the block above this falls back to the Zapr banner rules; unlike
			// the else branch it stores the container and banner views in the fields adscontainer
			// and zaprAdView, which the interstitial callbacks use to remove the banner.
			mAdView = (ZaprBannerAd) rootView.findViewById(R.id.zaprAdView);
			mAdView.setVisibility(View.VISIBLE);
			localads.setVisibility(View.GONE);
			if (PlayerConstants.StAtUs.equals("free")) {

				mAdView = (ZaprBannerAd) rootView.findViewById(R.id.zaprAdView);
				mAdView.loadAd();

			} else {
				adscontainer = (LinearLayout) rootView.findViewById(
						R.id.adsContainer);
				zaprAdView = rootView.findViewById(
						R.id.zaprAdView);
				adscontainer.removeView(zaprAdView);
			}

		}


		// The flag is cleared before loading, so recreating this view does not start another
		// startup interstitial until something sets the flag again; only free users get one.
		if (Constant.interstialAdFlag) {
			Constant.interstialAdFlag = false;
			if (PlayerConstants.StAtUs.equals("free")) {
				loadInterstitial();
			}
		}

		// The click reads PlayerConstants.AdURLbanner when tapped, so it follows any later update,
		// and opens it with ACTION_VIEW.
		localads.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {


				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PlayerConstants.AdURLbanner)));
			}
		});
		return rootView;


	}


	/**
	 * Builds a fresh interstitial, starts loading it and registers this fragment for its events;
	 * the result arrives in onInterstitialAdLoaded or onFailedToLoadInterstitialAd, and any
	 * exception is swallowed so the screen continues without the ad.
	 */
	void loadInterstitial() {
		try {
			mInterstitialAd = new ZaprInterstitialAd(context);
			mInterstitialAd.setAdUnitId("YOUR_ZAPR_AD_UNIT_ID");


			mInterstitialAd.loadInterstitialAd();

			mInterstitialAd.setInterstitialAdEventListener(this);

		} catch (Exception e) {

		}
	}

	/**
	 * Runs the category request and parsing off the UI thread and then builds the grid adapter on
	 * the UI thread; the Bitmap result is always null and only signals completion.
	 */
	private void categoryGridView(String url) {


		new AsyncTask<String, Void, Bitmap>() {

			private HashMap<String, String> map;
			// This list belongs to the task and shadows the field of the same name; the adapter
			// gets this one.
			ArrayList<HashMap<String, String>> categoryList = new ArrayList<HashMap<String, String>>();

			@Override
			protected void onPreExecute() {
				// Runs on the UI thread before doInBackground, so the spinner shows while the
				// request is pending.
				pg.setVisibility(View.VISIBLE);

			}

			@Override
			protected Bitmap doInBackground(String... url) {


					/* Service call for category list */
				try {


					// Values are joined without quotes; for example AppId 12 and UserId "u5" give
					// {appDevId:12,userId:u5}.
					String jsonformatorder = "{appDevId:" + PlayerConstants.AppId + ",userId:" + UserId + "}";
					// serachresult is a field, so if this call throws it keeps its earlier value:
					// null on the first run, which makes the parse below throw and leaves the list
					// empty.
					serachresult = webservice.invokeWebMethod(jsonformatorder, "wsAppCategory", "json");


				} catch (Exception e) {

				}

				try {
					/* Parsing of category list data */
					JSONObject jsonObject = new JSONObject(serachresult.toString());
					JSONArray dataArray = jsonObject.getJSONArray("Result");

					for (int i = 0; i < dataArray.length(); i++) {

						map = new HashMap<String, String>();
						JSONObject c = dataArray.getJSONObject(i);
						map.put("TAG_cat_name", c.getString("categoryName"));
						map.put("TAG_preference", c.getString("preference"));
						map.put("TAG_pictureId", c.getString("pictureId"));
						map.put("TAG_picturePath", c.getString("picturePath"));
						map.put("TAG_cat_id", c.getString("categoryId"));
						/* Fetching of Ad banner details from server */
						bannerAdImage = c.getString("bannerAdImage");
						bannerAdURL = c.getString("bannerAdURL");


						PlayerConstants.AdImagebanner = bannerAdImage;
						PlayerConstants.AdURLbanner = bannerAdURL;

						categoryList.add(map);

					}

				} catch (Exception e) {

				}

				return null;

			}

			@Override
			protected void onPostExecute(Bitmap result) {
				// Runs even when the load failed, so the grid gets an adapter over an empty list
				// instead of none.
				pg.setVisibility(View.INVISIBLE);

				adapter = new categoryGridViewAdapter(context, categoryList);
				gv.setAdapter(adapter);

			}

		}.execute(new String[]{null, null, null});

	}

	/**
	 * Shows whichever ad object mInterstitialAd refers to now, the one most recently created by
	 * loadInterstitial or ShowNewIntent.
	 */
	@Override
	public void onInterstitialAdLoaded() {

		mInterstitialAd.showInterstitialAd();

	}

	@Override
	public void onInterstitialAdShown() {

	}

	@Override
	public void onInterstitialAdClicked() {

	}

	/**
	 * In the startup case it rebuilds the banner from the fields filled by the category task,
	 * following the same rules as onCreateView; otherwise it opens the category from categoryName,
	 * categoryid and Position saved by the grid tap.
	 */
	@Override
	public void onInterstitialAdClosed() {

		// adsHome 0 means this is the first interstitial, the one loaded from onCreateView, so it
		// only sets up the banner. After it is set to 1, every later close opens the category the
		// user tapped.
		if (PlayerConstants.adsHome == 0) {
			PlayerConstants.adsHome = 1;
			// Copied into PlayerConstants so later onCreateView calls choose the banner from these
			// values.
			PlayerConstants.AdImagebanner = bannerAdImage;
			PlayerConstants.AdURLbanner = bannerAdURL;
			if (bannerAdURL != null && !bannerAdURL.equals("") && !bannerAdURL.equals("null") && bannerAdURL.length() != 0) {
				localads.setVisibility(View.VISIBLE);
				mAdView.setVisibility(View.GONE);
				Ion.with(localads).load(bannerAdImage);
			} else {
				mAdView.setVisibility(View.VISIBLE);
				localads.setVisibility(View.GONE);
				if (PlayerConstants.StAtUs.equals("free")) {

					mAdView.loadAd();

				} else {
					adscontainer.removeView(zaprAdView);
				}
			}
		} else {
			Intent intent = new Intent(context, FragmentRecommandationActivity.class);
			intent.putExtra("categoryName", categoryName);
			intent.putExtra("categoryId", categoryid);
			intent.putExtra("Position", Position);
			context.startActivity(intent);
		}

	}

	/**
	 * Mirrors onInterstitialAdClosed so a failed ad still sets up the banner or opens the tapped
	 * category; any exception is swallowed.
	 */
	@Override
	public void onFailedToLoadInterstitialAd(int i, String s) {
		try {
			if (PlayerConstants.adsHome == 0) {
				PlayerConstants.adsHome = 1;
				PlayerConstants.AdImagebanner = bannerAdImage;
				PlayerConstants.AdURLbanner = bannerAdURL;
				if (bannerAdURL != null && !bannerAdURL.equals("") && !bannerAdURL.equals("null") && bannerAdURL.length() != 0) {
					localads.setVisibility(View.VISIBLE);
					mAdView.setVisibility(View.GONE);
					Ion.with(localads).load(bannerAdImage);
				} else {
					mAdView.setVisibility(View.VISIBLE);
					localads.setVisibility(View.GONE);
					if (PlayerConstants.StAtUs.equals("free")) {

						mAdView.loadAd();

					} else {
						adscontainer.removeView(zaprAdView);
					}
				}
			} else {
				Intent intent = new Intent(context, FragmentRecommandationActivity.class);
				intent.putExtra("categoryName", categoryName);
				intent.putExtra("categoryId", categoryid);
				intent.putExtra("Position", Position);
				context.startActivity(intent);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Both buttons refill a shared PlayerConstants song list, record in PlayerConstants.fav which
	 * list was loaded (0 for recommendations, 1 for favourites), then replace container_body with
	 * a new Fragment_User_Favourite_Songs.
	 */
	@Override
	public void onClick(View v) {


		switch (v.getId()) {


			case R.id.btn_recommandationlist:
				SplashActivity.getInstance().trackEvent("Recommendation Button", "Click", "Track event example");

				// clear empties the old list object for anyone still holding it, and the field is
				// then pointed at the newly returned list.
				PlayerConstants.SONGS_LIST2.clear();
				PlayerConstants.SONGS_LIST2 = UtilFunctions.recommendedSongs("Recomm",UserId);
				PlayerConstants.fav = 0;
				Fragment_User_Favourite_Songs main = new Fragment_User_Favourite_Songs();

				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

				//Replace the current content with the fragment
				fragmentTransaction.replace(R.id.container_body, main);
				fragmentTransaction.commit();

				break;
			case R.id.btn_favourites:
				SplashActivity.getInstance().trackEvent("Favourite Button", "Click", "Track event example");
				PlayerConstants.SONGS_LISTfav.clear();
				PlayerConstants.SONGS_LISTfav = UtilFunctions.fav("fav",UserId);

				PlayerConstants.fav = 1;

				Fragment_User_Favourite_Songs main1 = new Fragment_User_Favourite_Songs();

				FragmentManager fragmentManager1 = getFragmentManager();
				FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();

				//Replace the current content with the fragment
				fragmentTransaction1.replace(R.id.container_body, main1);
				fragmentTransaction1.commit();



				break;


			default:
				break;
		}


	}

	/**
	 * Left empty: grid taps are handled by the click listener each adapter cell sets on its image.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}


	/**
	 * Binds each category map to a grid cell whose image comes from TAG_picturePath; a tap on the
	 * image saves the category in the outer fragment and goes through ShowNewIntent.
	 */
	class categoryGridViewAdapter extends BaseAdapter {
		String categoryId;
		private Context context;
		private ArrayList<HashMap<String, String>> data;

		public categoryGridViewAdapter(Context context, ArrayList<HashMap<String, String>> categoryList) {

			this.context = context;
			this.data = categoryList;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Cells are recycled; a new cell stores its ImageView in a ViewHolder tag so later
			// binds skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = LayoutInflater.from(context).inflate(R.layout.row_grid_item_layout, null);
				holder.mainImage = (ImageView) convertView.findViewById(R.id.image);

				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			/* Adding image to gv_cell using picasso */
			Picasso.with(Home_screen.context).load(data.get(position)
							.get("TAG_picturePath").toString().trim())
					.into(holder.mainImage);
			holder.position = position;
			// The listener is set again on every bind, so a recycled cell opens the category at
			// its current position, not its old one.
			holder.mainImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// One-based for ShowNewIntent: the first cell is 1, and tapping the third cell
					// gives 3, which is one of the ad positions.
					int _adPosition = position + 1;
					// Saved on the fragment so an interstitial callback can build the same intent
					// after the ad.
					Home_screen.this.categoryName = (data.get(position)).get("TAG_cat_name")
							.toString();
					categoryid = (data.get(position)).get("TAG_cat_id")
							.toString();
					Home_screen.this.Position = position;
					Intent intent = new Intent(context, FragmentRecommandationActivity.class);
					intent.putExtra("categoryName", (data.get(position)).get("TAG_cat_name").toString());
					intent.putExtra("categoryId", (data.get(position)).get("TAG_cat_id").toString());
					intent.putExtra("Position", position);
					ShowNewIntent(intent, _adPosition);
				}
			});

			return convertView;
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		class ViewHolder {
			ImageView mainImage = null;
			public int position;
		}

	}


	/* ********************************************************************** */
	/**/
	/* In App Settings here. */
	/**/
	/* ********************************************************************** */

	public void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}


	/**
	 * The billing helper gets the first chance at the result; only results it does not handle
	 * reach the default Fragment handling.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);


		//Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {

			// not handled by the helper, so pass it to the default handling
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	////////////////////////////////////////////////////////////////
	/* In App  Callbacks */


	@Override
	public void onInAppInitialiseError() {

		// The in-app callbacks only report the outcome with a toast or console output; none of
		// them changes StAtUs or any other state here.
		showToast("In App initialise Error.");


	}

	@Override
	public void onInAppInitialiseSuccess() {
		System.out.println("onInAppInitialiseSuccess");


	}

	@Override
	public void onQueryInventryCompleted() {
		System.out.println("onQueryInventryCompleted");

	}

	@Override
	public void onQueryInventryError(String message) {

		showToast("Querying Items Error.");
	}

	@Override
	public void onAlreadyPurchased(String inappItemID) {
		showToast("Item already Purchased.");
	}

	@Override
	public void onItemNotPurchased(String inappItemID) {
		System.out.println("onItemNotPurchased : " + inappItemID);
	}

	@Override
	public void onPurchaseSuccessfull(String inappItemID) {
		showToast("Purchase Successful");


	}


	@Override
	public void onPurchaseError(String inappItemID, String message) {

		showToast("Purchase Error");
	}


	////////////////////////////////////////////////////////////////
	/**/
	/* In App Section Ends */
	/**/
	////////////////////////////////////////////////////////////////


	public void shareApp() {

		// Shares plain text made of the share sentence, a newline, a space and the app link.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, PlayerConstants.shareSentance + "\n " + URL_APP_LINK);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}


	/**
	 * Shows or hides the now-playing bar depending on whether SongService is running, syncs the
	 * play/pause buttons, and installs a new progress handler on each resume, replacing the
	 * previous one; any exception is swallowed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		SplashActivity.getInstance().trackScreenView("Home Activity");

		try {

			boolean isServiceRunning = UtilFunctions.isServiceRunning(SongService.class.getName(), context);
			if (isServiceRunning) {
				updateUI();
			} else {
				linearLayoutPlayingSong.setVisibility(View.GONE);
			}
			changeButton();

			// Receives {buffered position, duration, progress} from the player
			PlayerConstants.PROGRESSBAR_HANDLER = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// i[0] fills the buffer text, i[1] the duration text, and i[2] is the progress
					// bar value; for {5, 180, 17} the bar is set to 17.
					Integer i[] = (Integer[]) msg.obj;
					textBufferDuration.setText(UtilFunctions.getDuration(i[0]));
					textDuration.setText(UtilFunctions.getDuration(i[1]));
					progressBar.setProgress(i[2]);
				}
			};

		} catch (Exception e) {

		}

	}


	/**
	 * Wires the now-playing bar: the player button and album art open playerActivity, play and
	 * pause go through Controls, and stop ends SongService.
	 */
	private void setListeners() {

		btnPlayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The same guard as the album-art tap below, so both open the player under the
				// same conditions.
				if (PlayerConstants.offline != "offline" && PlayerConstants.ringtoneclass != "ringtoneclass") {
					Intent i = new Intent(getActivity(), playerActivity.class);
					startActivity(i);
				}
			}
		});
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// Sets the shared className to "Home" before handing control to Controls, so it
				// records this screen as the one that pressed play.
				PlayerConstants.className = "Home";
				Controls.playControl(getActivity());
			}
		});
		btnPause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PlayerConstants.className = "Home";
				Controls.pauseControl(getActivity());
			}

		});
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Controls.nextControl(getActivity());
			}
		});
		btnPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Controls.previousControl(getActivity());
			}
		});

		btnStop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops the service and hides the bar at once; onResume checks again later whether
				// the service is running.
				Intent i  = new Intent(getActivity(), SongService.class);
				context.stopService(i);
				linearLayoutPlayingSong.setVisibility(View.GONE);
			}
		});

		imageViewAlbumArt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (PlayerConstants.offline != "offline" && PlayerConstants.ringtoneclass != "ringtoneclass") {
					Intent i = new Intent(getActivity(), playerActivity.class);
					startActivity(i);
				}
			}
		});


	}

	/**
	 * Picks the song list named by PlayerConstants.whichLIST ("ListTwo", "ListFav", "ListRecent",
	 * anything else meaning SONGS_LIST) and shows entry SONG_NUMBER with its image loaded by
	 * Picasso; an exception in a branch leaves the bar as it was.
	 */
	public static void updateUI() {
		if (PlayerConstants.whichLIST.equals("ListTwo")) {

			try {
				// For example SONG_NUMBER 2 with a two-song list throws IndexOutOfBoundsException,
				// which is caught, so the bar keeps its earlier visibility.
				MediaItem2 data = PlayerConstants.SONGS_LIST2.get(PlayerConstants.SONG_NUMBER);
				playingSong.setText(data.getTitle());
				Bitmap albumArt = UtilFunctions.getAlbumart(context, data.getAlbumId());
				if (albumArt != null) {
					Picasso.with(context).load(PlayerConstants.SONGS_LIST2.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);

				} else {
					Picasso.with(context).load(PlayerConstants.SONGS_LIST2.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);

				}
				linearLayoutPlayingSong.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}

		} else if (PlayerConstants.whichLIST.equals("ListFav")) {

			try {
				MediaItemfav data = PlayerConstants.SONGS_LISTfav.get(PlayerConstants.SONG_NUMBER);
				playingSong.setText(data.getTitle());
				Bitmap albumArt = UtilFunctions.getAlbumart(context, data.getAlbumId());
				if (albumArt != null) {
					Picasso.with(context).load(PlayerConstants.SONGS_LISTfav.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);


				} else {
					Picasso.with(context).load(PlayerConstants.SONGS_LISTfav.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);
				}
				linearLayoutPlayingSong.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}

		} else if (PlayerConstants.whichLIST.equals("ListRecent")) {
			try {
				MediaItemRecent data = PlayerConstants.SONGS_LISTRecent.get(PlayerConstants.SONG_NUMBER);
				playingSong.setText(data.getTitle());
				Bitmap albumArt = UtilFunctions.getAlbumart(context, data.getAlbumId());
				if (albumArt != null) {
					Picasso.with(context).load(PlayerConstants.SONGS_LISTRecent.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);


				} else {
					Picasso.with(context).load(PlayerConstants.SONGS_LISTRecent.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);
				}
				linearLayoutPlayingSong.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}

		} else {

			try {
				MediaItem data = PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
				playingSong.setText(data.getTitle());
				Bitmap albumArt = UtilFunctions.getAlbumart(context, data.getAlbumId());
				if (albumArt != null) {
					Picasso.with(context).load(PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);


				} else {
					Picasso.with(context).load(PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER).getImagpath()).into(imageViewAlbumArt);
				}
				linearLayoutPlayingSong.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}
		}
	}


	/**
	 * Exactly one of the two buttons is visible: paused shows play, playing shows pause.
	 */
	public static void changeButton() {
		if (PlayerConstants.SONG_PAUSED) {
			btnPause.setVisibility(View.GONE);
			btnPlay.setVisibility(View.VISIBLE);
		} else {
			btnPause.setVisibility(View.VISIBLE);
			btnPlay.setVisibility(View.GONE);
		}
	}



	/**
	 * Refreshes the title and art before the buttons; being public and static, it can be called
	 * without a reference to this fragment.
	 */
	public static void changeUI() {


		updateUI();
		changeButton();

	}


	// Free users see an interstitial instead of the direct start on selected grid positions
	void ShowNewIntent(Intent _intent, int Adspos) {
		if (PlayerConstants.StAtUs.equals("free")) {
			// Free users get an ad only at one-based positions 1, 3, 4, 6, 7, 9, 11 and 14;
			// position 2 opens directly, as does every position from 15 up, and non-free users
			// always go straight in.
			if (Adspos == 1 || Adspos == 3 || Adspos == 4 || Adspos == 6 || Adspos == 7 || Adspos == 9 || Adspos == 11 || Adspos == 14) {

				// The intent is not started here; once adsHome is no longer 0, the ad's close or
				// fail callback starts an equal one from the saved fields, and replacing
				// mInterstitialAd makes onInterstitialAdLoaded show this ad.
				mInterstitialAd = new ZaprInterstitialAd(context);
				mInterstitialAd.setAdUnitId("YOUR_ZAPR_AD_UNIT_ID");


				mInterstitialAd.loadInterstitialAd();

				mInterstitialAd.setInterstitialAdEventListener(this);


			} else {
				context.startActivity(_intent);
			}


		} else {
			context.startActivity(_intent);

		}

	}
}
