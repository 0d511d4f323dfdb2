/*
 * Runs the game as the Android activity and connects it to platform services. onCreate sends the
 * Firebase instance ID token into gameEvents, makes the window fullscreen, creates the database,
 * location tracker and player, and asks for location permission. It then builds the game and
 * starts Google sign-in, and setupView attaches the game view and the banner ads. GPS fixes flow
 * to LocationTracker until onDestroy removes the listeners. Activity results with code 9001
 * complete Google sign-in and all others go to Facebook, while onResult shows a blocking alert
 * whose button ends the process.
 */
package intelligent.creatures;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import clans.GameInputAdapter;
import clans.ClansGame;
import clans.ScreenScaler;
import clans.StringCallback2;
import clans.StringHolder;
import clans.core.Headed;
import clans.data.LocalizedStrings;
import clans.data.UiString;

import app.database.Database;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.a.l;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

public class AndroidLauncher extends AndroidApplication implements StringCallback2 {
	Creature player;
	private AdManager adManager;
	LocationTracker locationTracker;
	private LocationListener networkListener;
	ClansGame game;
	private FacebookHolder facebook;
	private Database database;
	private Headed signIn;
	private RelativeLayout layout;
	/**
	 * Receives the Firebase instance ID token once it is available; the same holder is given to
	 * the game.
	 */
	private StringHolder gameEvents = new StringHolder();
	private GoogleSignInOptions signInOptions;
	/**
	 * Builds the device report that becomes the game's first constructor argument, storing each
	 * value through l.a(key, value). If the package lookup fails, the three app keys are left out
	 * and the rest are still filled.
	 */
	private static l buildDeviceInfo(Activity activity){
		  l json = new l();
		  try {
		   PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		   json.a("appPackageName", activity.getPackageName());
		   json.a("appVersionName", info.versionName);
		   json.a("appVersionCode", info.versionCode);
		  } catch (PackageManager.NameNotFoundException ignored) {}
		  json.a("osVersion", System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")");
		  json.a("osApiLevel", Build.VERSION.SDK);
		  json.a("device", Build.DEVICE);
		  json.a("model", Build.MODEL + " (" + Build.PRODUCT + ")");
		  json.a("manufacturer", Build.MANUFACTURER);
		  json.a("otherTags", Build.TAGS);
		  json.a("screenWidth", activity.getWindow().getWindowManager().getDefaultDisplay().getWidth());
		  json.a("screenHeight", activity.getWindow().getWindowManager().getDefaultDisplay().getHeight());
		  json.a("keyboardAvailable", activity.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS);
		  json.a("trackballAvailable", activity.getResources().getConfiguration().navigation == Configuration.NAVIGATION_TRACKBALL);
		  json.a("sdCardState", Environment.getExternalStorageState());

		  // Add every system property
		  Properties prop = System.getProperties();
		  Enumeration propKeys = prop.keys();
		  while(propKeys.hasMoreElements()){
		   String key = (String)propKeys.nextElement();
		   // Dots in keys become spaces; for example, os.version is stored as "os version".
		   json.a(key.replace(".", " "), (String) prop.get(key));
		  }

		  json.a("locale", Locale.getDefault().getLanguage());
		  
		  return json;
		 }
	private void onSignInSuccess(@NonNull GoogleSignInAccount account, AndroidLauncher launcher) {
		// Each successful sign-in replaces the previous handler.
		signIn = new SignInHandler(launcher, account, game);
	}
	private String passThrough(String string) {
		return string;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// networkListener is only set once requestLocation has run with permission, hence the null
		// check.
		lm.removeUpdates(locationTracker);
		if (networkListener != null) lm.removeUpdates(networkListener);
	}

