// Stand-in for the Supersonic ads SDK's publisher (an ad service SDK that no registry serves).
// Inits succeed at once; a shown video or interstitial plays through and closes; the offer wall
// closes at once. What a user earns is set by a run or test: videoReward for a video watched,
// offerwallCredits for offers done on the wall (reported once, then cleared when acknowledged).
package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnOfferWallListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import java.util.Map;

public class SSAPublisher {

	private static final String TAG = "Supersonic";

	public int videoReward;
	public int offerwallCredits;

	private int totalCredits;
	private boolean interstitialAvailable;
	private OnInterstitialListener interstitialListener;
	private OnRewardedVideoListener rewardedVideoListener;

	SSAPublisher() {
	}

	public void initInterstitial(String appKey, String userId, Map<String, String> extraParameters,
			OnInterstitialListener listener) {
		Log.i(TAG, "initInterstitial " + appKey + " " + userId);
		interstitialListener = listener;
		interstitialAvailable = true;
		listener.onInterstitialInitSuccess();
		listener.onInterstitialAvailability(true);
	}

	public void initRewardedVideo(String appKey, String userId, Map<String, String> extraParameters,
			OnRewardedVideoListener listener) {
		Log.i(TAG, "initRewardedVideo " + appKey + " " + userId);
		rewardedVideoListener = listener;
		listener.onRVInitSuccess(new AdUnitsReady());
	}

	public boolean isInterstitialAdAvailable() {
		return interstitialAvailable;
	}

	public void showInterstitial() {
		Log.i(TAG, "showInterstitial");
		interstitialAvailable = false;
		interstitialListener.onInterstitialShowSuccess();
		interstitialListener.onInterstitialAvailability(false);
		interstitialListener.onInterstitialAdClosed();
	}

	public void showRewardedVideo() {
		Log.i(TAG, "showRewardedVideo");
		rewardedVideoListener.onRVAdCredited(videoReward);
		rewardedVideoListener.onRVAdClosed();
	}

	public void showOfferWall(String appKey, String userId, Map<String, String> extraParameters,
			OnOfferWallListener listener) {
		Log.i(TAG, "showOfferWall " + appKey + " " + userId);
		listener.onOWShowSuccess();
		listener.onOWAdClosed();
	}

	public void getOfferWallCredits(String appKey, String userId, OnOfferWallListener listener) {
		Log.i(TAG, "getOfferWallCredits " + appKey + " " + userId);
		int credits = offerwallCredits;
		if (credits > 0 && listener.onOWAdCredited(credits, totalCredits + credits, true)) {
			totalCredits += credits;
			offerwallCredits -= credits;
		}
	}

	public void release(Activity activity) {
		Log.i(TAG, "release");
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}
}
