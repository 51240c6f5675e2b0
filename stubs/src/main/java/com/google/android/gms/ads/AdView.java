// Stand-in for the Google Mobile Ads SDK's AdView (an ad service SDK that no registry serves):
// only the lifecycle calls that AdMob makes; it shows no banner.
package com.google.android.gms.ads;

public class AdView {

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
