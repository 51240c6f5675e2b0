// Stand-in for the Supersonic ads SDK's offer wall listener (an ad service SDK that no registry serves).
package com.supersonicads.sdk.listeners;

public interface OnOfferWallListener {

	void onOWShowSuccess();

	void onOWShowFail(String message);

	void onOWGeneric(String type, String message);

	boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

	void onGetOWCreditsFailed(String message);

	void onOWAdClosed();
}
