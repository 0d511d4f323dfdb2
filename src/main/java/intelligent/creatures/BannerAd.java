package intelligent.creatures;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAd {
	private AdView adView;
	private Integer[] ruleIds;
	private RelativeLayout container;
	private ContextThemeWrapper context;
	private float height;
	private float width;
	private String adUnitId;
	private AdSize adSize;
	public BannerAd(RelativeLayout container, ContextThemeWrapper context, String id, float width, float height, Integer... rules){
		this.container = container;
		this.context = context;
		this.adUnitId = id;
		this.width = width;
		this.height = height;
		this.ruleIds = rules;
	
	}
	public BannerAd(RelativeLayout container, ContextThemeWrapper context, String id, AdSize size,Integer... rules){
		this.container = container;
		this.context = context;
		this.adUnitId = id;
		adSize = size;
		this.ruleIds = rules;
	}
	// width and height are fractions of the screen size in dp
	private AdView createSizedAdView( float width, float height){
		AdView adView = new AdView(context);
		float SCALE = context. getResources().getDisplayMetrics().scaledDensity;
		float DPHeight = context.getResources().getDisplayMetrics().heightPixels/SCALE;
		float DPWidth = context.getResources().getDisplayMetrics().widthPixels/SCALE;
		adView.setAdSize(new AdSize((int)(DPWidth*width),(int)(DPHeight*height) ));
		return adView ;
	}
	private AdView createAdView( AdSize size){
		AdView adView = new AdView(context);
		adView.setAdSize(size);
		return adView ;
	}
	private void setUp(){

		adView.setAdUnitId(adUnitId);
		adView.setAdListener(new AdListener() {
			@Override
			public void a() {
				// Code to be executed when an ad finishes loading.
				System.out.println("Ad listener ad loaded");
				if(adView.isShown()){
					
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				System.out.println("Ad listener ad failed");
			}

			@Override
			public void b() {
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
				System.out.println("Ad listener ad opened");
			}

			@Override
			public void c() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
				System.out.println("Ad listener ad closed");
			}

			@Override
			public void d() {
				// Code to be executed when the user has left the app.
				System.out.println("Ad listener ad left application");
			}
		});
		AdRequest adRequest = new AdRequest.Builder()
				.b("")
				.b("")
				.b("").a();
		adView.loadAd(adRequest);
		
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		for(Integer rule: ruleIds){
			params.addRule(rule);
		}
		container.addView(adView,1, params);
	}
	public AdView getAdView() {
		if(adView == null){
			if(adSize!=null){
				adView = createAdView(adSize);
			}else{
				adView = createSizedAdView(width, height);
			}
			setUp();
		}
		return adView;
	}
	public void pause(){
		if(adView!=null){
			adView.b();
		}
	}
	public void resume(){
		if(adView!=null){
			adView.a();
		}
	}
}
