package com.lorsarix.extensions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// ################################################################################################################################################

@SuppressLint("HandlerLeak")
public class AdMob {

	// ################################################################################################################################################
	
	// Static Members
	
	
	private static final int SHOW_Interstitial = 1;
	
	private static InterstitialAd interstitial;
	private static AdView adView;
	private static Handler handler;
	private static String appID;
	
	// ################################################################################################################################################
	
	// Referencias
	
	public static Activity app;
	public static AdMob me;
	
	public AdMob( Activity app, String appID ) {
		AdMob.app = app;
		AdMob.me = this;
		AdMob.appID = appID;
		
		// Google Ads
		
		// Create the interstitial
	    interstitial = new InterstitialAd(AdMob.app);
	    interstitial.setAdUnitId(AdMob.appID);
	    AdRequest interstitialAdRequest = new AdRequest.Builder()
	        .build();	
	    // Begin load interstitial ad
	    interstitial.loadAd(interstitialAdRequest);
	    
	    
	    // Reload after the interstitial is dismissed.
	    interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AdRequest interstitialAdRequest = new AdRequest.Builder()
						.build();
				// Load the next interstitial.
				interstitial.loadAd(interstitialAdRequest);
			}
		});
	    
	    // End Google Ads
	    // -------------------------------------------------------
	    
	    handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				
				case SHOW_Interstitial:
				
						if( interstitial != null && interstitial.isLoaded() ) {
							interstitial.show();
						}
					
					break;
				}
			}
		};

	}
	
	// ################################################################################################################################################
	
	// Callbacks para "interstitial"
	
	
	public static void displayInterstitial( String placement ) {		
		if ( me != null ) {
			// Comunicación entre hilos
			handler.sendEmptyMessage(SHOW_Interstitial);
		}
	}
	
	
	// ################################################################################################################################################
	
	// Default Lifecycle methods
	
	public void onDestroy() {
		// Destruimos el adView (anuncio) si fuera necesario
		if ( me != null && adView != null ) {
			adView.destroy();
		}
		me = null;
		app = null;
	}
	
	public void onPause() {
		if ( me != null && adView != null ) {
			adView.pause();
		}
	}
	
	public void onResume() {
		if ( me != null && adView != null ) {
			adView.resume();
		}
	}
}
