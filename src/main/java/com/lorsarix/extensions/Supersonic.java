package com.lorsarix.extensions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnOfferWallListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import java.io.IOException;

// ################################################################################################################################################

@SuppressLint("HandlerLeak")
public class Supersonic implements OnInterstitialListener, OnOfferWallListener, OnRewardedVideoListener {

	// SupersonicAds
	static SSAPublisher ssaPub;
	static String userId, appKey;

	// Referencias
	private static Activity app;
	static Supersonic me;

	// Default Vars
	private static boolean videoAvailable = false;

	// ------------------------------------------------------

	// Default Constructor
	public Supersonic(Activity app, String appKey) {
		Supersonic.app = app;
		Supersonic.me = this;

		Supersonic.appKey = appKey;

		// initialize SDK objects
		ssaPub = SSAFactory.getPublisherInstance(Supersonic.app);

		finished(null);

		// Handler for communication between Threads

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				// Forwards the reward amount to native code.
				case MSG_SONIC_ONREWARD:
					if (me != null) {
						nativeSonicReward(msg.arg1);
					}
					break;
				}
			}
		};
	}

	// ------------------------------------------------------

	private void finished(final Info adInfo) {

		if (me != null && adInfo != null) {

			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					userId = adInfo.getId();

					ssaPub.initInterstitial(appKey, userId, null, Supersonic.this);
					ssaPub.initRewardedVideo(appKey, userId, null, Supersonic.this);
					ssaPub.getOfferWallCredits(Supersonic.appKey,
							Supersonic.userId, Supersonic.me);
				}
			});
		}
	}

	// Native Methods
	public static native void nativeSonicReward(int amount);

	public static native void nativeSonicRewardOfferwall(int amount);

	// ###############################################################################################################################################

	// Public Methods

	public static boolean isVideoAvailabled() {
		if (me == null) {
			return false;
		}
		return videoAvailable;
	}

	public static void playAd() {
		if (me != null) {
			if (videoAvailable) {
				ssaPub.showRewardedVideo();
			} else {
				nativeSonicReward(0);
			}
		}
	}

	public static void showInterstitial() {
		if (me != null) {
			if (ssaPub.isInterstitialAdAvailable()) {
				ssaPub.showInterstitial();
			} else {
				Log.i("SUPERSONIC", "no available interstitial");
			}
		}
	}

	// Show RewardedOfferWall
	public static void showOfferwall() {
		if (me != null) {
			ssaPub.showOfferWall(appKey, userId, null, me);
		}
	}

	// ###############################################################################################################################################

	// Variables / Métodos propios

	// Static APP Variables
	public final int MSG_SONIC_ONREWARD = 1;

	Handler handler;

	// ----------------------------------------------------------------------------------

	// ----------------------------------------------------------------------------------

	// OnRewardedVideoListener events

	@Override
	public void onRVAdClosed() {
		if (me != null) {
			Message msgObj = handler.obtainMessage(MSG_SONIC_ONREWARD, 0, 0,
					null);
			// Enviamos el mensaje asíncronamente al otro hilo.
			handler.sendMessage(msgObj);
		}
	}

	@Override
	public void onRVAdCredited(int amount) {
		if (me != null) {
			Message msgObj = handler.obtainMessage(MSG_SONIC_ONREWARD, amount,
					0, null);
			// Enviamos el mensaje asíncronamente al otro hilo.
			handler.sendMessage(msgObj);
		}

	}

	@Override
	public void onRVInitFail(String message) {
		if (me != null) {
			Supersonic.videoAvailable = false;
		}
	}

	@Override
	public void onRVInitSuccess(AdUnitsReady ready) {
		if (me != null) {
			Supersonic.videoAvailable = true;
		}
	}

	@Override
	public void onRVNoMoreOffers() {
		if (me != null) {
			Supersonic.videoAvailable = false;
		}
	}

	@Override
	public void onRVGeneric(String type, String message) {

	}

	// -------------------------------------------------------------------------------

	// Interstitial
	@Override
	public void onInterstitialAdClicked() {
	}

	@Override
	public void onInterstitialAdClosed() {
	}

	@Override
	public void onInterstitialAvailability(boolean available) {
	}

	@Override
	public void onInterstitialInitFail(String message) {
	}

	@Override
	public void onInterstitialInitSuccess() {
	}

	@Override
	public void onInterstitialShowFail(String message) {
	}

	@Override
	public void onInterstitialShowSuccess() {
	}

	// ----------------------------------------------------------------------------------

	// OnOfferWallListener events

	@Override
	public void onOWAdClosed() {
		if (me != null) {
			// Cada vez que se cierra el OfferWall, comprobamos el estado de las
			// cuentas de los crackers.
			ssaPub.getOfferWallCredits(appKey, userId, me);
		}
	}

	@Override
	public boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
		if (me != null) {
			// get OfferWall credits
			nativeSonicRewardOfferwall(credits);
			// We want get callback // Return true
			return true;

		}
		return false;
	}

	@Override
	public void onOWGeneric(String type, String message) {
	}

	@Override
	public void onOWShowFail(String message) {
	}

	@Override
	public void onOWShowSuccess() {
	}

	// ----------------------------------------------------------------------------------

	// OnGetOfferWallListener

	@Override
	public void onGetOWCreditsFailed(String message) {
	}

	// ################################################################################################################################################

	// Default lifecycle methods

	public void onDestroy() {
		// Liberamos el SDK si fuera necesario
		if (me != null && ssaPub != null) {
			ssaPub.release(app);
		}
		me = null;
		app = null;
	}

	public void onPause() {
		if (me != null && ssaPub != null) {
			ssaPub.onPause(app);
		}
	}

	public void onResume() {
		if (me != null && ssaPub != null) {
			ssaPub.onResume(app);
		}
	}

	public void onStart() {
		if (me != null && userId == null) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						final Info adInfo = AdvertisingIdClient
								.getAdvertisingIdInfo(app.getApplicationContext());
						finished(adInfo);
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (GooglePlayServicesRepairableException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (GooglePlayServicesNotAvailableException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

}