	private void requestLocation(boolean permission){
		LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// The alert shows when GPS is off or permission was refused; confirming that alert exits
		// the process.
		if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)||!permission) {
			showGpsAlert();
		}
		if(permission){
			// The last GPS fix is preferred, then the last network fix. The result, which may
			// still be null, goes to the tracker at once so it has a starting position before any
			// update.
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if(location==null){
				System.out.println("location update network");
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}else{
				System.out.println("location update gps");
			}
			locationTracker.onLocationChanged(location);
			// Network updates are requested with zero minimum time and distance, but the
			// listener's callbacks are empty; the field keeps it so onDestroy can remove it.
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener = new LocationListener() {

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {

				}

				@Override
				public void onProviderEnabled(String provider) {

				}

				@Override
				public void onProviderDisabled(String provider) {

				}

				@Override
				public void onLocationChanged(Location location) {

				}
			});
			// Only GPS updates reach locationTracker.
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,  locationTracker);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// adManager is created in setupView, the last step of onCreate, so this needs onCreate to
		// have finished.
		game.pause();
		adManager.pauseAll();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted request arrives with no results and is ignored.
		if(grantResults.length==0){
			return;
		}
		// Code 1 is the request made in onCreate. Only grantResults[0], the ACCESS_FINE_LOCATION
		// entry, decides, and a refusal still calls requestLocation so the GPS alert appears.
		if(requestCode==1){
			if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
				requestLocation(true);
			}else{
				requestLocation(false);
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(game.created){
		}
		adManager.resumeAll();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	private void silentSignIn() {
		final AndroidLauncher launcher = this;
		// Tries sign-in without UI first; the listener passes a signed-in account to
		// onSignInSuccess and otherwise opens the interactive flow.
		GoogleSignIn
				.getClient(this, signInOptions)
				.b()
				.a(this, new com.google.android.gms.d.c<GoogleSignInAccount>() {
					@Override
					public void a(@NonNull com.google.android.gms.d.g<GoogleSignInAccount> task) {
						if (task.b()) {
							// The signed in account is stored in the task's result.
							GoogleSignInAccount signedInAccount = task.d();
							signedInAccount.d();
							onSignInSuccess(signedInAccount, launcher);
						} else {
							// Silent sign-in failed: fall back to the interactive sign-in UI
							startSignInIntent();
						}
					}
				});
	}
	private void startSignInIntent() {
		// The result comes back to onActivityResult under request code 9001.
		startActivityForResult(GoogleSignIn
		        .getClient(this, signInOptions)
		        .a(), 9001);
	}

	private void setupAds(){
		// markReady precedes the banners; report calls from the game do nothing until it has run.
		com.google.android.gms.ads.i.a(this, "");
		adManager.markReady();
		// The trailing integers are rule verbs that BannerAd passes to
		// RelativeLayout.LayoutParams.addRule.
		adManager.addBannerAdSize("waiting", passThrough(""), AdSize.c, 10,14);
		// Sized as fractions of the screen in dp: on a 400 x 800 dp screen, 0.25 and 0.33 give
		// roughly 100 x 264 dp, with the products truncated to int.
		adManager.addBannerSized("mainMenu", passThrough(""), 0.25f, 0.33f, 12,11);
		adManager.addBannerAdSize("mediumMap", passThrough(""), AdSize.a, 12,11);
		adManager.addBannerAdSize("smallMap", passThrough( ""), AdSize.a, 12,11);
	}
	
	private void setupView(){
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		config.n = true;
		config.t = true;
		config.o = true;
		config.k = true;
		
		// The game view goes in at index 0; BannerAd inserts ad views at index 1, drawn over it.
		View view = initializeForView(game,config);
		layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW);

		layout.addView(view,0, params);
		setContentView(layout);
		float SCALE = getResources().getDisplayMetrics().scaledDensity;
		// Screen height in dp: 1920 px at a scaled density of 3.0 gives 640, which AdManager later
		// returns from getRatio.
		float DPHeight= getResources().getDisplayMetrics().heightPixels/SCALE;
		adManager = new AdManager(layout, this, DPHeight);
		setupAds();
		// The game receives the AdManager here, because it is created only in this method, after
		// createInstance has run.
		game.setNextScreen(adManager);
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// The memory class is only logged.
		int maxMem = am.getMemoryClass();
		System.out.println("Memory "+maxMem);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 9001) {
			GoogleSignInResult result = Auth.h.getSignInResultFromIntent(data);
			if (result.c()) {
				onSignInSuccess(result.a(), this);
			}
		}else{
			// Every other request code goes to the Facebook callback manager.
			facebook.callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	private boolean checkConnection(){
		boolean connection = hasNetwork();
		if(!connection){
			// Being offline shows the alert whose confirmation exits; onCreate ignores the
			// returned value.
			showInternetAlert();
		}
		return connection;
	}
	private boolean hasNetwork(){
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		// getActiveNetworkInfo returns null when no network is active, which counts as offline.
		return info != null && info.isConnected();
	}


	private void showGpsAlert(){
		onResult( UiString.ALERT_MESSAGE_GPS.getText());
	}
	private void showInternetAlert(){
		onResult( UiString.ALERT_MESSAGE_INTERNET.getText());
	}

	// shows a blocking alert; confirming it quits the app
	@Override
	@Deprecated
	public void onResult(final String message) {
		// runOnUiThread lets this be called from any thread. The dialog cannot be cancelled, so
		// its one button, which calls onDestroy and then System.exit, is the only way out.
		final AndroidLauncher launcher = this;
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
				builder.setMessage(message).setCancelable(false).setPositiveButton("", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int id) {
						onDestroy();
						System.exit(0);
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built first because silentSignIn and startSignInIntent both create clients from these
		// options.
		signInOptions = new GoogleSignInOptions.Builder( GoogleSignInOptions.g).c();
		final AndroidLauncher launcher = this;
		FirebaseInstanceId.a().d().a( new com.google.android.gms.d.c<com.google.firebase.iid.a_2>() {
			@Override
			public void a(@NonNull com.google.android.gms.d.g<com.google.firebase.iid.a_2> task) {
				// A failed token task leaves gameEvents unset.
				if (!task.b()) {
					return;
				}

				// Get new Instance ID token
				String token = task.d().a();
				launcher.gameEvents.setValue( token);
			}
		});

		// The language code is upper-cased; for example, "en" becomes "EN".
		LocalizedStrings.currentLanguage = Locale.getDefault().getLanguage().toUpperCase();
		// Window features must be requested before setContentView, which setupView calls later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// Nothing is opened yet; GameDatabase opens the file in beginTransaction.
		database = new GameDatabase(this, "roams");
		locationTracker = new LocationTracker();
		// The tracker is created first because Creature registers itself with it in its
		// constructor.
		player = new Creature(locationTracker);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// On Android 6 and later the answer arrives in onRequestPermissionsResult with code 1;
			// earlier versions grant at install, so location starts directly.
			this.requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
			int check = this.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
		}else{
			requestLocation(true);
		}
		facebook = new FacebookHolder(this);
		signIn = null;


		// The launcher itself is passed last as the StringCallback2 whose onResult shows the
		// alerts.
		game = ClansGame.createInstance(buildDeviceInfo(this), new com.badlogic.gdx.assets.AssetManager(new com.badlogic.gdx.a.a.a.a_2()), database, player, new GameInputAdapter(), adManager, facebook, gameEvents, new ScreenScaler(), new PlatformBridge(this), 30, new ShareBridge(this),this);
		silentSignIn();
		checkConnection();
		// Runs last, and the pause and resume handlers, which use adManager, depend on it having
		// completed.
		setupView();
	}
}
