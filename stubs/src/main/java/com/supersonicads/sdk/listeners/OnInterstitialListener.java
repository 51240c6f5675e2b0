// Stand-in for the Supersonic ads SDK's interstitial listener (an ad service SDK that no registry serves).
package com.supersonicads.sdk.listeners;

public interface OnInterstitialListener {

	void onInterstitialInitSuccess();

	void onInterstitialInitFail(String message);

	void onInterstitialAvailability(boolean available);

	void onInterstitialShowSuccess();

	void onInterstitialShowFail(String message);

	void onInterstitialAdClicked();

	void onInterstitialAdClosed();
}
