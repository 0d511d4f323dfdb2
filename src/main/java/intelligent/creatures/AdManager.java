/*
 * Keeps named banner ads with the visibility last requested for each, and turns the game's
 * report(flag, key) calls into show or hide messages handled by a Handler. report does nothing
 * until markReady has run, and it drops requests that match the recorded state, so each change to
 * a banner's state posts exactly one message. The handler applies a message to one banner, or to
 * all banners when obj is null. pauseAll and resumeAll pass lifecycle calls to every banner.
 */
package intelligent.creatures;

import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.RelativeLayout;

import clans.core.Tracker;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class AdManager implements Tracker{
	private RelativeLayout container;
	private ContextThemeWrapper context;
	private float density;
	private Map<String,BannerAd> banners = new HashMap<String,BannerAd>();
	/**
	 * Records the state last requested through report, starting false when a banner is added, not
	 * the view's actual visibility.
	 */
	private Map<String,Boolean> visibility = new HashMap<String,Boolean>();
	private boolean ready = false;
	private final int showCode =1;
	private final int hideCode = 0;
	
	// Shows or hides banners on the UI thread; a null obj applies to every banner
	protected Handler handler =  new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	    	System.out.println("AndroidAds control "+msg.what);
	    	// Unknown codes fall to default and are ignored; report only sends showCode (1) or
	    	// hideCode (0).
	    	switch(msg.what){
	    	default:
	    	break;
	    	case hideCode:
	    		System.out.println("AndroidAds control hide");
	    		if(msg.obj==null){
	    			// getAdView builds the AdView and adds it to the container on its first call,
	    			// so a banner's view is first created here.
	    			for(BannerAd ad:banners.values()){
	    				ad.getAdView().setVisibility(View.GONE);
	    				ad.getAdView().b();
	    			}
	    		}else{
	    			AdView adView = ((BannerAd)msg.obj).getAdView();
	    			adView.setVisibility(View.GONE);
					adView.b();
	    		}
	    	break;
	    	case showCode:
	    		System.out.println("AndroidAds control show");
	    		if(msg.obj==null){
	    			for(BannerAd ad:banners.values()){
	    				ad.getAdView().setVisibility(View.VISIBLE);
	    				ad.getAdView().a();
	    			}
	    		}else{
	    			AdView adView = ((BannerAd)msg.obj).getAdView();
	    			adView.setVisibility(View.VISIBLE);
					adView.a();
	    		}
	    	break;
	    	}
	    }
	};
	public AdManager(RelativeLayout container, ContextThemeWrapper context, float density) {
		super();
		this.container = container;
		this.context = context;
		this.density = density;
		
	}
	@Override
	public float getRatio() {
		// Returns the value given as density; AndroidLauncher passes the screen height in dp.
		return density;
	}
	public void addBannerSized(String key, String id, float width, float height, Integer... rules) {
		BannerAd ad = new BannerAd( container, context, id, width, height, rules);
		// Adding under an existing key replaces the banner and resets its recorded visibility to
		// false.
		banners.put(key,ad);
		visibility.put(key, false);
	}
	public void addBannerAdSize(String key, String id,AdSize size,Integer... rules) {
		BannerAd ad = new BannerAd( container, context, id, size, rules);
		banners.put(key,ad);
		visibility.put(key, false);
		
	}
	@Override
	public void report(boolean flag, String key) {
		if(ready){
		Message msg = Message.obtain();
		msg.what = flag?showCode:hideCode;
		BannerAd ad = banners.get(key);
		// The key must have been added first, because the value from visibility.get is unboxed.
		// Example: for a banner recorded as hidden, report(true, key) passes this test, records
		// true and posts showCode; a second report(true, key) returns here.
		if((flag && visibility.get(key))||(!flag && !visibility.get(key))){
			return;
		}
		visibility.put(key, flag);
		msg.obj = ad;
		handler.sendMessage(msg);
		System.out.println("ShowAd "+key+" "+flag);
		}
	}
	@Override
	public boolean isReady() {
		return ready;
	}
	/**
	 * Banners whose view has not been created yet are skipped inside BannerAd.pause and resume.
	 */
	public void pauseAll() {
		for(BannerAd ad:banners.values()){
			ad.pause();
		}
	}
	public void resumeAll() {
		for(BannerAd ad:banners.values()){
			ad.resume();
		}
	}
	
	public void markReady() {
		ready = true;
	}
	
}
