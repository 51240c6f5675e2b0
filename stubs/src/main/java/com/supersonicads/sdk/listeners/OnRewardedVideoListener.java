// Stand-in for the Supersonic ads SDK's rewarded video listener (an ad service SDK that no registry serves).
package com.supersonicads.sdk.listeners;

import com.supersonicads.sdk.data.AdUnitsReady;

public interface OnRewardedVideoListener {

	void onRVInitSuccess(AdUnitsReady ready);

	void onRVInitFail(String message);

	void onRVNoMoreOffers();

	void onRVGeneric(String type, String message);

	void onRVAdCredited(int amount);

	void onRVAdClosed();
}
