package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsarix.extensions.AdMob;
import com.lorsarix.extensions.InApps;
import com.lorsarix.extensions.Supersonic;

// The game's activity: it sets up the extensions that the game's native code drives and hands them
// the activity's lifecycle. The game itself (native code) is not part of this project.
public class AppActivity extends Activity {

	// The publisher's keys: placeholders that the publisher replaces with the app's own.
	// The licence key is the public half of a key pair whose private half was thrown away,
	// so no purchase passes the billing library's signature check until it is replaced.
	public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public static final String LICENSE_KEY = "MIIBIjANBgkqhkiG9w0OFFRBTVEUNP7QBGPIIcEEVRXDfTLQlre/wyVdSHekb4pBm0kR1Dku23ZlOdjlpqcb2Go4wWEvP6qlYAYzHPw9u+KmUmZriDyPfHXKOsUOK60mRag0yrS2DgUu3DnRvRyuJttldx5Ze+s+pPMHnQCBoso09oVQoNEH5ei4DOoPR0uUyaIJbTdSA4zA3U6NSzNeb/ICDYD5sytgrualqws2cIFIlpuTFbEaH+YRg4l5f549UxOtnogh9lRYkiit75GpMeaYwic3MoSutiQZsthtJ50qnmF3qvhJ1jFlBHsINMK2CSWhhTpzwud3GqX5zQqaSZMWaoUTY6KkpkM/BWaDWFRbPisRlaCpHN8nfRMgEg7O4yEUQQAY";
	public static final String SUPERSONIC_APP_KEY = "00000000";

	private AdMob adMob;
	private InApps inApps;
	private Supersonic supersonic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each constructor sets its SDK going: AdMob loads the first interstitial, InApps binds
		// the billing service, and Supersonic inits its ad units.
		adMob = new AdMob(this, AD_UNIT_ID);
		inApps = new InApps(this, LICENSE_KEY);
		supersonic = new Supersonic(this, SUPERSONIC_APP_KEY);
	}

	@Override
	protected void onStart() {
		super.onStart();
		supersonic.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adMob.onResume();
		supersonic.onResume();
	}

	@Override
	protected void onPause() {
		// Extensions hear of pause and destroy before super, the reverse of start and resume,
		// where super comes first.
		adMob.onPause();
		supersonic.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		adMob.onDestroy();
		inApps.onDestroy();
		supersonic.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// InApps answers true for a result it handles, such as its purchase screen's; any other
		// result reaches super as usual.
		if (!inApps.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
